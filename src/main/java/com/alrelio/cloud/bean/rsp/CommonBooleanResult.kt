/*
 * Response model carrying one Boolean payload in data, extending CommonResult.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

data class CommonBooleanResult(
    var data: Boolean
) : CommonResult()
