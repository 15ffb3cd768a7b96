/*
 * Collects a name and an ID number and runs real-name verification by one of two routes. One route
 * is a web page opened for a result. The other is a face-liveness SDK session. The text watcher
 * turns the next button on or off. The permission callback asks the presenter for V2 data, whose
 * reply opens WebV2Activity with request code 100, and a RESULT_OK return is treated as a verify
 * result. The SDK route fills the process-wide FaceSdkConfig session, checks the inputs and logs
 * in. On login success it opens the face screen, and onFinish then asks the presenter for the
 * result. The session's login and result listeners point at this activity until onDestroy clears
 * them.
 */
package com.alrelio.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import app.base.BasePresenterActivity
import app.base.Event
import app.face.liveness.BasePresenter
import app.face.liveness.CrashCallback
import app.mvp.presenter.RealNameVerificationPresenter
import app.ui.listener.RealNameSubmitListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.bean.rsp.VerifyIdV2Rsp
import com.alrelio.cloud.ui.fragment.PermissionDialog
import com.alrelio.cloud.ui.mvp.contract.RealNameVerificationContract
import com.alrelio.cloud.ui.view.BlueTitleView
import com.alrelio.cloud.R
import com.tencent.bugly.webank.crashreport.CrashReport
import com.tencent.youtu.liveness.YTCommonInterface
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.webank.facelight.net.GetCdnGradeInfo
import com.webank.facelight.net.model.Param
import com.webank.facelight.ui.FaceGuideActivity
import com.webank.facelight.ui.FaceVerifyActivity
import com.webank.normal.tools.WLogger
import com.webank.simple.wbanalytics.WBSLogger
import face.sdk.cdn.CdnGradeConfig
import face.sdk.cdn.CdnGradeInfo
import face.sdk.cdn.CdnRequestCallback
import face.sdk.config.FaceSdkConfig
import face.sdk.result.WbFaceError
import face.sdk.result.WbFaceResult
import com.webank.simple.wbanalytics.WbStatConfig
import com.webank.simple.wbanalytics.WbStatException
import com.webank.simple.wbanalytics.WbStatState
import com.webank.simple.wbanalytics.WbStatUtils
import com.webank.simple.wbanalytics.WbStatService
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.Date
import java.util.Properties
import b.z.AppHelper
import app.report.EventReporter

/**
 * 描述：实名认证
 */
class RealNameVerificationActivity : BasePresenterActivity<RealNameVerificationPresenter>(), EasyPermissions.PermissionCallbacks,
    PermissionDialog.OnActionListener, TextWatcher,
    RealNameVerificationContract.View, WbCloudFaceVerifyLoginListener,
    WbCloudFaceVerifyResultListener {

    /*认证成功回传订单号 */
    private var orderNo: String? = null

    /*认证token*/
    @JvmField
    var token: String? = null

    /**存证id*/
    var evidenceId: Long = 0

    /**回调标记*/
    var caller: String? = null
    /**
     * Switches the window to the fullscreen layout as a side effect before returning the layout
     * resource, so whoever asks for the layout id also gets the fullscreen setup.
     */
    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return R.layout.activity_real_name_verification
    }

    /**
     * Registers this activity as the TextWatcher on both fields, so afterTextChanged runs again on
     * every edit of either one. The button click goes to a RealNameSubmitListener that wraps this
     * activity.
     */
    override fun initData() {
        LogUtils.file(TAG2, "initData: ")
        findViewById<EditText>(id.editId).addTextChangedListener(this)
        findViewById<EditText>(id.editName).addTextChangedListener(this)
        findViewById<TextView>(id.tvNext).setOnClickListener(RealNameSubmitListener(this))
    }


    /**
     * TAG2 is read inside the companion object, so javaClass there is the companion's own class
     * rather than the activity class.
     */
    companion object {
        private val TAG2: String = javaClass.simpleName
        @JvmStatic
        fun start(context: Context, evidenceId: Long, caller: String?) {
            // The extra keys written here must match the ones initView reads. start() never
            // supplies key_phone or key_token, so those stay null unless another launcher sets
            // them.
            val starter = Intent(context, RealNameVerificationActivity::class.java)
            starter.putExtra("key_evidence_Id", evidenceId)
            // A caller is only put when it is non-empty, so initView reads null both for a missing
            // caller and for an empty one.
            if (!TextUtils.isEmpty(caller)) {
                starter.putExtra("key_caller", caller)
            }
            context.startActivity(starter)
        }
    }


    /**
     * Builds a new presenter on each call. There are no constructor arguments, so any wiring to
     * this view happens in the base class.
     */
    override fun createPresenter(): RealNameVerificationPresenter? {
        return RealNameVerificationPresenter()
    }

    /*获取人脸sdk实名认证参数*/
    override fun handleFaceVerifySdkInputData(inputData: FaceSdkConfig.InputData) {
        // Entry point when the presenter delivers SDK input. It keeps agreementNo as orderNo for
        // the later result query. It writes the options into a Bundle, configures the SDK and
        // resets the shared session, then reads the options back into the session. It validates
        // the inputs in a fixed order and finally starts verification and login.
        LogUtils.file(TAG2, "verifySdkLogin: ")
        // The bundle serves as an in-memory option store that is read back below with defaults.
        // Keys never put here, such as cameraSwitch, dialogTitle or userPublicKey, fall back to
        // those defaults: false, 1, 0 or null.
        val bundle = Bundle()
        orderNo = inputData.agreementNo
        // 人脸输入参数，必选
        bundle.putSerializable("inputData", inputData)
        // 是否播放声音提示
        bundle.putBoolean("playVoice", false)
        //注册界面跳转的标志位
        bundle.putBoolean("showSuccessPage", true)
        // Both result pages are put as true, so the getBoolean calls further down read true rather
        // than their false defaults.
        bundle.putBoolean("showFailPage", true)
        //UI步骤条模式
        bundle.putInt("uiType", 1)
        // The colour mode is put here, set directly on the session after the reset, and read back
        // from the bundle again later. All three places use the same value.
        bundle.putString("colorMode", "white")

        //自定义活体动态提示文本，建议不超过17个字符
        bundle.putString("customerTipsInLive", "扫描人脸后与您身份证进行对比")
        //自定义上传动态文本文本，建议不超过17个字符
        bundle.putString("customerTipsInUpload", "已提交审核，请等待结果")
        // With compareType "idCard", the mode chosen later is "grade" rather than "gradelive", and
        // an empty faceId is rejected.
        bundle.putString("compareType", "idCard")
        //控制视频录制开关
        bundle.putBoolean("videoUpload", false)
        //控制视频录制安全性开关
        bundle.putBoolean("videoCheck", false)
        // The config is a singleton shared with onLoginSuccess and onDestroy. Any value left from
        // an earlier attempt in the same process stays until it is overwritten here.
        val session = FaceSdkConfig.getInstance().config
        WLogger.d("WbFaceVerifyControl", "initCommonSdk")
        //初始化
        initSdk(bundle)

        // The session is reset and its counters, paths and flags are zeroed before any new
        // parameter is read. A retry therefore starts with zero retries, errors and uploads and
        // with the default guide mode "0".
        session.reset()
        session.retryCount = 0
        session.errorCount = 0
        session.uploadCount = 0
        session.videoPath = ""
        session.isSimpleFlag = false
        session.isVideoFlag = false
        session.colorMode = "white"
        session.guideMode = "0"
        val appContext = applicationContext
        // 检测参数是否正确
        WLogger.d("WbFaceVerifyControl", "checkParams")
        WLogger.d("WbFaceVerifyControl", "start read setting")
        // The input object is read back from the bundle. If it comes back null, the whole block is
        // skipped without calling fail. Otherwise the nested checks run on openApiAppId first,
        // then agreementNo. A missing value reports faceservice_params_invalid, calls session.fail
        // and returns.
        session.inputData = bundle.getSerializable("inputData") as FaceSdkConfig.InputData?
        if (session.inputData != null) {
            WLogger.d("WbFaceVerifyControl", "start read param")
            if (!TextUtils.isEmpty(inputData.openApiAppId)) {
                Param.setAppId(inputData.openApiAppId)
                WLogger.d("WbFaceVerifyControl", "Param.setAppId")
                if (!TextUtils.isEmpty(inputData.agreementNo)) {
                    Param.setOrderNo(inputData.agreementNo)
                    WLogger.d("WbFaceVerifyControl", " Param.setOrderNo")
                    // The open id is the app id followed by the order number, so "A1" and "B2"
                    // give "A1B2". The same value becomes the crash-report user id and the stats
                    // open id.
                    val openId = Param.getAppId() + Param.getOrderNo()
                    CrashReport.setUserId(openId)

                    // 初始化数据统计服务
                    var subAppId: String? = Param.getAppId()
                    val unionId = inputData.openApiUserId
                    val enableLog = session.enableLog
                    if (TextUtils.isEmpty("YOUR_WBA_APP_ID")) {
                        throw IllegalArgumentException("appId must not be empty")
                    }
                    if (TextUtils.isEmpty("https://tracev6.webank.com/rcrm-codcs/mob-data-collect")) {
                        throw IllegalArgumentException("baseUrl must not be empty")
                    }
                    // When the app id is empty, the stats sub-app id falls back to the fixed stats
                    // app id, so the check further on never sees an empty value.
                    if (TextUtils.isEmpty(subAppId)) {
                        subAppId = "YOUR_WBA_APP_ID"
                    }
                    // Every Throwable from the stats setup is only logged. A stats failure
                    // therefore never stops the parameter checks or the login that follow.
                    try {
                        // When stats are already disabled, this block skips the whole setup,
                        // including the session-cache clear and the service start.
                        if (!WbStatConfig.enabled) {
                            WBSLogger.e(WbStatService.TAG, "WBAService is disable.")
                        } else {
                            if (appContext == null) {
                                throw WbStatException("context must not be null")
                            }
                            if (TextUtils.isEmpty("YOUR_WBA_APP_ID")) {
                                throw WbStatException("valid appId is required, but was provided either 'null' or empty String")
                            }
                            if (TextUtils.isEmpty(subAppId)) {
                                throw WbStatException("valid subAppId is required, but was provided either 'null' or empty String")
                            }
                            WbStatState.setAppId("YOUR_WBA_APP_ID")
                            WbStatState.setSubAppId(subAppId)
                            WbStatState.setEcifNo(null)
                            WbStatState.setUnionId(unionId)
                            WbStatState.setOpenId(openId)
                            WbStatState.setUserTag(null)
                            WbStatState.setAppVersion(
                                if (TextUtils.isEmpty("v4.3.0")) WbStatUtils.getAppVersion(appContext) else "v4.3.0"
                            )
                            WbStatConfig.baseUrl = "https://tracev6.webank.com/rcrm-codcs/mob-data-collect"
                            WbStatConfig.enable(true)
                            WbStatConfig.debug = enableLog
                            WBSLogger.level = if (enableLog) 3 else 7
                            // Any cached stats session is dropped before the service is started
                            // again, so the new ids set above take effect.
                            if (WbStatService.sessionCache != null) {
                                WbStatService.sessionCache = null
                            }
                            // A null from initStatService switches stats off again right after
                            // they were enabled above.
                            if (WbStatService.initStatService(appContext) == null) {
                                WBSLogger.e(
                                    WbStatService.TAG,
                                    "Context or sdkVersion in StatService.startStatService() is null, please check it!"
                                )
                                WbStatConfig.enable(false)
                            }
                        }
                    } catch (e: Throwable) {
                        WBSLogger.e(WbStatService.TAG, e.message)
                    }
                    //上传本地基础采集
                    EventReporter.report(appContext, "faceservice_sdk_init", null, null)
                    //请求网络配置文件
                    WLogger.d("WbFaceVerifyControl", "getCdnConfig")
                    // New CDN config and info objects are made for each attempt. The request
                    // result goes to CdnRequestCallback, which holds cdnInfo and a BasePresenter
                    // built on the same session.
                    session.cdnConfig = CdnGradeConfig()
                    val cdnInfo = CdnGradeInfo()
                    session.cdnInfo = cdnInfo
                    val basePresenter = BasePresenter(session, appContext)
                    WLogger.d("GetCdnInfo", "getConfigInfo")
                    WLogger.d("GetCdnInfo", "start getConfigInfo request")
                    EventReporter.report(appContext, "faceservice_cdn_request", null, null)
                    GetCdnGradeInfo.requestExec(
                        "https:///tctp.webankcdn.net/kyc/WbGradeInfo.json",
                        CdnRequestCallback(cdnInfo, appContext, basePresenter)
                    )
                    //校验userId
                    if (inputData.openApiUserId == null || inputData.openApiUserId.length == 0) {
                        // The user id is checked only after the CDN request has been issued. A
                        // request is therefore sent even when this check then fails.
                        WLogger.e("WbFaceVerifyControl", "openApiUserId is null!")
                        EventReporter.report(appContext, "faceservice_params_invalid", "openApiUserId", null)
                        session.fail("11000", "传入参数为空", "传入openApiUserId为空")
                        return
                    }
                    WLogger.d("WbFaceVerifyControl", "Param.setUserId")
                    Param.setUserId(inputData.openApiUserId)
                    //校验versionId
                    if (TextUtils.isEmpty(inputData.openApiAppVersion)) {
                        WLogger.e("WbFaceVerifyControl", "openApiAppVersion is null!")
                        EventReporter.report(appContext, "faceservice_params_invalid", "openApiAppVersion", null)
                        session.fail("11000", "传入参数为空", "传入openApiAppVersion为空")
                        return
                    }
                    WLogger.d("WbFaceVerifyControl", " Param.setVersion")
                    Param.setVersion(inputData.openApiAppVersion)
                    //校验key
                    var keyLicence = ""
                    // The licence must be non-empty, and initAuth must return 0. Any other return
                    // value is logged and reported along with the licence, and the attempt fails
                    // with code 11001. For example, a return of -1 gives "传入keyLicence不可用(-1)".
                    if (TextUtils.isEmpty(inputData.keyLicence)) {
                        WLogger.e("WbFaceVerifyControl", "keyLicence is null!")
                        EventReporter.report(appContext, "faceservice_params_invalid", "keyLicence", null)
                        session.fail("11000", "传入参数为空", "传入keyLicence为空")
                        return
                    } else {
                        keyLicence = inputData.keyLicence
                        val keyValid =
                            YTCommonInterface.initAuth(keyLicence, "")
                        if (keyValid != 0) {
                            WLogger.e(
                                "WbFaceVerifyControl",
                                "keyLicence is not valid!keyValid=$keyValid"
                            )
                            // The properties carry the rejected licence string into the report
                            // event.
                            val properties = Properties()
                            properties.setProperty("keylicence", keyLicence)
                            EventReporter.report(
                                appContext,
                                "faceservice_keylicence_invalid",
                                "keyValid=$keyValid",
                                properties
                            )
                            session.fail(
                                "11001",
                                "传入keyLicence不可用",
                                "传入keyLicence不可用($keyValid)"
                            )
                            return
                        }
                        WLogger.d("WbFaceVerifyControl", " Param valid keyLicence")
                    }
                    WLogger.d("WbFaceVerifyControl", "readSdkConfig")
                    // 刷脸完成后是否直接退回应用不进入结果页
                    session.showSuccessPage = bundle.getBoolean("showSuccessPage", false)
                    session.showFailPage = bundle.getBoolean("showFailPage", false)
                    session.colorMode = bundle.getString("colorMode", "white")
                    session.videoCheck = bundle.getBoolean("videoCheck", false)
                    session.videoUpload = bundle.getBoolean("videoUpload", false)
                    // 个别机型不支持预览
                    session.supportsPreview = true
                    // Preview is turned off for two listed device models. Voice prompts are forced
                    // off for five others, whatever playVoice holds.
                    val modelType = Build.MODEL
                    if (modelType == "ZUK Z2131")
                        session.supportsPreview = false
                    if (modelType == "Lenovo X3c70")
                        session.supportsPreview = false
                    session.playVoice = bundle.getBoolean("playVoice", false)
                    //个别机型强制关闭声音提示
                    if (modelType == "PCHM10" || modelType == "PCHT10" || modelType == "PCHM30" || modelType == "PCHT30" || modelType == "PDAM10")
                        session.playVoice = false
                    // ytModelLoc is never put into the bundle, so the session receives null here.
                    session.ytModelLoc = bundle.getString("ytModelLoc")
                    //摄像头前后切换功能
                    session.cameraSwitch = bundle.getBoolean("cameraSwitch", false)
                    // blinkSafety is not put, so it takes the default 1. uiType was put as 1, so
                    // its default 0 is unused.
                    session.blinkSafety = bundle.getInt("blinkSafety", 1)
                    session.uiType = bundle.getInt("uiType", 0)
                    session.customerTipsInLive = bundle.getString("customerTipsInLive")
                    session.customerTipsInUpload = bundle.getString("customerTipsInUpload")
                    session.customerLongTip = bundle.getString("customerLongTip")

                    // 用户自定义文本长度控制
                    if (!TextUtils.isEmpty(session.customerTipsInLive)) {
                        // The custom tips are cut to their first 17 characters and the long tip to
                        // its first 70. A 20-character tip keeps characters 0 to 16. The tips put
                        // above are 14 and 11 characters long, so they pass unchanged.
                        if (session.customerTipsInLive.length > 17) {
                            session.customerTipsInLive = session.customerTipsInLive.substring(0, 17)
                        }
                    }
                    if (!TextUtils.isEmpty(session.customerTipsInUpload)) {
                        if (session.customerTipsInUpload.length > 17) {
                            session.customerTipsInUpload =
                                session.customerTipsInUpload.substring(0, 17)
                        }
                    }
                    if (!TextUtils.isEmpty(session.customerLongTip)) {
                        if (session.customerLongTip.length > 70) session.customerLongTip =
                            session.customerLongTip.substring(
                                0,
                                70
                            )
                    }
                    //动态活体提示弹框文案配置
                    session.dialogTitle = bundle.getString("dialogTitle")
                    // The dialog texts are not put into the bundle and stay null. The length
                    // limits (title 8, text 15, yes and no 5) only apply to non-empty values.
                    session.dialogText = bundle.getString("dialogText")
                    session.dialogYes = bundle.getString("dialogYes")
                    session.dialogNo = bundle.getString("dialogNo")
                    if (!TextUtils.isEmpty(session.dialogTitle)) if (session.dialogTitle.length > 8) session.dialogTitle =
                        session.dialogTitle.substring(0, 8)
                    if (!TextUtils.isEmpty(session.dialogText)) if (session.dialogText.length > 15) session.dialogText =
                        session.dialogText.substring(0, 15)
                    if (!TextUtils.isEmpty(session.dialogYes)) if (session.dialogYes.length > 5) session.dialogYes =
                        session.dialogYes.substring(0, 5)
                    if (!TextUtils.isEmpty(session.dialogNo)) if (session.dialogNo.length > 5) session.dialogNo =
                        session.dialogNo.substring(0, 5)
                    WLogger.d("WbFaceVerifyControl", "checkParams check isUploadVideo")
                    // 不上传视频时不做视频检测
                    if (!session.videoUpload) {
                        // Video checking is forced off whenever upload is off. Here both are false
                        // already.
                        session.videoCheck = false
                    }
                    // isSimpleMode is not put and so stays false. Together with compareType it
                    // decides whether an empty faceId is allowed.
                    session.isSimpleMode = bundle.getBoolean("isSimpleMode", false)
                    WLogger.d("WbFaceVerifyControl", "isSimpleMode=" + session.isSimpleMode)
                    session.returnVideo = bundle.getBoolean("returnVideo", false)
                    session.userPublicKey = bundle.getString("userPublicKey")
                    session.userAESIv = bundle.getString("userAESIv")
                    WLogger.d("WbFaceVerifyControl", "finish read setting")
                    val compareMode: String
                    // Only the value "none" selects "gradelive". Every other compareType,
                    // including this "idCard", selects "grade".
                    session.compareType = bundle.getString("compareType", "idCard")
                    compareMode = if (session.compareType == "none") {
                        WLogger.d("WbFaceVerifyControl", "NONE")
                        "gradelive"
                    } else {
                        "grade"
                    }
                    Param.setCompareMode(compareMode)
                    // 记录界面传递过来的faceid
                    val wbCloudFaceId = inputData.faceId
                    WLogger.d("WbFaceVerifyControl", "Param.setFaceId")
                    Param.setFaceId(wbCloudFaceId)
                    var baseUrl = ""
                    WLogger.d("WbFaceVerifyControl", "configBaseUrl")
                    //指定sdk是微信小程序的或者公共版本的标记
                    if (!TextUtils.isEmpty(wbCloudFaceId) && wbCloudFaceId.startsWith("wb")) {
                        // A faceId starting with "wb" clears isMiniProgram and picks the first
                        // base URL. Any other value, including an empty one, sets isMiniProgram
                        // and picks the second URL, which is then stored in apiConfig.
                        session.isMiniProgram = false
                        baseUrl = "https://idav6.webank.com/"

                    } else {
                        session.isMiniProgram = true
                        baseUrl = "https://miniprogram-kyc.tencentcloudapi.com/"
                    }

                    WLogger.d("WbFaceVerifyControl", "baseUrl=$baseUrl")
                    session.apiConfig.setBaseUrl(baseUrl)
                    //faceId第三位标记版本，需与当前模式一致
                    if (!TextUtils.isEmpty(wbCloudFaceId)) {
                        // The third character of faceId is parsed as a digit. It must be 1 in
                        // photo mode or 0 otherwise. Since initSdk sets isPhotoMode to false,
                        // "wb0…" passes and "wb1…" fails. A faceId shorter than three characters,
                        // or one with a non-digit there, throws from substring or toInt, and
                        // nothing here catches it.
                        val firstLabel = wbCloudFaceId.substring(2, 3).toInt()
                        WLogger.d("WbFaceVerifyControl", "label=$firstLabel")
                        if (!(firstLabel == 1 && session.isPhotoMode) && !(firstLabel == 0 && !session.isPhotoMode)) {
                            WLogger.e("WbFaceVerifyControl", "faceId is not matched!")
                            EventReporter.report(appContext, "faceservice_params_invalid", "faceId", null)
                            session.fail("11000", "传入参数有误", "faceId不匹配")
                            return
                        }

                    } else {
                        // An empty faceId is only accepted outside photo mode when compareType is
                        // "none" or simple mode is on. With "idCard" and simple mode off, it fails
                        // with "faceId为空".
                        if (!session.isPhotoMode && (session.compareType == "none" || session.isSimpleMode)) {
                        } else {
                            WLogger.e("WbFaceVerifyControl", "faceId is null!")
                            EventReporter.report(appContext, "faceservice_params_invalid", "faceId", null)
                            session.fail("11000", "传入参数为空", "传入faceId为空")
                            return
                        }
                    }
                    //开始校验
                    session.startVerify(appContext)
                    //开始登陆
                    session.startSdkLogin(appContext)
                } else {
                    // The branch for a missing agreementNo. It still has the report, fail and
                    // return shape used by all the checks.
                    WLogger.e("WbFaceVerifyControl", "agreementNo is null!")
                    EventReporter.report(appContext, "faceservice_params_invalid", "agreementNo", null)
                    session.fail("11000", "传入参数为空", "传入agreementNo为空")
                    return
                }

            } else {
                // The branch for a missing openApiAppId. No stats setup or CDN request happens on
                // this path.
                WLogger.e("WbFaceVerifyControl", "openApiAppId is null!")
                EventReporter.report(appContext, "faceservice_params_invalid", "openApiAppId", null)
                session.fail("11000", "传入参数为空", "传入openApiAppId为空")
                return
            }
        }

    }

    /*初始化*/
    private fun initSdk(bundle: Bundle) {

        // Sets up crash reporting, loads the native liveness libraries, and sets photo mode off
        // and this activity as the login listener. It reads the log switch and, when logging is
        // on, prepares a log file. This runs before the session reset in the caller.
        val session = FaceSdkConfig.getInstance().config
        WLogger.d("WbFaceVerifyControl", "initSdk")

        val context = applicationContext
        val appContext = context.applicationContext
        CrashReport.setSdkExtraData(appContext, "YOUR_BUGLY_APP_ID", "v4.3.0")
        val strategy = CrashReport.UserStrategy(appContext)
        strategy.setCrashHandleCallback(CrashCallback(appContext))
        strategy.setAppChannel("pro")
        strategy.setAppPackageName(context.applicationContext.packageName)
        strategy.setAppVersion("v4.3.0")
        CrashReport.putUserData(appContext, "webank", "pro")
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy)
        // 加载人脸动态库
        Log.d("WbFaceVerifyControl", "load yt face so")
        // System.loadLibrary throws UnsatisfiedLinkError if a library cannot be found. Loading
        // happens here, before initAuth is called in the parameter checks.
        System.loadLibrary("YTCommonLiveness")
        System.loadLibrary("YTLiveness")
        session.isPhotoMode = false
        // The singleton now holds a reference to this activity until onDestroy sets it back to
        // null.
        session.loginListener = this
        // isEnableLog is never put into the bundle, so logging stays off and the log-file block
        // below does not run.
        val enableLog = bundle.getBoolean("isEnableLog", false)
        session.enableLog = enableLog
        WLogger.enable = enableLog
        WLogger.tag = "cloud face"
        /************************日志文件开关********************************/
        if (enableLog) {
            // Each run gets its own folder, named with a millisecond timestamp, under WeBankLog on
            // external storage.
            WLogger.logFolder = "WeCloudFaceLog_" + System.currentTimeMillis()
            val logSavePath = (Environment.getExternalStorageDirectory().toString()
                    + File.separator + "WeBankLog"
                    + File.separator + WLogger.logFolder)

            // 创建目录
            val dir = File(logSavePath)
            // If the folder is missing and cannot be created, logFile becomes null. Otherwise the
            // file is named by WLogger.dateFormat plus ".log". A createNewFile failure is only
            // printed, and logFile is set to the path anyway.
            if (!dir.exists() && !dir.mkdirs()) {
                WLogger.logFile = null
            } else {
                val fileName: String = WLogger.dateFormat.format(Date()) + ".log"
                val filePath: String = dir.path + File.separator + fileName
                val file = File(filePath)
                if (!file.exists()) {
                    try {
                        file.createNewFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                WLogger.logFile = file
            }
        }
    }

    /*人脸核身结果*/
    override fun onFinish(data: WbFaceResult?) {
        // A null result is ignored. On success the current token, if there is one, is saved under
        // key_token and the presenter is asked for the result using orderNo. On failure the error
        // reason is shown as a toast.
        LogUtils.file(TAG2, "onFinish: ")
        data?.let {
            if (it.success) {
                token?.let { it1 -> SPUtils.getInstance().put("key_token", it1) }
                querySdkResult()
            } else {
                AppHelper.showToast(it.error.reason)
            }
        }
    }

    /*人脸登录失败回调*/
    override fun onLoginFailed(baseError: WbFaceError?) {
        // A login failure only logs and shows a toast. The listeners stay on the session until
        // onDestroy.
        LogUtils.file(TAG2, "onLoginFailed: ${baseError?.reason}")
        AppHelper.showToast(baseError?.reason)
    }

    /*人脸登录成功回调*/
    override fun onLoginSuccess() {
        LogUtils.file(TAG2, "onLoginSuccess: ")
        // The stats switch from the login response overrides the setup done earlier. Only the
        // exact string "1" enables stats.
        val session = FaceSdkConfig.getInstance().config
        //开启 TA
        if (session.statEnabled == "1") {
            WLogger.i("WbFaceVerifyControl", "enable startStatService")
            WbStatConfig.enable(true)
        } else {
            WLogger.i("WbFaceVerifyControl", "disable startStatService")
            WbStatConfig.enable(false)
        }

        EventReporter.report(this, "faceservice_startwb", Param.getCompareMode(), null)
        //接收人脸核身结果
        session.resultListener = this
        //拉起刷脸界面
        val intent = Intent()
        // guideMode was set to "0" before login, so FaceVerifyActivity opens unless the session
        // changes it to "1" in between. The result listener is set before the launch so that
        // onFinish receives the outcome.
        if (session.guideMode == "1") {
            intent.setClass(this, FaceGuideActivity::class.java)
        } else {
            intent.setClass(this, FaceVerifyActivity::class.java)
        }
        startActivity(intent)
        // 关闭当前界面转场动画
        overridePendingTransition(0, 0)
    }


    /**
     * Only delegates to the base class. It adds no behaviour.
     */
    override fun initPresenter() {
        super.initPresenter()
    }

    /**
     * The saved token is removed only when this activity received one. That covers the value
     * onFinish stored, for both the system back action and the title-bar arrow.
     */
    override fun onBackPressed() {
        token?.let {
            SPUtils.getInstance().remove("key_token")
        }
        super.onBackPressed()
    }

    /**
     * The next button is enabled only when the trimmed name has at least 2 characters and the
     * trimmed ID at least 15. For example, "Li" with a 15-character ID enables it, while a
     * 14-character ID disables it.
     */
    override fun afterTextChanged(s: Editable?) {
        val mTvNext: TextView = findViewById(id.tvNext)
        val input_username: String = AppHelper.trimmedText(findViewById<EditText>(id.editName))

        val input_idCard: String = AppHelper.trimmedText(findViewById<EditText>(id.editId))

        if (TextUtils.isEmpty(input_username) || TextUtils.isEmpty(input_idCard) ||
            input_idCard.length < 15 || input_username.length < 2
        ) {
            mTvNext.isEnabled = false
        } else {
            mTvNext.isEnabled = true
        }
    }


    /**
     * requestCode and perms are ignored. The trimmed ID and name are passed in that order to the
     * V2 request. The !! throws if there is no presenter.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtils.file(TAG2, "onPermissionsGranted: ")
        getRealNameVerificationPresenter()!!.getFaceVerifySdkInputDataV2(
            AppHelper.trimmedText(findViewById<EditText>(id.editId)),
            AppHelper.trimmedText(
                findViewById<EditText>(id.editName)
            ))
    }

    /**
     * The nullable cast returns null for a null presenter, but it throws ClassCastException if the
     * presenter is of another type.
     */
    private fun getRealNameVerificationPresenter(): RealNameVerificationPresenter? {
        return presenter as RealNameVerificationPresenter?
    }

    /**
     * The title-bar back arrow goes through onBackPressed, so the token cleanup runs there too. A
     * missing evidence id reads as 0. A missing phone, token or caller reads as null.
     */
    override fun initView() {
        LogUtils.file(TAG2, "setupView: ")
        findViewById<BlueTitleView>(id.titleBar).backImage.setOnClickListener { onBackPressed() }

        val intent = intent
        if (intent != null) {
            phone = intent.getStringExtra("key_phone")
            token = intent.getStringExtra("key_token")
            caller = intent.getStringExtra("key_caller")
            evidenceId = intent.getLongExtra("key_evidence_Id", 0)
        }
    }

    /**
     * Filled from key_phone in initView. On a successful verify result it is saved under
     * key_auth_user, and it is skipped when null.
     */
    var phone: String? = null

    /**
     * Left empty, like onTextChanged below. Only afterTextChanged acts on edits.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }


    /**
     * Forwards the presenter's loading state to the base class's loading indicator.
     */
    override fun showLoadingView(visible: Boolean) {
        showLoading(visible)
    }

    /**
     * On success, a toast is shown only when a token is present. User info is loaded if it is
     * missing, and authStatus is set to 1 only if userInfo is then non-null. The phone is saved,
     * Event 312 is posted, then Event 310 carrying caller and evidenceId, and the activity
     * finishes. On failure the result message is shown as a toast.
     */
    override fun handleVerifyIdResult(result: CommonResult) {
        LogUtils.file(TAG2, "handleVerifyIdResult: ")
        if (result.isSuccess) {
            token?.let {
                AppHelper.showToast(getString(R.string.log_in_success))
            }
            val app1: FzApp = FzApp.getInstance()
            if (app1.userInfo == null) app1.getUserInfo()

            app1.userInfo?.authStatus = 1
            phone?.let {
                SPUtils.getInstance().put("key_auth_user", it)
            }
            // Both events are posted before finish(), 312 first and 310 second. Subscribers see
            // them while this activity is still alive.
            EventBus.getDefault().post(Event(312))

            val event = Event(310, caller)
            event.data = evidenceId
            EventBus.getDefault().post(event)
            finish()
        } else {
            AppHelper.showToast(result.message)
        }
    }

    /**
     * The URL and the transaction number from the response are passed as key_url and key_extra.
     * The request code 100 must match the one checked in onActivityResult.
     */
    override fun handleFaceVerifySdkInputDataV2(data: VerifyIdV2Rsp) {
        val url = data.data.url
        val transactionNo = data.data.transactionNo
        val intent = Intent(this, WebV2Activity::class.java)
        intent.putExtra("key_url", url)
        intent.putExtra("key_extra", transactionNo)
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled. Any other code or result is ignored
        // silently. A newly built CommonResult is passed, so the outcome follows that class's
        // default isSuccess.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            handleVerifyIdResult(CommonResult())
        }
    }

    override fun onDestroy() {
        // Clears both listeners on the singleton session so it no longer refers to this activity
        // once it is destroyed.
        val session = FaceSdkConfig.getInstance().config
        WLogger.d("WbFaceVerifyControl", "release")

        if (session.loginListener != null) {
            session.loginListener = null
        }
        if (session.resultListener != null) {
            session.resultListener = null
        }
        super.onDestroy()
    }

    /**
     * orderNo is the agreementNo saved in handleFaceVerifySdkInputData. It is null if SDK input
     * never arrived.
     */
    private fun querySdkResult() {
        //查询人脸API结果
        getRealNameVerificationPresenter()?.queryVerifyIdResult(orderNo)
    }

    /**
     * Only logs, both to Logcat and to the file log. The local TAG2 shadows the companion value
     * and holds the same string.
     */
    override fun onActionRequestPermission() {
        val TAG2 = TAG2
        Log.d(TAG2, "onActionRequestPermission: ")
        LogUtils.file(TAG2, "onActionRequestPermission: ")
    }

    /**
     * A denial only shows a toast. Nothing asks for the permission again, so the user has to
     * submit again to retry.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AppHelper.showToast("请授予相机权限以完成实名认证")
    }
}
