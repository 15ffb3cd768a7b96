/*
 * Request with a phone and code, both required; dataSource is "A" when omitted.
 */
package com.alrelio.cloud.bean.req

data class UpdateMobileReq(
    val phone: String,
    val code: String,
    val dataSource: String = "A"
)
