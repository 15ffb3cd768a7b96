/*
 * Extends CommonResult with one mutable string payload in data.
 */
package com.alrelio.cloud.bean

data class CommonStringResult(
    var data: String,
): CommonResult()
