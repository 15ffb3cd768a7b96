/*
 * Holds one invoice record of a user: name, tax, bank, contact details, invoice type and
 * timestamps, all as non-null vals.
 */
package com.alrelio.cloud.bean.rsp

data class ReceiptDetailData(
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
