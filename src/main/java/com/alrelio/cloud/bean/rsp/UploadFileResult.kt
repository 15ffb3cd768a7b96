/*
 * Carries an upload outcome as a nullable, reassignable string in data.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

data class UploadFileResult(var data: String?) : CommonResult() {

}
