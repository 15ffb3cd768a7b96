/*
 * Carries an email and a code, and dataSource defaults to "A" when omitted.
 */
package com.alrelio.cloud.bean.req

data class CheckEmailOtpReq(
    val email: String,
    val code: String,
    val dataSource: String = "A",
)
