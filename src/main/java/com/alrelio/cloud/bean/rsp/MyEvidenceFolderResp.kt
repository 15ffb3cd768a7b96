/*
 * Paged response model where data wraps page counters and a records list, each record holding an
 * id, name, creation time and three counts.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

data class MyEvidenceFolderResp(
    var data: MyEvidenceFolderData?,
) : CommonResult() {
    data class MyEvidenceFolderData(
        var current: Int?,
        var maxCurrent: Int?,
        var records: List<MyEvidenceFolderRecord>?,
        var size: Int?,
        var total: Int?,
    ) {
        /**
         * Only appliedCount, notApplied and count are non-nullable here.
         */
        data class MyEvidenceFolderRecord(
            var appliedCount: Int,
            var createTime: String?,
            var id: Int?,
            var name: String?,
            var notApplied: Int,
            var count: Int
        )
    }
}
