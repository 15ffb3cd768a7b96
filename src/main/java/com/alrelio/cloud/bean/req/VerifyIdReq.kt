/*
 * Request with a full name and an ID number, both required and mutable.
 */
package com.alrelio.cloud.bean.req

data class VerifyIdReq(
    var fullName: String,
    var idNumber: String
)
