/*
 * Request describing a photo evidence entry together with its attached files.
 */
package com.alrelio.cloud.bean.req

/**
 * Every field has a default, so CreatePhotoEvidenceReq() compiles, while type and isFree stay
 * mutable.
 */
data class CreatePhotoEvidenceReq(
    val name: String = "",
    val address: String = "",
    val notes: String? = "",
    val urls: List<EvidenceDetail>? = null,
    var type: Int = 1,
    var isFree: Boolean = false,
    val dimension: Double = 0.0,
    val longitude: Double = 0.0,
) {
    /**
     * One attached file, where evidenceDetailUrl is nullable and mutable and fileSize must be
     * given.
     */
    data class EvidenceDetail(
        val fileName: String = "",
        var evidenceDetailUrl: String?,
        val fileSize: Long
    )
}
