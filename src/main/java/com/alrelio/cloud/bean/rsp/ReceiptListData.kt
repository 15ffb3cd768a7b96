/*
 * Holds one receipt entry as read-only, non-null properties.
 */
package com.alrelio.cloud.bean.rsp

/**
 * No field has a default, so construction needs all thirteen values.
 */
data class ReceiptListData(
    val address: String,
    val bank: String,
    val bankNumber: String,
    val createTime: String,
    val deleteFlag: Int,
    val email: String,
    val id: String,
    val invoiceType: Int,
    val name: String,
    val phone: String,
    val tax: String,
    val updateTime: String,
    val userId: String
)
