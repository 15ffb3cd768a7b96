/*
 * Request with openId, phoneNumber, unionId and verifyCode, all required and non-null.
 */
package com.alrelio.cloud.bean.req

data class WxBindReq(
    val openId: String,
    val phoneNumber: String,
    val unionId: String,
    val verifyCode: String
)
