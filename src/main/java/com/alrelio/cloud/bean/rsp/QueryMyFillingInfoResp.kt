/*
 * Models the response to a query for the user's own filing record. The response extends
 * CommonResult and carries one optional record holding company, legal representative, agent and
 * recipient details, document URLs and approval state.
 */
package com.alrelio.cloud.bean.rsp

import com.alrelio.cloud.bean.CommonResult

/**
 * data is nullable, so a caller must handle a response that has no record.
 */
data class QueryMyFillingInfoResp(var data : QueryMyFillingInfoData?) : CommonResult(){
    /**
     * Every field is a nullable var with no default, so all must be passed when constructing and
     * null-checked when read.
     */
    data class QueryMyFillingInfoData(
        var address: String?, //地址
        var agentName: String?, //代理人名称
        var agentidCardUrl: String?,  //代理人身份证电子版
        var approveRemark: String?, //审批失败原因
        var approveStatus: Int?, //审批状态
        var approveTime: String?,
        var businessLicenseUrl: String?, //营业执照电子版
        var commissionUrl: String?, //委托函电子版
        var companyName: String?, // 公司名
        var contactInfo: String?, // 联系信息
        var corporateIdCardUrl: String?, // 法定代表人身份证电子版
        var corporateName: String?, // 法定代表人姓名
        var corporateProveUrl: String?, //法人委托证明电子版
        var createTime: String?,
        var id: Int?,
        var obligationProveUrl: String?, //尽调承诺函电子版
        var recipient: String?, // 收件人
        var updateTime: String?,
        var userId: Int?,

    )
}
