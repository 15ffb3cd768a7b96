package com.alrelio.cloud.bean.req

/**
 * 提交视频录制任务请求实体类
 *
 * @property notes 备注
 * @property address 地址
 * @property name 名称
 * @property evidenceTypeCode 取证类型编码，默认为"DFSP"
 * @property paymentType 支付类型，默认为1
 * @property type 类型，默认为1
 * @property isFree 是否免费
 * @property dimension 地址纬度
 * @property longitude 地址经度
 */
data class SubmitVideoRecordReq(
    var notes: String? = "",
    var address: String = "",
    var name: String = "",
    var evidenceTypeCode: String = "DFSP",
    var paymentType: Int = 1,
    var type: Int = 1,
    var isFree: Boolean = false,
    var dimension: Double = 0.0,  //地址纬度
    var longitude: Double = 0.0  //地址经度
)
