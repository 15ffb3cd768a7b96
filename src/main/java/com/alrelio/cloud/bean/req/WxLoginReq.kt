/*
 * Request holding one required code string and no other fields.
 */
package com.alrelio.cloud.bean.req

data class WxLoginReq(
    val code: String
)
