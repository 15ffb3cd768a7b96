/*
 * Response model whose data is a single non-null String, extending CommonResult.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

data class LogInRsp(val data: String) : CommonResult()
