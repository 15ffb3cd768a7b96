package com.alrelio.cloud.bean.req

/**
 * 提交电话录音任务请求实体类
 *
 * @property notes 备注
 * @property address 地址
 * @property name 名称
 * @property duration 时长
 * @property type 类型，默认为1
 * @property isFree 是否免费
 * @property dimension 地址纬度
 * @property longitude 地址经度
 */
data class SubmitPhoneRecordReq(
    val notes: String? = "",
    val address: String = "",
    val name: String = "",
    val duration: Long = 0,
    var type: Int = 1,
    var isFree: Boolean = false,
    val dimension: Double = 0.0,  //地址纬度
    val longitude: Double = 0.0   //地址经度
)
