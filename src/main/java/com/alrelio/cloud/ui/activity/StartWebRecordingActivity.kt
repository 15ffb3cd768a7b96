/*
 * Collects up to five web addresses, an evidence name, a description and a payment choice, checks
 * them, shows a security dialog, and then sends a web recording request through
 * WebRecordingPresenter along with the app's current location. When the presenter starts, the
 * activity registers with EventBus, asks the presenter for pending records and free credit, and
 * requests location permission. The websiteItems list and the container view are kept in step by
 * addWebsiteItem. freeCredit is set only by handleFreeCreditRsp, and it decides whether
 * checkAndSubmit offers a free-use dialog. A successful result leads to HomeActivity, to a
 * merchant-balance notice or to BuyActivity.
 */
package com.alrelio.cloud.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.req.SubmitWebRecordReq
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.ui.mvp.contract.StartWebRecordingContract
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.SecurityDialog
import com.alrelio.cloud.work.SecurityReportIntentService
import com.alrelio.cloud.R
import app.base.BasePresenterActivity
import app.base.Event
import app.mvp.presenter.WebRecordingPresenter
import app.ui.listener.StartWebContactListener
import app.ui.listener.StartWebRecordingCheckListener
import app.ui.listener.StartWebRecordingNextClick
import app.ui.listener.StartWebRecordingSelectClick
import app.ui.listener.StartWebRecordingStopListener
import app.ui.listener.StartWebStopListener
import app.ui.listener.WebRecordingCheckListener
import app.ui.listener.WebRecordingHomeClick
import app.ui.listener.WebRecordingHomeExitClick
import app.ui.listener.WebRecordingRemoveViewClick
import app.ui.listener.WebRecordingSmsClickListener
import app.ui.listener.WebRecordingStartClickListener
import app.ui.listener.WebRecordingToggleListener
import b.z.AppHelper
import com.blankj.utilcode.util.RegexUtils
import kotlinx.android.synthetic.main.activity_start_web_recording.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import java.math.BigDecimal
import java.math.RoundingMode

class StartWebRecordingActivity : BasePresenterActivity<WebRecordingPresenter>(), StartWebRecordingContract.View,
    EasyPermissions.PermissionCallbacks, TextWatcher {
    /**
     * Holds one entry per inflated address row, in the order the rows were added to container;
     * checkAndSubmit and getWebsiteUrls walk it by index.
     */
    val websiteItems = ArrayList<WebsiteItem>()
    /**
     * Stays null unless handleFreeCreditRsp gets a successful reply with remainingTimes above
     * zero; while it is null, checkAndSubmit always takes the paid path.
     */
    private var freeCredit: FreeCreditRsp.DataBean? = null

    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return R.layout.activity_start_web_recording
    }

    override fun initView() {
        setStatusBarTheme(true)
        // Starts the form with one address row, so a row is present before the user can submit.
        addWebsiteItem()
        AppHelper.setBold(tvTitle)
        AppHelper.setBold(tvName)
    }

    override fun initData() {
        tvAdd.setOnClickListener(StartWebRecordingStopListener(this))
        tvBatch.setOnClickListener(StartWebRecordingNextClick(this))
        checkType1.setOnCheckedChangeListener(StartWebRecordingCheckListener(this))
        checkType2.setOnCheckedChangeListener(WebRecordingCheckListener(this))
        tvPay.setOnClickListener(StartWebStopListener(this))
        tvPayFree.setOnClickListener(WebRecordingToggleListener(this))
        tvInstruction.setOnClickListener(StartWebRecordingSelectClick(this))
        // The limit of 4 here matches the length check in checkAndSubmit, which shows the same
        // edit_name_limit message.
        AppHelper.watchInput(editName, 4, getString(R.string.edit_name_limit), tvError1, this)
        editDesc.addTextChangedListener(this)
    }

    override fun initPresenter() {
        // Registration happens before the presenter queries below; onDestroy holds the matching
        // unregister.
        EventBus.getDefault().register(this)
        super.initPresenter()
        presenter.checkPendingRecord()
        // Until handleFreeCreditRsp stores a credit, freeCredit is null and every submission is
        // treated as paid.
        presenter.queryFreeCredit()
        requestLocationPermission()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        // Only events with code 322 refresh the location label; all other events are ignored.
        if (event.code==322){
            updateLocationText()
        }
    }

    override fun onDestroy() {
        // The isRegistered check stops unregister from running for an instance that never reached
        // the register call in initPresenter.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun createPresenter(): WebRecordingPresenter {
        return WebRecordingPresenter()
    }

    /**添加一个地址输入框*/
    fun addWebsiteItem() {
        // Caps the rows at five: with five items, a further call only shows a toast and inflates
        // nothing.
        if (websiteItems.size >= 5) {
            AppHelper.showToast("目前最多支持5个网页存证")
            return
        }
        // attachToRoot is false, so the row takes container's layout params without being
        // attached; addView below attaches it after it is also tracked in websiteItems.
        val itemView :View = LayoutInflater.from(this).inflate(R.layout.layout_add_website, container, false)
        websiteItems.add(WebsiteItem(this, itemView))
        container.addView(itemView)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 405 starts the app services; grants for other codes do nothing.
        if (requestCode == 405){
            startAppServices()
        }
    }

    /**
     * Any denial, for any request code, shows the same location-not-authorized toast.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AppHelper.showToast("未授权位置信息")
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up a location that became available since the last
        // check.
        updateLocationText()
    }

    fun updateLocationText(){
        // When currentLocation is null nothing changes, so any earlier address text and visibility
        // stay as they were.
        if (FzApp.getInstance().currentLocation!=null){
            tvLocation.text = FzApp.getInstance().currentLocation.address
            AppHelper.setVisible(tvLocation, true)
        }
    }

    /**
     * Wraps one inflated address row: it finds the preview button, error label and URL field by
     * id, wires the button to WebRecordingRemoveViewClick, and watches the URL field for edits.
     */
    class WebsiteItem(val activity: StartWebRecordingActivity, itemView: View):TextWatcher{
        val previewButton:TextView = itemView.findViewById(R.id.tvPreview)
        val errorView:TextView = itemView.findViewById(R.id.tvError)
        val urlEdit:EditText = itemView.findViewById(R.id.editUrl)
        val rootView = itemView

        init {
            previewButton.setOnClickListener(WebRecordingRemoveViewClick(this))
            urlEdit.addTextChangedListener(this)
        }

        fun getUrl():String{
            return AppHelper.trimmedText(urlEdit)
        }

        override fun afterTextChanged(s: Editable?) {
            // Any edit, including clearing the field, switches the button to the delete text and
            // background; nothing here switches it back.
            previewButton.setText(R.string.delete)
            previewButton.setBackgroundResource(R.drawable.btn_bg_8)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Hides the error as soon as the text changes, and checkAndSubmit shows it again if
            // the URL still fails; INVISIBLE keeps the row's space, so the layout does not jump.
            errorView.visibility = View.INVISIBLE
        }
    }

    fun checkAndSubmit(isFree: Boolean){
        // Checks run in a fixed order and stop at the first failing group: all URLs first, then
        // whether a name is present, then a name length of at least 4; only after that does the
        // security dialog appear.
        var isCheckOk = true
        //检查所有地址
        val count = websiteItems.size -1
        // Every row is checked before returning, so all bad URLs show their errors at once; an
        // empty row fails RegexUtils.isURL and blocks submission.
        for (i in 0..count){
            val item = websiteItems[i]
            if (!RegexUtils.isURL(item.getUrl())){
                AppHelper.setVisible(item.errorView, true)
                isCheckOk = false
            }else{
                item.errorView.visibility = View.INVISIBLE
            }
        }
        if (!isCheckOk){
            return
        }
        if (TextUtils.isEmpty(AppHelper.trimmedText(editName))){
            AppHelper.showError(tvError1, getString(R.string.please_input_evidence_name))
            return
        }
        // A trimmed name of 1 to 3 characters, for example "abc", stops here with the
        // edit_name_limit message.
        if (AppHelper.trimmedText(editName).length<4){
            AppHelper.showError(tvError1, getString(R.string.edit_name_limit))
            return
        }
        //安全脚本检测
        SecurityDialog(this, object :SecurityDialog.SecurityCallBack{
            override fun confirmSecurity(isSafe: Boolean) {
                // When isSafe is false nothing further happens, so the dialog result alone can
                // block submission.
                if (isSafe) {
                    if (freeCredit!=null && isFree){
                        // Free use needs one remaining credit per non-empty URL: with
                        // remainingTimes 2 and three URLs, the toast below is shown instead of the
                        // dialog.
                        if (freeCredit!!.remainingTimes>=getWebsiteUrls().size){
                            val clickListener = WebRecordingStartClickListener(this@StartWebRecordingActivity, isFree)
                            val msg = if ("WYCZ" == "SJLP") {
                                String.format("系统为你提供%d次免费机会, 目前可用次数%d次(限制10分钟以内, 超过10分钟需要全部自付.))",
                                    freeCredit!!.times, freeCredit!!.remainingTimes)
                            }else if ("PZCZ" == "WYCZ"){
                                String.format("系统为你提供%d张免费机会, 目前可用张数%d张",
                                    freeCredit!!.times, freeCredit!!.remainingTimes)
                            }else{
                                String.format("系统为你提供%d次免费机会, 目前可用次数%d次",
                                    freeCredit!!.times, freeCredit!!.remainingTimes)
                            }
                            // The dialog has an empty title and shows times and remainingTimes;
                            // only its OK button carries the listener that starts the free
                            // submission.
                            FzAlertDialog.Builder(this@StartWebRecordingActivity)
                                .setTitleText("")
                                .setMessage(msg)
                                .setCancelable(true)
                                .setOkText("免费使用")
                                .setOkListener(clickListener)
                                .build().show()
                        }else{
                            val msg = String.format("您还剩余%d次免费机会, 此次已超出限额", freeCredit!!.remainingTimes)
                            AppHelper.showToast(msg)
                        }
                    }else{
                        // This is the paid path, taken when no credit was loaded or isFree is
                        // false; it submits with details 1 and the free flag off.
                        submitWebRecord(1, false)
                    }
                }
            }

        }).show()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    fun getWebsiteUrls():List<String>{
        // Gathers the trimmed text of each row in display order and skips empty ones;
        // checkAndSubmit compares the size of this list with remainingTimes.
        val urls = ArrayList<String>()
        websiteItems.run {
            val count = size -1
            for (i in 0..count){
                val url = get(i).getUrl()
                if (!TextUtils.isEmpty(url)){
                    urls.add(url)
                }
            }
        }
        return urls
    }

    override fun handleCheckPendingRecord(data: CommonBooleanResult) {
        // A true flag shows a dialog that offers WebRecordingHomeExitClick or a plain cancel;
        // false shows nothing.
        if (data.data){
            FzAlertDialog.Builder(this)
                .setTitleText(getString(R.string.tips))
                .setMessage(getString(R.string.msg_you_have_pending_order))
                .setOkText(getString(R.string.go_and_complete))
                .setOkListener(WebRecordingHomeExitClick(this))
                .setCancelText(R.string.cancel)
                .show()
        }
    }

    override fun handleFreeCreditRsp(data: FreeCreditRsp) {
        if (data.isSuccess){
            // A reply with zero remaining uses leaves freeCredit and tvPayFree untouched, so a
            // free submission cannot start from this reply.
            if (data.data!=null && data.data.remainingTimes>0){
                freeCredit = data.data
                AppHelper.setVisible(tvPayFree, true)
            }
        }
    }

    fun getPayType():String{
        // Produces only two values: a checked checkType1 gives WYCZ, and anything else gives WYLP,
        // whatever state checkType2 is in.
        return if (checkType1.isChecked) {
            "WYCZ"
        } else {
            "WYLP"
        }
    }

    override fun handleSubmitWebRecordingResult(data: SubmitEvidenceRsp) {
        if (data.isSuccess){
            // The report service starts for every successful submission, before the code branches
            // on the payment type.
            SecurityReportIntentService.start(this, data.data.parentOrderNumber)
            // There are three outcomes. A free result goes to HomeActivity with mode 1 and the
            // evidence id. paymentType 1 or 0 without free shows the merchant-balance notice. Any
            // other paymentType opens BuyActivity. The free path and the BuyActivity path both
            // finish this screen.
            if (data.data.paymentType==1 || data.data.paymentType==0 || data.data.free) {
                if (data.data.free) {
                    val orderNumber = data.data.evidenceId
                    val intent = Intent(this@StartWebRecordingActivity,HomeActivity::class.java)
                    intent.putExtra("key_mode", 1)
                    intent.putExtra("key_evidence_Id", orderNumber)
                    startActivity(intent)
                    finish()
                } else{
                    val price = data.data.price
                    val paymentType = data.data.paymentType
                    finishRshRecord(price, paymentType, WebRecordingHomeClick(this, data))
                }
            }else{
                BuyActivity.startWithCustomType(this, data.data.payVO, data.data.evidenceId, data.data.price, getPayType())
                finish()
            }
        }else{
            // Code 403003 opens a dialog that offers to pay personally or to contact customer
            // service; any other failure shows the server message in a toast.
            if (data.code!=null && data.code== 403003 ){
                FzAlertDialog.Builder(this)
                    .setTitleText("").setMessage("很抱歉商户账户余额不足，无法扣款，请联系管理员或者客服.")
                    .setCancelable(true)
                    .setOkText("我自己付款")
                    .setOkListener(WebRecordingSmsClickListener(this))
                    .setCancelText("联系客服")
                    .setCancelListener(StartWebContactListener(this))
                    .build().show()
            }else{
                AppHelper.showToast(data.message)
            }
        }
    }

    /**
     * Rounds price half-up to two places, so 12.345 becomes 12.35 and 3 becomes 3.00. It uses the
     * per-use string for paymentType 1 and the monthly string for any other value, and the screen
     * stays open until okListener acts.
     */
    fun finishRshRecord(price: BigDecimal, paymentType: Int, okListener: WebRecordingHomeClick){
        var msg: String
        if (paymentType==1){
            val decimal = price.setScale(2, RoundingMode.HALF_UP)
            msg = getString(R.string.msg_will_pay_with_merchant_balance, decimal.toPlainString())
        }else{
            val decimal = price.setScale(2, RoundingMode.HALF_UP)
            msg = getString(R.string.msg_will_pay_with_merchant_balance_monthly, decimal.toPlainString())
        }
        FzAlertDialog.Builder(this)
            .setTitleText("")
            .setMessage(msg)
            .setCancelable(true)
            .setOkText("我知道了")
            .setOkListener(okListener)
            .build().show()
    }

    override fun showLoadingView(isShow: Boolean) {
        showLoading(isShow)
    }

    /**进行网页录制的提交*/
    fun submitWebRecord(details: Int,isFree:Boolean){
        // 定位信息，如果定位信息错误，则返回
        val location = FzApp.getInstance().currentLocation
        // With no location or an empty address, nothing is sent and only a toast appears, so a
        // location fix must already be available before submitting.
        if (location!=null && !TextUtils.isEmpty(location.address)) {
            val address: String = location.address
            val latitude: Double = location.latitude
            val longitude: Double = location.longitude
            //获取名称
            val evidenceName: String = AppHelper.trimmedText(editName)
            val evidenceDesc = AppHelper.trimmedText(editDesc)
            val paymentType: String = getPayType()
            val webUrls: List<String> = getWebsiteUrls()

            // The literal 5 and details are passed on unchanged; the free flag is true only when
            // the caller asked for free use and a credit was loaded.
            val submitReq = SubmitWebRecordReq(evidenceName, address, evidenceDesc, 5,
                paymentType, webUrls, details, isFree&&freeCredit!=null, latitude, longitude)
            //调用接口
            presenter.submitSubmitWebRecording(submitReq)
        }else{
            AppHelper.showToast("未授权位置信息")
        }
    }

}
