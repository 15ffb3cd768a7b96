package com.alrelio.cloud.bean.req

/**
 * 提交网页录制任务请求实体类
 *
 * @property name 名称
 * @property address 地址
 * @property notes 备注
 * @property duration 时长，默认为5
 * @property evidenceTypeCode 取证类型编码
 * @property websiteUrlList 网页地址列表
 * @property type 类型，默认为1
 */
data class SubmitWebRecordReq(
    val name: String = "",
    val address: String = "",
    val notes: String? = "",
    val duration: Int = 5,
    val evidenceTypeCode: String? = "",
    val websiteUrlList: List<String>? = null,
    var type: Int = 1,
    var isFree: Boolean = false,
    val dimension: Double = 0.0,  //地址纬度
    val longitude: Double = 0.0  //地址经度
)
