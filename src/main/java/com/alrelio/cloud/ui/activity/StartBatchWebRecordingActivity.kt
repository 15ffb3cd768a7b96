/*
 * Lets the user pick an xls or xlsx file of URLs, checks it with the server, then submits it as a
 * batch web recording. The submit result leads to payment, a balance notice or closing the screen.
 * onActivityResult uploads the picked file to checkUrlList and keeps it in selectedFile, and
 * uploadRecording later sends that same file with an order count to submitBatchWebRecord. Both
 * requests run on the io scheduler and deliver on the main thread to callbacks built around the
 * presenter, while the handle methods turn outcomes into dialogs or toasts. The evidence type sent
 * each time is read live from the checkType1 checkbox, not from the intent value.
 */
package com.alrelio.cloud.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.base.BasePresenterActivity
import app.mvp.presenter.WebRecordingPresenter
import app.network.ApiClient
import app.ui.listener.BatchRecordClickListener
import app.ui.listener.BatchRecordDoneClickListener
import app.ui.listener.BatchRecordingContactClickListener
import app.ui.listener.BatchRecordingOpenListener
import app.ui.listener.BatchRecordingStartListener
import app.ui.listener.FilePickerClickListener
import app.ui.listener.SecurityDialogClickListener
import app.ui.listener.StartBatchCheckChangedListener
import app.ui.listener.StartBatchTemplateDownloadClick
import app.ui.listener.StartBatchWebRecordingCheckListener
import app.ui.listener.BatchRecordingCloseClickListener
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.CheckUrlResult
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.ui.mvp.contract.StartWebRecordingContract
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.work.SecurityReportIntentService
import com.alrelio.cloud.R
import b.z.AppHelper
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pub.devrel.easypermissions.EasyPermissions
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class StartBatchWebRecordingActivity : BasePresenterActivity<WebRecordingPresenter>(), EasyPermissions.PermissionCallbacks,
    StartWebRecordingContract.View {
    /**
     * Set from the key_evidence_type intent extra in initView and read by initData to choose which
     * checkbox starts checked; any value other than WYCZ, including null, checks checkType2.
     */
    private var evidenceType: String? = null
    /**
     * Assigned from the picked Uri before the extension check, so a pick with another extension
     * still replaces it; uploadRecording refuses to submit while it is null.
     */
    var selectedFile: File? = null
    /**
     * Calls setFullscreenLayout for its side effect before returning the layout id.
     */
    override fun getLayoutId() =
        setFullscreenLayout().run { R.layout.activity_start_batch_web_recording }

    /**
     * Derived from the checkbox at call time: checkType1 checked gives WYCZ, anything else WYLP,
     * so both uploads send whatever is ticked at that moment.
     */
    fun getEvidenceType() = if (findViewById<AppCompatCheckBox>(R.id.checkType1).isChecked) "WYCZ" else "WYLP"

    /**
     * Uses evidenceType, which initView fills from the intent, to preset the two checkboxes before
     * wiring listeners.
     */
    override fun initData() {
        if(evidenceType == "WYCZ") {
            findViewById<AppCompatCheckBox>(R.id.checkType1).isChecked = true
            findViewById<AppCompatCheckBox>(R.id.checkType2).isChecked = false
        }else{
            findViewById<AppCompatCheckBox>(R.id.checkType1).isChecked = false
            findViewById<AppCompatCheckBox>(R.id.checkType2).isChecked = true
        }
        findViewById<AppCompatCheckBox>(R.id.checkType1).setOnCheckedChangeListener(
            StartBatchCheckChangedListener(
                this
            )
        )
        findViewById<AppCompatCheckBox>(R.id.checkType2).setOnCheckedChangeListener(
            StartBatchWebRecordingCheckListener(this)
        )
        findViewById<TextView>(R.id.tvUpload).setOnClickListener(FilePickerClickListener(this))
        findViewById<TextView>(R.id.tvPay).setOnClickListener(SecurityDialogClickListener(this))
        findViewById<TextView>(R.id.tvInstruction).setOnClickListener(BatchRecordingOpenListener(this))
        findViewById<TextView>(R.id.tvDownload).setOnClickListener(StartBatchTemplateDownloadClick.instance)
    }

    override fun initPresenter() {
        super.initPresenter()
        // uploadRecording refuses to submit without a current location that has an address, so
        // location permission is requested as soon as the presenter is ready.
        requestLocationPermission()
    }

    override fun initView() {
        setStatusBarTheme(true)
        AppHelper.setBold(findViewById<TextView>(R.id.tvTitle))
        val bundle = intent
        if (bundle != null) this.evidenceType = bundle.getStringExtra("key_evidence_type")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles request code 100 with RESULT_OK and a non-null Intent; a cancelled pick
        // leaves selectedFile and the shown file name untouched.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            var uri: Uri? = null
            uri = data.data
            if (uri != null) {
                selectedFile = UriUtils.uri2File(uri)
                selectedFile?.let {
                    val ext = FileUtils.getFileExtension(it)
                    // Check the file type
                    if ("xls".equals(ext, ignoreCase = true) || "xlsx".equals(ext, ignoreCase = true)) {
                        val tvFileType = findViewById<TextView>(R.id.tvFileName)
                        tvFileType.text = selectedFile?.name
                        val presenter = presenter as WebRecordingPresenter
                        val evidenceType = getEvidenceType()
                        // Shows loading before the request; nothing in this method hides it again.
                        presenter.view?.showLoadingView(true)
                        // Create a file body
                        val fileBody = RequestBody.create(MediaType.parse("video/mp4"), it)
                        val part: MultipartBody.Part =
                            MultipartBody.Part.createFormData("file", it.name, fileBody)
                        // The evidence type travels as its own form part beside the file part
                        // named file.
                        val evidenceTypePart = RequestBody.create(MediaType.parse("multipart/form-data"), evidenceType)

                        ApiClient.ApiClientHolder.INSTANCE.api.checkUrlList(evidenceTypePart, part)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(WebRecordingPresenter.CheckUrlCallback(presenter))
                    } else {
                        AppHelper.showToast("文件格式错误，请选择excel文件上传")
                    }
                }
            }
        }
    }

    /**
     * Chooses one of three dialogs: a count of accepted URLs with a button that starts recording,
     * a rejection when successList is null or empty, or the server message on failure. For example
     * five entries in successList put 5 into msg_find_x_correct_urls.
     */
    override fun handleCheckFileResult(result: CheckUrlResult) {
        if (result.isSuccess) {
            if (result.data != null && result.data.successList != null && result.data.successList.size > 0) {
                val msg = getString(R.string.msg_find_x_correct_urls, result.data.successList.size)
                FzAlertDialog.Builder(this).run {
                    setTitle(R.string.tips)
                    message = msg
                    setOkButton("开始取证", BatchRecordingStartListener(this@StartBatchWebRecordingActivity))
                    show()
                }.apply { setCancelable(true); setCanceledOnTouchOutside(true) }
            } else {
                FzAlertDialog.Builder(this).run {
                    setTitle(R.string.tips)
                    message = "检测到有不符合取证规范的数据， 请重新上传"
                    setOkButton(R.string.confirm, null)
                    show()
                }.apply { setCancelable(true); setCanceledOnTouchOutside(true) }
            }
        } else {
            FzAlertDialog.Builder(this).run {
                setTitle(R.string.tips)
                message = result.message
                setOkButton(R.string.confirm, null)
                show()
            }.apply { setCancelable(true); setCanceledOnTouchOutside(true) }
        }
    }

    /**
     * Only acts when data is true, offering a button to the pending order; false shows nothing.
     */
    override fun handleCheckPendingRecord(rsp: CommonBooleanResult) {
        if (rsp.data) {
            FzAlertDialog.Builder(this).run {
                titleText = getString(R.string.tips)
                message = getString(R.string.msg_you_have_pending_order)
                setOkButton(getString(R.string.go_and_complete), BatchRecordDoneClickListener(this@StartBatchWebRecordingActivity))
                setCancelText(R.string.cancel)
                show()
            }
        }
    }

    /**
     * Every success first hands the parent order number to SecurityReportIntentService. Then a
     * non-free order whose paymentType is neither 0 nor 1 goes to BuyActivity, a free order just
     * closes, and the rest get a balance notice.
     */
    override fun handleSubmitWebRecordingResult(rsp: SubmitEvidenceRsp) {
        if (rsp.isSuccess) {
            val orderNo = rsp.data.parentOrderNumber
            SecurityReportIntentService.start(this, orderNo)
            if (rsp.data.paymentType != 1
                && rsp.data.paymentType != 0
                && !rsp.data.free
            ) {
                toBuyActivity(rsp.data.payVO, rsp.data.price)
            } else if (rsp.data.free) {
                finish()
            } else {
                // Here paymentType is 0 or 1: 1 picks the balance text, 0 the monthly text. Price
                // is rounded half up to two places, so 12.345 shows as 12.35.
                val message: String = if (rsp.data.paymentType == 1) {
                    getString(
                        R.string.msg_will_pay_with_merchant_balance,
                        rsp.data.price.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    )
                } else {
                    getString(
                        R.string.msg_will_pay_with_merchant_balance_monthly,
                        rsp.data.price.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    )
                }
                FzAlertDialog.Builder(this).run {
                    titleText = ""
                    this.message = message
                    cancelable = true
                    setOkButton("我知道了", BatchRecordingCloseClickListener(this@StartBatchWebRecordingActivity))
                    build()
                }.show()
            }
        } else {
            // Code 403003 gets a dialog offering to pay personally or contact support; every other
            // failure only toasts the server message.
            if (rsp.code == 403003) {
                FzAlertDialog.Builder(this).run {
                    titleText = ""
                    message = "很抱歉商户账户余额不足，无法扣款，请联系管理员或者客服."
                    cancelable = true
                    setOkButton("我自己付款", BatchRecordClickListener(this@StartBatchWebRecordingActivity))
                    setCancelButton("联系客服", BatchRecordingContactClickListener(this@StartBatchWebRecordingActivity))
                    build()
                }.show()
            } else {
                AppHelper.showToast(rsp.message)
            }
        }
    }

    /**
     * Stops with a toast when there is no location with a non-empty address, or when no file was
     * picked. Otherwise it sends the stored file, the current checkbox evidence type and
     * orderCount as a decimal string, e.g. 3 becomes "3".
     */
    fun uploadRecording(orderCount: Int) {
        if (FzApp.getInstance().currentLocation == null || TextUtils.isEmpty(FzApp.getInstance().currentLocation.address)) {
            AppHelper.showToast("未授权位置信息")
            return
        }
        if (selectedFile == null) {
            AppHelper.showToast("请根据模板文件上传网址文件")
            return
        }
        selectedFile?.let {
            val presenter = presenter as WebRecordingPresenter
            val evidenceType = getEvidenceType()
            presenter.view?.showLoadingView(true)
            val fileBody = RequestBody.create(MediaType.parse("video/mp4"), it)
            val part: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", it.name, fileBody)
            val evidenceTypePart = RequestBody.create(MediaType.parse("multipart/form-data"), evidenceType)
            val orderCountStr = RequestBody.create(MediaType.parse("multipart/form-data"), orderCount.toString())
            // The result reaches BatchSubmitCallback around the presenter on the main thread.
            ApiClient.ApiClientHolder.INSTANCE.api.submitBatchWebRecord(evidenceTypePart, orderCountStr, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WebRecordingPresenter.BatchSubmitCallback(presenter))
        }
    }

    /**
     * Request codes 405 and 408 each get their own toast; other codes are ignored.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        when (requestCode) {
            405 -> {
                AppHelper.showToast("未授权位置信息")
            }
            408 -> {
                AppHelper.showToast("未授权存储权限")
            }
        }
    }


    /**
     * Either grant, 405 or 408, triggers the same location request that uploadRecording depends
     * on.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        when (requestCode) {
            405 -> {
                FzApp.getInstance().requestLocation()
            }
            408 -> {
                FzApp.getInstance().requestLocation()
            }
        }
    }

    override fun createPresenter(): WebRecordingPresenter {
        return WebRecordingPresenter()
    }

    /**
     * Passes 0 and the current evidence type to BuyActivity, then finishes so back does not return
     * here.
     */
    private fun toBuyActivity(vo: SubmitEvidenceRsp.DataBean.PayBean, price: BigDecimal) {
        BuyActivity.startWithCustomType(this, vo, 0, price, getEvidenceType())
        finish()
    }

    companion object {
        const val defaultCode: Int = 0
    }
    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }
}
