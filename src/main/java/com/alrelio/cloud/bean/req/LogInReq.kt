/*
 * Pairs a verification code with a phone number, and both are required non-null strings.
 */
package com.alrelio.cloud.bean.req

data class LogInReq(val verifyCode: String, val phoneNumber: String)
