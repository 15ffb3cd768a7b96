/*
 * Pairs the shared CommonResult base with a list of ReceiptListData entries.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

data class ReceiptListResp(
    val data: List<ReceiptListData>
) : CommonResult()
