/*
 * Collects one official-account article link, two screenshots, a name and a description, then
 * submits them as a "GZHCZ" evidence order and routes the user by the server's payment answer.
 * Screenshots flow from openGallery through onActivityResult, Luban compression and
 * onImageCompressed to PhotoUploadTask, and the upload callback onComplete writes the returned
 * URLs back into the first UrlItem. submitEvidence validates photos, link and name before a
 * SecurityDialog, then submitRequest builds the request from every UrlItem plus the app's current
 * location. Server replies arrive through WeiXinEvidencePresenter observers and come back as the
 * handle* methods.
 */
package com.alrelio.cloud.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.req.SubmitWeiXinEvidenceReq
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.interfaces.ResultCallback
import com.alrelio.cloud.ui.mvp.contract.CreateWeiXinEvidenceContract
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.SecurityDialog
import com.alrelio.cloud.work.SecurityReportIntentService
import com.alrelio.cloud.R
import app.base.BasePresenterActivity
import app.base.Event
import app.network.ApiClient
import app.mvp.presenter.WeiXinEvidencePresenter
import app.upload.PhotoUploadTask
import app.ui.listener.HomeNavClickListener
import app.ui.listener.InviteClickListener
import app.ui.listener.WeiXinContactClickListener
import app.ui.listener.ClearTextClickListener
import app.ui.listener.WeiXinToggleClickListener
import app.ui.listener.ClearLicenseImageOneListener
import app.ui.listener.ClearLicenseImageTwoListener
import app.ui.listener.CreateWeiXinInstructionListener
import app.ui.listener.WeiXinEvidenceSubmitClickListener
import app.ui.listener.WeiXinEvidenceRefreshClickListener
import app.ui.listener.WeiXinEvidenceListener
import app.ui.listener.WeiXinUploadListener
import app.ui.listener.WeiXinEvidenceSubmitClick
import app.ui.listener.WeiXinEvidenceTypeOneClick
import app.ui.listener.WeiXinEvidenceTypeTwoClick
import app.ui.listener.WeiXinEvidenceClickListener
import app.ui.listener.SubmitEvidenceClickListener
import app.ui.listener.WeiXinCompressCallback
import b.z.AppHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

import top.zibin.luban.Luban

/**
 * The activity is its own View for the presenter, its own upload ResultCallback, and its own
 * permission and text callbacks.
 */
class CreateWeiXinEvidenceActivity : BasePresenterActivity<WeiXinEvidencePresenter>(), CreateWeiXinEvidenceContract.View, EasyPermissions.PermissionCallbacks, TextWatcher, ResultCallback<String> {
    override fun getLayoutId(): Int {
        // Runs as a side step of supplying the layout id, so the fullscreen setup happens whenever
        // the base class asks for the layout.
        setFullscreenLayout()
        return R.layout.activity_create_weixin_evidence
    }

    override fun initData() {
        findViewById<TextView>(id.tvAdd).setOnClickListener(
            WeiXinEvidenceSubmitClick(this)
        )

        findViewById<TextView>(id.tvPay).setOnClickListener(
            WeiXinToggleClickListener(this)
        )

        findViewById<TextView>(id.tvPayFree).setOnClickListener(
            WeiXinEvidenceRefreshClickListener(this)
        )
        findViewById<TextView>(id.tvInstruction).setOnClickListener(
                WeiXinEvidenceSubmitClickListener(this))
        val view = findViewById<AppCompatEditText>(id.editName)
        // The name field is watched with a minimum of 4 characters, the same limit submitEvidence
        // enforces; tvError1 is where that message shows.
        AppHelper.watchInput(view, 4, getString(R.string.edit_name_limit),
                findViewById(id.tvError1), this)
        findViewById<AppCompatEditText>(id.editDesc).addTextChangedListener(this)
        val textView = findViewById<TextView>(id.tvInstruction2)
        textView.setOnClickListener(CreateWeiXinInstructionListener(this))
    }

    override fun initPresenter() {
        // Registered before the presenter exists so onMessageEvent can receive events; onDestroy
        // removes this registration.
        EventBus.getDefault().register(this)
        super.initPresenter()
        val presenter = presenter as WeiXinEvidencePresenter
        // The saved timestamp limits the pending-order check to once per calendar day: if it is
        // not from today it is overwritten with now, so later opens on the same day skip the
        // request.
        val time = AppHelper.getLong("key_check_pending_recordGZHCZ")
        if (!TimeUtils.isToday(time)) {
            AppHelper.putLong("key_check_pending_recordGZHCZ", System.currentTimeMillis())
            (presenter.view as? CreateWeiXinEvidenceContract.View)?.showLoadingView(true)
            ApiClient.ApiClientHolder.INSTANCE.api.queryPendingEvidence("GZHCZ")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WeiXinEvidencePresenter.PendingRecordObserver(presenter))
        }
        // Asked on every open, unlike the pending check; the answer reaches handleFreeCreditRsp,
        // which decides whether free use is offered.
        ApiClient.ApiClientHolder.INSTANCE.api.queryFreeCredit(2, "GZHCZ")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WeiXinEvidencePresenter.FreeCreditObserver(presenter))
        requestLocationPermission()
    }

    /**
     * Only a true data flag shows the dialog; a false flag leaves the screen as it is.
     */
    override fun handleCheckPendingRecord(commonBooleanResult: CommonBooleanResult) {
        if (commonBooleanResult.data) {
            val builder = FzAlertDialog.Builder(this)
            builder.setTitleText(getString(R.string.tips))
            builder.setMessage(getString(R.string.msg_you_have_pending_order))
            builder.setOkText(getString(R.string.go_and_complete))
                    .setOkListener(HomeNavClickListener(this))
                    .setCancelText(R.string.cancel)
            builder.show()
        }
    }

    override fun handleFreeCreditRsp(freeCreditRsp: FreeCreditRsp) {
        if (freeCreditRsp.isSuccess) {
            // freeCredit is set only when at least one free use remains, so with zero remaining it
            // stays null and later submissions cannot mark free use.
            if (freeCreditRsp.data != null && freeCreditRsp.data.remainingTimes > 0) {
                freeCredit = freeCreditRsp.data
                AppHelper.setVisible(findViewById(id.tvPayFree), true)
            }
        }
    }


    override fun handleSubmitWeiXinEvidenceResult(submitEvidenceRsp: SubmitEvidenceRsp) {
        if (submitEvidenceRsp.isSuccess) {
            val parentOrderNumber = submitEvidenceRsp.data.parentOrderNumber
            // Started for every successful submission, before the payment branch below is chosen.
            SecurityReportIntentService.start(this, parentOrderNumber)
            val data = submitEvidenceRsp.data
            val paymentType = data.paymentType
            // Payment types 1 and 0, or a free order, are settled without a purchase screen; any
            // other type goes to BuyActivity in the else branch.
            if (paymentType == 1 || paymentType == 0 || data.free) {
                // A free order goes straight to HomeActivity with mode 1 and the new evidence id,
                // and this screen is closed.
                if (data.free) {
                    val evidenceId = submitEvidenceRsp.data.evidenceId
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("key_mode", 1)
                    intent.putExtra("key_evidence_Id", evidenceId)
                    startActivity(intent)
                    finish()
                } else {
                    val price = data.price
                    val paymentType1 = submitEvidenceRsp.data.paymentType
                    val listener = SubmitEvidenceClickListener(this, submitEvidenceRsp)

                    // The price is rounded to two decimals with HALF_UP before display, so 12.345
                    // shows as 12.35 and 3 shows as 3.00.
                    val priceInBigDecimal = price.setScale(2, RoundingMode.HALF_UP)
                    // Type 1 uses the balance message; type 0 reaches the else branch and uses the
                    // monthly balance message.
                    val amount = if (paymentType1 == 1) {
                        getString(R.string.msg_will_pay_with_merchant_balance, priceInBigDecimal.toPlainString())
                    } else {
                        getString(R.string.msg_will_pay_with_merchant_balance_monthly, priceInBigDecimal.toPlainString())
                    }

                    val builder = FzAlertDialog.Builder(this)
                    builder.setTitleText("")
                            .setMessage(amount)
                            .setCancelable(true)
                            .setOkText("我知道了")
                            .setOkListener(listener)
                            .build()
                            .show()
                }
            } else {
                val evidenceId = data.evidenceId
                // Hands the payment data, evidence id and unrounded price to the recharge screen,
                // then this screen finishes.
                BuyActivity.startGzhRecharge(this, data.payVO, evidenceId, submitEvidenceRsp.data.price)
                finish()
            }
        } else {
            // The code is checked for null before toInt; code 403003 gets a dialog offering self
            // payment or contacting support, and any other failure only shows the server message.
            if (submitEvidenceRsp.code != null && submitEvidenceRsp.code.toInt() == 403003) {
                val selfPayListener = InviteClickListener(this)
                val contactListener = WeiXinContactClickListener(this)
                val builder = FzAlertDialog.Builder(this)
                builder.setTitleText("")
                        .setMessage("很抱歉商户账户余额不足，无法扣款，请联系管理员或者客服.")
                        .setCancelable(true)
                        .setOkText("我自己付款")
                        .setOkListener(selfPayListener)
                        .setCancelText("联系客服")
                        .setCancelListener(contactListener)
                        .build()
                        .show()
            } else {
                AppHelper.showToast(submitEvidenceRsp.message)
            }
        }
    }

    override fun initView() {
        setStatusBarTheme(true)
        // Adds the first UrlItem, so items holds one entry at DEFAULT_INDEX before the user can
        // pick or upload any screenshot.
        addUrlItem()

        AppHelper.setBold(findViewById<TextView>(id.tvTitle))
        AppHelper.setBold(findViewById<TextView>(id.tvName))
        AppHelper.setBold(findViewById<TextView>(id.tvTitle2))

        // Each screenshot slot has an upload trigger, a tap on the image, and a close icon that
        // clears that slot.
        findViewById<TextView>(id.tvUpload1).setOnClickListener(
                WeiXinEvidenceClickListener(this))


        findViewById<ImageView>(id.aed_license_img_1)
                .setOnClickListener(WeiXinEvidenceTypeOneClick(this))
        findViewById<ImageView>(id.ivClose1).setOnClickListener(
                ClearLicenseImageOneListener(this)
        )

        findViewById<TextView>(id.tvUpload2).setOnClickListener(
                WeiXinUploadListener(this)
        )

        findViewById<ImageView>(id.aed_license_img_2)
                .setOnClickListener(WeiXinEvidenceTypeTwoClick(this))
        findViewById<ImageView>(id.ivClose2).setOnClickListener(ClearLicenseImageTwoListener(this))
    }
    /**
     * Set only by handleFreeCreditRsp; null means no free use is available for this screen.
     */
    private var freeCredit: FreeCreditRsp.DataBean? = null

    // 1 主体信息截图, 2 详情截图
    var pickTarget = 1

    /**
     * Request code 100 matches openGallery; pickTarget, set there, decides which image view shows
     * the chosen picture before compression.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri? = data.data
            if (uri != null) {
                if (pickTarget == 1) {
                    findViewById<ImageView>(id.aed_license_img_1).setImageURI(uri)
                } else if (pickTarget == 2) {
                    findViewById<ImageView>(id.aed_license_img_2).setImageURI(uri)
                }
                val message = "compressPhotoV2: $uri"
                Log.d("CreateWeiXinEvidenceActivity", message)
                LogUtils.file("CreateWeiXinEvidenceActivity", message)
                val builder = Luban.with(this)
                // The uri is turned into a file path so Luban can read it; the result is given to
                // WeiXinCompressCallback together with the original uri.
                builder.load(UriUtils.uri2File(uri))
                // Luban leaves images smaller than 300 KB uncompressed.
                builder.ignoreBy(300)
                // Compressed copies go into a "compress" folder under the external cache, created
                // if missing.
                val compressDir = File(externalCacheDir, "compress")
                if (!compressDir.exists()) {
                    compressDir.mkdir()
                }
                builder.setTargetDir(compressDir.path)
                builder.setCompressListener(WeiXinCompressCallback(this, uri))
                builder.launch()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds one UrlItem per inflated input row, in screen order; addUrlItem caps it at 5 and only
     * index DEFAULT_INDEX receives screenshot URLs.
     */
    val items = ArrayList<UrlItem>()

    /**
     * Upload callback: requestId is the local file path passed to PhotoUploadTask and object is
     * the uploaded URL; empty values are ignored.
     */
    override fun onComplete(requestId: String?, `object`: String?) {
        val file = requestId as String?
        val url = `object` as String?
        Log.d("CreateWeiXinEvidenceActivity", "onComplete: ${file} ${url}")
        if (!TextUtils.isEmpty(file) && !TextUtils.isEmpty(url)) {
            val item = items[DEFAULT_INDEX]
            // The path decides which field gets the URL, so an upload for a file that has since
            // been replaced matches neither field and is dropped.
            if (file == item.imageFile1?.path) {
                item.bodyUrl = url
            } else if (file == item.imageFile2?.path) {
                item.detailUrl = url
            }
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Event) {
        // Event code 322 only refreshes the location label; other codes are ignored.
        if (message.code == 322) {
            refreshLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AppHelper.showToast("未授权位置信息")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 405 starts the app services; grants for other codes do nothing here.
        if (requestCode == 405) {
            startAppServices()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume so a location obtained while the screen was in the background
        // is shown.
        refreshLocation()
    }

    override fun createPresenter(): WeiXinEvidencePresenter {
        return WeiXinEvidencePresenter()
    }

    fun addUrlItem() {
        // Limit of five rows; the sixth attempt shows a toast and adds nothing.
        if (items.size >= 5) {
            AppHelper.showToast("目前最多支持5个公众号存证")
            return
        }
        val inflater = LayoutInflater.from(this)
        // Inflated against the container for layout params but not attached, so the explicit
        // addView below attaches it exactly once.
        val view = inflater.inflate(R.layout.layout_add_website,
                findViewById<LinearLayout>(id.container), false)
        val previewButton = view.findViewById<View>(R.id.tvPreview)
        AppHelper.setVisible(previewButton, false)
        items.add(UrlItem(this, view))
        findViewById<LinearLayout>(id.container).addView(view)
    }

    fun submitEvidence(useFreeCredit: Boolean) {
        // Both screenshot URLs must be uploaded; an empty items list skips this check.
        val photosReady = if (items.size - 1 >= DEFAULT_INDEX) {
            val item = items[DEFAULT_INDEX]
            !TextUtils.isEmpty(item.bodyUrl) && !TextUtils.isEmpty(item.detailUrl)
        } else {
            true
        }
        if (!photosReady) {
            AppHelper.showToast("请上传主体信息截图")
            return
        }
        val urlValid = if (items.size - 1 >= DEFAULT_INDEX) {
            val item = items[DEFAULT_INDEX]
            val url = item.getUrl()
            if (TextUtils.isEmpty(url)) {
                item.errorText.visibility = View.VISIBLE
                false
            } else if (!url.startsWith("https://mp.weixin.qq.com/")) {
                item.errorText.text = "无效公众号地址"
                AppHelper.setVisible(item.errorText, true)
                false
            } else {
                item.errorText.visibility = View.INVISIBLE
                true
            }
        } else {
            true
        }
        if (!urlValid) return
        val editName = findViewById<AppCompatEditText>(id.editName)
        if (TextUtils.isEmpty(AppHelper.trimmedText(editName))) {
            AppHelper.showError(findViewById(id.tvError1),
                    getString(R.string.please_input_evidence_name))
            return
        }
        // Trimmed names shorter than 4 characters are rejected, so "ab c" with trailing spaces
        // still counts as 4.
        if (AppHelper.trimmedText(editName).length < 4) {
            AppHelper.showError(findViewById(id.tvError1),
                    getString(R.string.edit_name_limit))
            return
        }
        // Nothing is sent until the user agrees in the SecurityDialog; declining simply returns.
        val callback = object : SecurityDialog.SecurityCallBack {
            override fun confirmSecurity(agree: Boolean) {
                if (!agree) {
                    return
                }
                // Free use needs both a loaded freeCredit and the caller's request; otherwise the
                // order is submitted with pay type 1 and no free use.
                if (freeCredit != null && useFreeCredit) {
                    // The message reports the total and remaining free times taken from
                    // freeCredit.
                    val message = if ("GZHCZ" == "SJLP") String.format("系统为你提供%d次免费机会, 目前可用次数%d次(限制10分钟以内, 超过10分钟需要全部自付.))",
                            freeCredit!!.times, freeCredit!!.remainingTimes) else if ("PZCZ" == "GZHCZ") String.format("系统为你提供%d张免费机会, 目前可用张数%d张",
                            freeCredit!!.times, freeCredit!!.remainingTimes) else String.format("系统为你提供%d次免费机会, 目前可用次数%d次",
                            freeCredit!!.times, freeCredit!!.remainingTimes)

                    val builder = FzAlertDialog.Builder(this@CreateWeiXinEvidenceActivity)
                    builder.setTitleText("")
                            .setMessage(message)
                            .setCancelable(true)
                            .setOkText("免费使用")
                            .setOkListener(WeiXinEvidenceListener(this@CreateWeiXinEvidenceActivity, useFreeCredit))
                            .build()
                            .show()
                } else {
                    submitRequest(1, false)
                }
            }
        }
        val securityDialog = SecurityDialog(this, callback)
        securityDialog.show()
    }

    override fun showLoadingView(isShow: Boolean) {
        showLoading(isShow)
    }

    /**
     * Remembers which slot the picked image is for, then opens a content picker for images with
     * request code 100; if no picker app exists the exception is swallowed and nothing happens.
     */
    fun openGallery(target:Int) {
        try {
            pickTarget = target
            val intent = Intent(Intent.ACTION_GET_CONTENT, null)
            intent.type = "image/*"
            startActivityForResult(intent, 100)
        } catch (e: ActivityNotFoundException) {
        }
    }

    // 压缩完成后显示图片并上传
    fun onImageCompressed(target: Int, file: File) {
        // Target 1 fills the body screenshot and target 2 the detail screenshot; the close icon is
        // shown only after a compressed file exists.
        if (target == 1) {
            findViewById<ImageView>(id.aed_license_img_1).setImageURI(Uri.fromFile(file))
            items[DEFAULT_INDEX].imageFile1 = file
            AppHelper.setVisible(findViewById<ImageView>(id.ivClose1), true)
        } else if (target == 2) {
            findViewById<ImageView>(id.aed_license_img_2).setImageURI(Uri.fromFile(file))
            items[DEFAULT_INDEX].imageFile2 = file
            AppHelper.setVisible(findViewById<ImageView>(id.ivClose2), true)
        }
        // Uploads the compressed file; its path later identifies the slot in onComplete.
        PhotoUploadTask.uploadPhoto(file.path, this)
    }

    /**
     * Requires a location with a non-empty address; without it nothing is sent and the same toast
     * as a denied permission is shown.
     */
    fun submitRequest(payType: Int, useFreeCredit: Boolean) {
        val location = FzApp.getInstance().currentLocation
        if (location != null && !TextUtils.isEmpty(location.address)) {
            val presenter = presenter as WeiXinEvidencePresenter
            val evidenceName = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editName))
            val locationAddress = location.address
            val evidenceDescription = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editDesc))
            val idx = items.size-1
            val list = ArrayList<SubmitWeiXinEvidenceReq.Urls>()
            // Every row becomes one Urls entry, even a blank one; empty fields keep the entry's
            // defaults instead of being set to empty strings.
            for (i in 0..idx) {
                val urlItem = items[i]
                val webUrl = urlItem.getUrl()
                val url = SubmitWeiXinEvidenceReq.Urls()
                if (!TextUtils.isEmpty(webUrl)) {
                    url.webUrl = webUrl
                }
                if (!TextUtils.isEmpty(urlItem.bodyUrl)) {
                    url.urlGzhBody = urlItem.bodyUrl!!
                }
                if (!TextUtils.isEmpty(urlItem.detailUrl)) {
                    url.urlGzhDetails = urlItem.detailUrl!!
                }
                list.add(url)
            }
            // Free use is sent only when freeCredit is loaded, even if the caller asked for it.
            val freeUsed = freeCredit != null && useFreeCredit
            val submitWeiXinEvidenceReq = SubmitWeiXinEvidenceReq(
                evidenceName, locationAddress, evidenceDescription, "GZHCZ", list, payType,
                freeUsed, location.latitude, location.longitude
            )
            (presenter.view as? CreateWeiXinEvidenceContract.View)?.showLoadingView(true)
            ApiClient.ApiClientHolder.INSTANCE.api.submitWeiXinEvidence(submitWeiXinEvidenceReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WeiXinEvidencePresenter.SubmitEvidenceObserver(presenter))
        } else {
            AppHelper.showToast("未授权位置信息")
        }
    }

    fun refreshLocation() {
        // Without a current location the label keeps its previous text and visibility.
        if (FzApp.getInstance().currentLocation != null) {
            findViewById<TextView>(id.tvLocation).setText(FzApp.getInstance().currentLocation.address)
            findViewById<TextView>(id.tvLocation).visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * 一个公众号地址输入项, 以及两张截图的文件和上传后的地址。
     */
    class UrlItem(activity: CreateWeiXinEvidenceActivity, view: View) : TextWatcher {
        var imageFile1: File? = null
        var imageFile2: File? = null
        var bodyUrl: String? = null
        var detailUrl: String? = null

        /**
         * Hidden by addUrlItem when the row is added; the first edit turns it into a delete
         * button.
         */
        val previewButton: TextView = view.findViewById(R.id.tvPreview)
        val errorText: TextView = view.findViewById(R.id.tvError)
        val urlInput: EditText = view.findViewById(R.id.editUrl)
        val itemView: View = view

        init {
            previewButton.setOnClickListener(ClearTextClickListener(this))
            urlInput.addTextChangedListener(this)
        }

        fun getUrl(): String {
            return AppHelper.trimmedText(urlInput)
        }

        /**
         * Runs after onTextChanged has hidden the error, so the error reappears for non-empty text
         * without the article prefix and stays hidden for empty text.
         */
        override fun afterTextChanged(s: Editable?) {
            val inputUrl = getUrl()
            if (!TextUtils.isEmpty(inputUrl)) {
                if (!inputUrl.startsWith("https://mp.weixin.qq.com/")) {
                    errorText.text = "无效公众号地址"
                    AppHelper.setVisible(errorText, true)
                }
            }

            // Switches the button to delete on any edit, even one that empties the field.
            previewButton.setText(R.string.delete)
            previewButton.setBackgroundResource(R.drawable.btn_bg_8)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Hides the error on every keystroke so afterTextChanged can decide again from the new
            // text.
            errorText.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * Index of the only row whose screenshots are uploaded and checked.
         */
        const val DEFAULT_INDEX = 0
    }
}
