package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

/**
 * 绑定微信
 */
data class WxBindRsp(
    val data: String
) : CommonResult()
