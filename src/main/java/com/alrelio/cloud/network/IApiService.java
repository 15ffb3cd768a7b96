/*
 * Declares the app's calls to its evidence backend as a Retrofit service interface, with one
 * method per endpoint, all under /elderly_evidence_api and each returning an RxJava Observable of
 * a response bean. Retrofit builds the implementation from the annotations, and a request goes out
 * only when its Observable is subscribed. Each new subscription sends the request again. Inputs
 * travel as @Body objects, @Path segments, @Query parameters, or multipart forms that pair
 * RequestBody text parts with a MultipartBody.Part file. Some endpoints form sequences, such as
 * getFileUploadId, uploadFile and queryUploadFileInfoById around one upload ID, and the face
 * checks that pair an apply call with a finish call.
 */
package com.alrelio.cloud.network;

import app.network.JsonParam;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.CommonStringResult;
import com.alrelio.cloud.bean.req.CheckEmailOtpReq;
import com.alrelio.cloud.bean.req.CommitMyFillingReq;
import com.alrelio.cloud.bean.req.CommonPageListReq;
import com.alrelio.cloud.bean.req.CreatePhotoEvidenceReq;
import com.alrelio.cloud.bean.req.GetFileUploadIdReq;
import com.alrelio.cloud.bean.req.MoveEvidenceBean;
import com.alrelio.cloud.bean.req.MyOutEvidenceListReq;
import com.alrelio.cloud.bean.req.OutCertificateOrderReq;
import com.alrelio.cloud.bean.req.OutEvidenceListReq;
import com.alrelio.cloud.bean.req.ReceiptDeleteReq;
import com.alrelio.cloud.bean.req.ReceiptInsertReq;
import com.alrelio.cloud.bean.req.ReportDeviceInfoReq;
import com.alrelio.cloud.bean.req.SaveCleanlinessReportReq;
import com.alrelio.cloud.bean.req.SaveEvidenceDetailReq;
import com.alrelio.cloud.bean.req.SubmitPhoneRecordReq;
import com.alrelio.cloud.bean.req.SubmitVideoRecordReq;
import com.alrelio.cloud.bean.req.SubmitWebRecordReq;
import com.alrelio.cloud.bean.req.SubmitWeiXinEvidenceReq;
import com.alrelio.cloud.bean.req.UpdateInviterReq;
import com.alrelio.cloud.bean.req.UpdateMobileReq;
import com.alrelio.cloud.bean.req.VerifyIdReq;
import com.alrelio.cloud.bean.req.WxBindReq;
import com.alrelio.cloud.bean.rsp.CheckUrlResult;
import com.alrelio.cloud.bean.rsp.CommonBooleanResult;
import com.alrelio.cloud.bean.rsp.CosumeListRsp1;
import com.alrelio.cloud.bean.rsp.CreateFolderRsp;
import com.alrelio.cloud.bean.rsp.CurrentInviterRsp;
import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp;
import com.alrelio.cloud.bean.rsp.EvidenceListRsp;
import com.alrelio.cloud.bean.rsp.EvidencePrice;
import com.alrelio.cloud.bean.rsp.FreeCreditRsp;
import com.alrelio.cloud.bean.rsp.GetAppUpgradeRsp;
import com.alrelio.cloud.bean.rsp.GetFolderListRsp;
import com.alrelio.cloud.bean.rsp.GetFolderListRsp1;
import com.alrelio.cloud.bean.rsp.LiveParameterRsp;
import com.alrelio.cloud.bean.rsp.LogInRsp;
import com.alrelio.cloud.bean.rsp.MsgIsReadRsp;
import com.alrelio.cloud.bean.rsp.MyEvidenceFolderResp;
import com.alrelio.cloud.bean.rsp.QueryMessageListRsp;
import com.alrelio.cloud.bean.rsp.QueryMyFillingInfoResp;
import com.alrelio.cloud.bean.rsp.ReceiptDetailResp;
import com.alrelio.cloud.bean.rsp.ReceiptListResp;
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp;
import com.alrelio.cloud.bean.rsp.UnReadMsgCountRsp;
import com.alrelio.cloud.bean.rsp.UploadCredentialRsp;
import com.alrelio.cloud.bean.rsp.UploadFileInfo;
import com.alrelio.cloud.bean.rsp.UploadFileResult;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.bean.rsp.VerifyIdRsp;
import com.alrelio.cloud.bean.rsp.VerifyIdV2Rsp;
import com.alrelio.cloud.bean.rsp.WxBindRsp;
import com.alrelio.cloud.bean.rsp.WxLoginRsp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IApiService {
    /**
     * 已处理请求
     *
     * @param params EvidenceListReq
     */
    @POST("/elderly_evidence_api/evidenceFolder/getIsOrNotEvidence")
    Observable<EvidenceListRsp> evidenceList(@Body com.alrelio.cloud.bean.req.EvidenceListReq params);

    /**
     * 已出证列表（公证处已经出证）
     *
     * @param params OutEvidenceListReq
     */
    @POST("/elderly_evidence_api/evidenceFolder/getIsOrNotIssueEvidence")
    Observable<EvidenceListRsp> outEvidenceList(@Body com.alrelio.cloud.bean.req.OutEvidenceListReq params);

    /**
     * 打开发票
     */
    @POST("/elderly_evidence_api/orderInvoice/invoice/{orderId}/{invoiceHeaderId}")
    Observable<CommonStringResult> openInvoice(@Path("orderId") String orderId, @Path("invoiceHeaderId") String invoiceHeaderId);

    /**
     * 保存文件夹名称
     *
     * @return CreateFolderRsp
     */
    @POST("/elderly_evidence_api/evidenceFolder/saveFolder/{name}")
    Observable<CreateFolderRsp> saveFolder(@Path("name") String name);

    /**
     * 保存文件夹名称
     *
     * @return CommonResult
     */
    @POST("/elderly_evidence_api/evidenceFolder/updateFolderName/{folderId}/{name}")
    Observable<CommonResult> updateFolderName(@Path("folderId") int folderId, @Path("name") String name);

    /**
     * 添加证据到文件夹
     *
     * @param params List<MoveEvidenceBean>
     * @return CommonResult
     */
    @POST("/elderly_evidence_api/evidenceFolder/moveByEvidence")
    Observable<CommonResult> moveByEvidence(@Body List<MoveEvidenceBean> params);

    /**
     * 提交短视频录像证据
     */
    @POST("/elderly_evidence_api/evidenceInfo/saveSingleVideoEvidence")
    Observable<SubmitEvidenceRsp> submitVideoRecord(@Body SubmitVideoRecordReq params);

    /**
     * 提交手机录屏证据
     */
    @POST("/elderly_evidence_api/evidenceInfo/savePhoneScreenRecording")
    Observable<SubmitEvidenceRsp> submitPhoneRecord(@Body SubmitPhoneRecordReq params);

    /**
     * 批量提交网页留存证据
     */
    @Multipart
    @POST("/elderly_evidence_api/evidenceInfo/saveAppBatchWebsiteEvidence")
    Observable<SubmitEvidenceRsp> submitBatchWebRecord(@Part("evidenceTypeCode") RequestBody evidenceTypeCode, @Part("type") RequestBody type, @Part MultipartBody.Part file);

    /**
     * 批量检测网址
     */
    @Multipart
    @POST("/elderly_evidence_api/evidenceInfo/excelImportEvidenceDetectApp")
    Observable<CheckUrlResult> checkUrlList(@Part("evidenceTypeCode") RequestBody evidenceTypeCode, @Part MultipartBody.Part file);

    /**
     * 提交网页留存证据
     */
    @POST("/elderly_evidence_api/evidenceInfo/saveAppWebsiteEvidence")
    Observable<SubmitEvidenceRsp> submitWebRecord(@Body SubmitWebRecordReq params);

    /**
     * 提交微信公众号证据
     */
    @POST("/elderly_evidence_api/evidenceInfo/officialAccountEvidence")
    Observable<SubmitEvidenceRsp> submitWeiXinEvidence(@Body SubmitWeiXinEvidenceReq params);

    /**
     * 我的证据列表
     */
    @GET("/elderly_evidence_api/notarizationApply/getNotarization")
    Observable<MyEvidenceFolderResp> queryMyEvidenceList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * 获取证据价格
     */
    @GET("/elderly_evidence_api/evidencePrice/getEvidencePrice/{evidenceTypeCode}")
    Observable<EvidencePrice> queryEvidencePrice(@Path("evidenceTypeCode") String evidenceTypeCode);

    /**
     * 查询证据详情
     */
    @GET("/elderly_evidence_api/notarizationApply/getEvidenceInfo/{eid}")
    Observable<EvidenceDetailRsp> evidenceInfo(@Path("eid") long eid);

    /**
     * 直播证据获取直播参数
     */
    @POST("/elderly_evidence_api/evidenceInfo/genLiveParameter/{evidenceId}")
    Observable<LiveParameterRsp> getLiveParameter(@Path("evidenceId") long evidenceId);

    /**
     * 获取消费列表
     */
    @POST("/elderly_evidence_api/payOrder/app/consume")
    Observable<CosumeListRsp1> consumeList(@Body CommonPageListReq params);

    /**
     * 获取已出证证据列表
     *
     * @param params OutEvidenceListReq
     */
    @POST("/elderly_evidence_api/notarizationApply/getIsOrNotCertificate")
    Observable<EvidenceListRsp> AuthenticActList(@Body OutEvidenceListReq params);

    /**
     * 获取已申请公证列表
     *
     * @param params MyOutEvidenceListReq
     */
    @POST("/elderly_evidence_api/notarizationApply/getNotarizationList")
    Observable<EvidenceListRsp> MyoutEvidenceList(@Body MyOutEvidenceListReq params);


    /**
     * 删除证据
     */
    @GET("/elderly_evidence_api/evidenceInfo/deleteTagEvidence/{evidenceId}")
    Observable<CommonResult> deleteEvidence(@Path("evidenceId") long evidenceId);

    /**
     * 加入留存证据到文件夹
     */
    @POST("/elderly_evidence_api/evidenceFolder/updateByEvidence/{folderId}/{evidenceId}")
    Observable<CreateFolderRsp> evidenceFolder(@Path("folderId") int folderId, @Path("evidenceId") long evidenceId);

    /**
     * 获取文件夹
     *
     * @param pageSize   int
     * @param pageNumber int
     * @return GetFolderListRsp
     */
    @GET("/elderly_evidence_api/evidenceFolder/getFolderList")
    Observable<GetFolderListRsp> getFolderList(@Query("pageSize") int pageSize, @Query("pageNumber") int pageNumber);

    /**
     * 获取文件夹
     *
     * @return GetFolderListRsp1
     */
    @GET("/elderly_evidence_api/evidenceFolder/getFolder")
    Observable<GetFolderListRsp1> getFolderList();

    /**
     * 获取免费额度数量
     */
    @GET("/elderly_evidence_api/userFreeCredit/get")
    Observable<FreeCreditRsp> queryFreeCredit(@Query("outType") int outType, @Query("evidenceTypeCode") String evidenceTypeCode);

    /**
     * 查询是否有未完成的证据
     */
    @GET("/elderly_evidence_api/evidenceInfo/queryUnfinishedEvidenceInfo")
    Observable<CommonBooleanResult> queryPendingEvidence(@Query("evidenceTypeCode") String evidenceTypeCode);

    /**
     * 直接出证
     */
    @POST("/elderly_evidence_api/payOrder/outCertificateOrder")
    Observable<SubmitEvidenceRsp> outCertificateOrder(@Body OutCertificateOrderReq params);

    /**
     * 申请公证
     */
    @POST("/elderly_evidence_api/notarizationApply/applyForNotarization")
    Observable<SubmitEvidenceRsp> MyoutCertificateOrder(@Body OutCertificateOrderReq params);

    /**
     * 获取收票记录列表
     */
    @GET("/elderly_evidence_api/invoiceHeader/getBillList")
    Observable<ReceiptListResp> getReceiptList();

    /**
     * 删除收票抬头
     */
    @POST("/elderly_evidence_api/invoiceHeader/delete")
    Observable<CommonStringResult> receiptDelete(@Body ReceiptDeleteReq params);

    /**
     * 提交新增票务抬头
     */
    @POST("/elderly_evidence_api/invoiceHeader/insert")
    Observable<CommonStringResult> receiptInsert(@Body ReceiptInsertReq params);

    /**
     * 更新抬头信息
     */
    @POST("/elderly_evidence_api/invoiceHeader/update")
    Observable<CommonStringResult> receiptUpdate(@Body ReceiptInsertReq params);

    /**
     * 根据id查询 票务信息
     */
    @GET("/elderly_evidence_api/invoiceHeader/getById")
    Observable<ReceiptDetailResp> getReceiptById(@Query("id") String id);

    /**
     * 保存证据信息
     */
    @POST("/elderly_evidence_api/evidenceDetail/saveEvidenceDetail")
    Observable<CommonStringResult> saveEvidenceDetail(@Body SaveEvidenceDetailReq params);

    /**
     * 证据应用获取上传凭证
     */
    @GET("/elderly_evidence_api/evidenceDetail/getUploadCredential")
    Observable<UploadCredentialRsp> getUploadCredential();

    /**
     * 图片证据获取上传凭证
     */
    @GET("/elderly_evidence_api/evidenceInfo/getUploadImageCredential")
    Observable<UploadCredentialRsp> getUploadImageCredential(@Query("quantity") int quantity);

    /**
     * 获取日志上传凭证
     */
    @GET("/elderly_evidence_api/log/getLogUploadCredential")
    Observable<UploadCredentialRsp> getLogUploadCredential();

    /**
     * 提交图片证据
     */
    @POST("/elderly_evidence_api/evidenceInfo/saveImagesEvidence")
    Observable<SubmitEvidenceRsp> createPhotoEvidence(@Body CreatePhotoEvidenceReq params);

    /**
     * 获取用户信息
     */
    @GET("/elderly_evidence_api/platformUser/getUserInfo")
    Observable<UserInfoRsp> getUserInfo();

    /**
     * 更新用户手机号
     */
    @POST("/elderly_evidence_api/platformUser/updatePhoneCode")
    Observable<CommonResult> updateUserMobileNo(@Body UpdateMobileReq params);

    /**
     * 发送登录验证码
     *
     * @param phone String
     */
    @GET("/elderly_evidence_api/platformUser/sendSms")
    @Headers({"No-Token: yes"})
    Observable<CommonResult> sendSms(@Query("phone") String phone, @Query("loginOrRegister") String loginOrRegister);

    /**
     * 获取消息列表
     *
     * @param params CommonPageListReq
     * @return QueryMessageListRsp
     */
    @POST("/elderly_evidence_api/message/getMessageList")
    Observable<QueryMessageListRsp> getMessageList(@Body CommonPageListReq params);

    /**
     * 标记消息为已读
     */
    @PUT("/elderly_evidence_api/message/updateIsRead/{id}")
    Observable<CommonResult> updateIsRead(@Path("id") int messageId);

    /**
     * 获取未读消息数量
     *
     * @return UnReadMsgCountRsp
     */
    @GET("/elderly_evidence_api/message/getUnreadMessageCount")
    Observable<UnReadMsgCountRsp> getUnreadMessageCount();

    /**
     * 获取是否有未读消息
     *
     * @return MsgIsReadRsp
     */
    @GET("/elderly_evidence_api/message/getIsRead")
    Observable<MsgIsReadRsp> getIsRead();

    /**
     * 标记所有消息为已读
     */
    @GET("/elderly_evidence_api/message/getAllIsRead")
    Observable<CommonResult> markAllAsRead();

    /**
     * 登录
     */
    @Headers({"No-Token: yes"})
    @POST("/elderly_evidence_api/platformUser/verifyPhoneCode")
    Observable<LogInRsp> login(@Body com.alrelio.cloud.bean.req.LogInReq params);

    /**
     * 上传视频文件
     *
     * @param recordId 记录ID
     * @param file     文件
     * @return UploadFileResult
     */
    @Multipart
    @POST("/elderly_evidence_api/upload/uploadRecordInfo")
    Observable<UploadFileResult> uploadRecordInfo(@Part("file") RequestBody recordId, @Part MultipartBody.Part file);

    /**
     * 文件分段上传
     *
     * @param uploadId 上传ID
     * @param file     文件
     * @return CommonResult
     */
    @Multipart
    @POST("/elderly_evidence_api/upload/shardingUpload")
    Observable<CommonResult> uploadFile(@Part("uploadId") RequestBody uploadId, @Part MultipartBody.Part file);


    /**
     * 请求分段上传的上传ID
     */
    @POST("/elderly_evidence_api/upload/applyShardingUploadId")
    Observable<CommonStringResult> getFileUploadId(@Body GetFileUploadIdReq params);

    /**
     * 根据上传ID 查询分段上传的数据
     */
    @GET("/elderly_evidence_api/upload/getShardingUploadInfoById")
    Observable<UploadFileInfo> queryUploadFileInfoById(@Query("uploadId") String id);

    /**
     * 微信绑定手机号
     */
    @POST("/elderly_evidence_api/platformUser/weChatInfoBindingPhone")
    @Headers({"No-Token: yes"})
    Observable<WxBindRsp> wxBind(@Body WxBindReq params);

    /**
     * 发送邮箱验证码
     */
    @POST("/elderly_evidence_api/platformUser/mail/getCode")
    Observable<CommonResult> sendEmailOtp(@JsonParam("email") @Body String email);

    /**
     * 校验邮箱验证码
     */
    @POST("/elderly_evidence_api/platformUser/mail/checkCodeAndUpdateEmail")
    Observable<CommonResult> checkEmailOtp(@Body CheckEmailOtpReq params);

    /**
     * 上报设备信息
     */
    @POST("/elderly_evidence_api/platformUserDevice/reportDeviceInfo")
    @Headers({"No-Token: yes"})
    Observable<CommonResult> reportDeviceInfo(@Body ReportDeviceInfoReq params);

    /**
     * 微信登录
     */
    @GET("/elderly_evidence_api/platformUser/weChatLogin")
    @Headers({"No-Token: yes"})
    Observable<WxLoginRsp> wxLogin(@Query("code") String code);


    /**
     * verifyId and verifyIdV2 post the same VerifyIdReq bean to different endpoints and decode
     * different response types, so switching between them changes which fields the caller can
     * read. By path, verifyId pairs with queryIdVerifyResult (applyFaceId, then finishFaceId), and
     * verifyIdV2 pairs with queryIdVerifyResultV2 (fdd/applyFaceAuth, then fdd/finishFaceAuth).
     * The two follow-up calls take different keys: an agreementNo body for the first and a
     * transactionNo query parameter for the second.
     */
    @POST("/elderly_evidence_api/platformUser/applyFaceId")
    Observable<VerifyIdRsp> verifyId(@Body VerifyIdReq req);

    /**
     * Sends the same request type as verifyId but to the fdd/applyFaceAuth endpoint, and decodes
     * the reply as VerifyIdV2Rsp. Because both methods post one bean, any change to VerifyIdReq
     * alters both requests.
     */
    @POST("/elderly_evidence_api/platformUser/fdd/applyFaceAuth")
    Observable<VerifyIdV2Rsp> verifyIdV2(@Body VerifyIdReq req);

    @POST("/elderly_evidence_api/platformUser/finishFaceId")
    Observable<CommonResult> queryIdVerifyResult(@JsonParam("agreementNo") @Body String agreementNo);

    @GET("/elderly_evidence_api/channelUpgrade/getAppUpgrade")
    Observable<GetAppUpgradeRsp> getAppUpgrade(@Query("versionNumber") int versionNumber, @Query("identification") String identification);

    /**
     * getFolderList and queryMyEvidenceList send paging as query parameters, and consumeList sends
     * it inside a CommonPageListReq body. This endpoint instead takes both values as path
     * segments, pageSize first, so pageSize 20 and pageNumber 3 give invoiceRecord/20/3. Swapping
     * the arguments asks for a different page and raises no error. The reply is decoded into
     * CosumeListRsp1, the same type consumeList returns.
     */
    @GET("/elderly_evidence_api/orderInvoice/invoiceRecord/{pageSize}/{pageNumber}")
    Observable<CosumeListRsp1> invoiceRecord(@Path("pageSize") int pageSize, @Path("pageNumber") int pageNumber);

    /**
     * This is the follow-up to verifyIdV2 by path: a GET that sends transactionNo as a query
     * parameter and yields only a CommonResult. A null transactionNo is left out of the URL, so
     * the request still goes out, just without that key.
     */
    @GET("/elderly_evidence_api/platformUser/fdd/finishFaceAuth")
    Observable<CommonResult> queryIdVerifyResultV2(@Query("transactionNo") String transactionNo);

    /**
     * 商户查询上家信息
     */
    @GET("/elderly_evidence_api/merchantPlatformUser/getMerchantPlatformUser")
    Observable<CurrentInviterRsp> currentInviter();

    /**
     * 更新上家信息
     */
    @POST("/elderly_evidence_api/merchantPlatformUser/updateMerchantPlatformUser")
    Observable<CommonResult> updateInviter(@Body UpdateInviterReq params);

    /**
     * 查询我的备案信息
     */
    @GET("/elderly_evidence_api/tecordReview/getTecordReviewByLoginUser")
    Observable<QueryMyFillingInfoResp> queryMyFilling();

    /**
     * 提交我的备案信息
     */
    @POST("/elderly_evidence_api/tecordReview/addTecordReview")
    Observable<CommonStringResult> commitMyFilling(@Body CommitMyFillingReq params);


    /**
     * 获取商户邮箱信息
     */
    @GET("/elderly_evidence_api/platformUser/getUserMerchantEmail")
    Observable<CommonStringResult> getUserMerchantEmail();

    /**
     * 发送留存证据邮件
     */
    @GET("/elderly_evidence_api/evidenceInfo/sendEvidenceMail")
    Observable<CommonResult> sendEvidenceMail(@Query("evidenceId") long evidenceId);

    /**
     * 发送留存证据短信
     */
    @GET("/elderly_evidence_api/evidenceInfo/sendEvidenceSms")
    Observable<CommonResult> sendEvidenceSms(@Query("evidenceId") long evidenceId);

    /**
     * Takes no arguments, so its request has no query, path value or body of its own, and callers
     * get back only a CommonResult.
     */
    @GET("/elderly_evidence_api/platformUser/statisticsIpInfo")
    Observable<CommonResult> statisticsIpInfo();

    /**
     * 再次申请公证
     */
    @GET("/elderly_evidence_api/notarizationApply/againApply")
    Observable<CommonResult> applyNotarizationAgain(@Query("eid") long eid, @Query("type") int type);

    /**
     * 更新公证快递单号
     */
    @GET("/elderly_evidence_api/notarizationApply/updateExpressNumber")
    Observable<CommonResult> updateExpressNumber(@Query("eid") long eid, @Query("number") String number, @Query("name") String name);

    /**
     * 证据上链
     *
     * @return CommonResult
     */
    @GET("/elderly_evidence_api/evidenceFolder/upChain/{evidenceId}")
    Observable<CommonResult> upChain(@Path("evidenceId") long eid);

    /**
     * 保存清洁度报告
     */
    @POST("/elderly_evidence_api/cleanlinessReport/saveCleanlinessReport")
    Observable<CommonResult> saveCleanlinessReport(@Body SaveCleanlinessReportReq req);

    @POST("/elderly_evidence_api/payOrder/webRecordingByEvidenceId/{evidenceId}/{type}/{dataSource}")
    Observable<SubmitEvidenceRsp> getPayInfoByEvidenceId(@Path("evidenceId") long evidenceId,
                                                  @Path("type") int type,
                                                  @Path("dataSource") String dataSource);

}
