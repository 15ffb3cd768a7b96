/*
 * Wraps a user's real-name profile in a non-null nested Data record alongside the CommonResult
 * base.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

/**
 * 获取用户的实名信息
 *
 */
data class UserInfoRsp(
    val data: Data
) : CommonResult() {
    /**
     * Every field has a default except idNumber, which must be given; authStatus alone is var, so
     * it can change after construction, and membership alone accepts null.
     */
    data class Data(
        val country: String="",
        val userSex: Int=0,
        val unionId: String="",
        val city: String="",
        val nickName: String="",
        val openId: String="",
        var authStatus: Int=0,
        val fullName: String="",
        val membership: String?="",
        val updateTime: String="",
        val idNumber: String,
        val deleteFlag: Int=0,
        val faceUrl: String="",
        val phoneNumber: String="",
        val province: String="",
        val merchantId: String="",
        val createTime: String="",
        val userNoticeRead: Int=0,
        val id: Int=0,
        val flowId: String="",
        val dataSource: String="",
        val email: String=""
    )
}
