/*
 * Immutable request that bundles a user id with company, corporate and agent names, several
 * document URL strings, and recipient contact fields, none of which have defaults.
 */
package com.alrelio.cloud.bean.req

data class CommitMyFillingReq(
    val userId: Int,
    val companyName: String,
    val corporateName: String,
    val corporateProveUrl: String,
    val agentName: String,
    val businessLicenseUrl: String,
    val corporateIdCardUrl: String,
    val commissionUrl: String,
    val agentidCardUrl: String,
    val obligationProveUrl: String,
    val recipient: String,
    val address: String,
    val contactInfo: String
)
