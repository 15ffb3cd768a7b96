/*
 * Request data with name, address, optional notes and category code, two coordinates and a
 * nullable list of Urls; every field has a default, so an empty instance can be built.
 */
package com.alrelio.cloud.bean.req

data class SubmitWeiXinEvidenceReq(
    val name: String = "",//用户主体名称
    val address: String = "",//地址
    val notes: String? = "",//注释
    val evidenceTypeCode: String? = "",//证据见证类别
    val gzhUrlVos: List<Urls>? = null,//公众号链接
    var type: Int = 1,
    var isFree: Boolean = false,
    val dimension: Double = 0.0,//经纬度
    val longitude: Double = 0.0
) {
    /**
     * Each entry holds a link and two screenshot strings, all empty by default.
     */
    data class Urls(
        var webUrl: String = "",//公众号链接
        var urlGzhBody: String = "",//公众号正文截图
        var urlGzhDetails: String = "",//公众号详情截图
    )
}
