/*
 * Wraps one ReceiptDetailData in a CommonResult response; here data is non-null, unlike the filing
 * query response.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

data class ReceiptDetailResp(
    val data: ReceiptDetailData
) : CommonResult()
