/*
 * Lets the user photograph evidence with the camera, compress and upload each photo, and submit it
 * as a named record with the current location. takePhoto writes into photoFile, and
 * onActivityResult compresses that file into the compress directory with Luban. addPhotoFile then
 * puts each photo into both photoAdapter and evidenceDetails, keyed by file name, and starts its
 * upload, and onComplete stores the returned URL on the matching detail. submit checks the input
 * and shows the security and free-credit dialogs before submitEvidence, which uploads any photo
 * still lacking a URL before sending the request. handlePhotoEvidenceResult routes the presenter's
 * answer to payment, home or an error dialog.
 */
package com.alrelio.cloud.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.req.CreatePhotoEvidenceReq
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.interfaces.ResultCallback
import com.alrelio.cloud.ui.mvp.contract.CreatePhotoEvidenceContract
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.SecurityDialog
import com.alrelio.cloud.work.SecurityReportIntentService
import com.alrelio.cloud.R

import app.base.BasePresenterActivity
import app.base.Event
import app.ui.listener.CreatePhotoSecondaryClick
import app.ui.listener.CreatePhotoFlagClick
import app.ui.listener.PhotoCompressCallback
import app.ui.listener.PhotoEvidenceListener
import app.ui.listener.PhotoEvidenceDeleteCallback
import app.ui.listener.BackClickListener2
import app.ui.listener.CreatePhotoEvidenceClickListener
import app.ui.adapter.listener.PhotoGridAdapter
import app.mvp.presenter.PhotoEvidencePresenter
import app.upload.PhotoUploadTask
import top.zibin.luban.Luban

import b.z.AppHelper

import java.io.File
import java.math.RoundingMode
import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

import kotlinx.android.synthetic.main.activity_take_photo_evidence.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class CreatePhotoEvidenceActivity : BasePresenterActivity<PhotoEvidencePresenter>(), CreatePhotoEvidenceContract.View, EasyPermissions.PermissionCallbacks,
    TextWatcher, View.OnClickListener, ResultCallback<String> {
    /**
     * The file the camera app writes into. takePhoto sets it before launching the capture,
     * onActivityResult reads it, and it is cleared when the capture left no file behind.
     */
    var photoFile: File? = null
    var photoAdapter: PhotoGridAdapter? = null
    /**
     * Holds one entry per added photo, matched to adapter photos by file name. An entry whose
     * evidenceDetailUrl is empty counts as not yet uploaded in submitEvidence.
     */
    val evidenceDetails = ArrayList<CreatePhotoEvidenceReq.EvidenceDetail>()
    /**
     * Set only when the server reports more than zero remaining free uses, so null means the free
     * path in submit is skipped.
     */
    var freeCredit: FreeCreditRsp.DataBean? = null

    /**
     * Called from onResume and on event code 322, and leaves the location view untouched while no
     * location is known.
     */
    fun showLocation() {
        if (FzApp.getInstance().currentLocation != null) {
            tvLocation!!.text = FzApp.getInstance().currentLocation.address
            tvLocation!!.visibility = View.VISIBLE
        }
    }

    /**
     * The count is the adapter's photo list size shown against 9; while photoAdapter is null the
     * interpolation yields "null/9".
     */
    fun updatePhotoTitle() {
        tvPhotoTitle.text =
            getString(R.string.take_photo_evidence_title, "${photoAdapter?.photos?.size}/9")
    }

    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return R.layout.activity_take_photo_evidence
    }

    override fun initData() {
        textViewRecord.setOnClickListener(CreatePhotoEvidenceClickListener(this))
        tvPayFree.setOnClickListener(PhotoEvidenceListener(this))
        updatePhotoTitle()
        // Clears compressed files left from an earlier session; onDestroy clears the same
        // directory again.
        FileUtils.deleteFilesInDir(getCompressDir())
    }

    override fun finish() {
        super.finish()
    }

    override fun initPresenter() {
        // Registering before the presenter calls start lets a location event posted during startup
        // reach onMessageEvent.
        EventBus.getDefault().register(this)
        super.initPresenter()
        requestLocationPermission()
        (presenter as PhotoEvidencePresenter?)!!.checkPendingRecord()
        (presenter as PhotoEvidencePresenter?)!!.queryFreeCredit()
    }

    override fun handleCheckPendingRecord(result: CommonBooleanResult) {
        // true means the server reports an unfinished record; confirming goes home in mode 2 and
        // closes this screen.
        if (result.data) {
            val dialog = FzAlertDialog.Builder(this)
            dialog.titleText = getString(R.string.tips)
            dialog.message = getString(R.string.msg_you_have_pending_order)
            dialog.okText = getString(R.string.go_and_complete)
            dialog.okListener = View.OnClickListener { goToHomeForNewEvidence(it) }
            dialog.setCancelText(R.string.cancel)
            dialog.show()
        }
    }

    override fun handleFreeCreditRsp(rsp: FreeCreditRsp) {
        // A failed response or zero remaining uses leaves tvPayFree in its current state and
        // freeCredit unchanged.
        if (rsp.isSuccess) {
            if (rsp.data != null && rsp.data.remainingTimes > 0) {
                freeCredit = rsp.data
                AppHelper.setVisible(tvPayFree, true)
            }
        }
    }

    /**
     * Branches on paymentType and free. Any type other than 0 or 1 that is not free opens
     * BuyActivity. A free result goes home in mode 1, even when the type is something else. Type 0
     * or 1 without free shows the price dialog. For example, type 2 with free false leads to
     * BuyActivity, and type 1 with free false shows the merchant-balance message.
     */
    override fun handlePhotoEvidenceResult(rsp: SubmitEvidenceRsp) {
        if (rsp.isSuccess) {
            val evidenceId = rsp.data.evidenceId
            SecurityReportIntentService.start(this, rsp.data.parentOrderNumber)
            // 处理支付相关
            val paymentType = rsp.data.paymentType
            if (paymentType != 1 && paymentType != 0 && !rsp.data.free) {
                val payVO = rsp.data.payVO
                BuyActivity.startPhotoRecharge(
                    this, payVO, evidenceId,
                    rsp.data.price, evidenceDetails.size
                )
                super.finish()
            } else if (rsp.data.free) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("key_mode", 1)
                intent.putExtra("key_evidence_Id", evidenceId)
                startActivity(intent)
                finish()
            } else {
                val price = rsp.data.price
                val paymentType1 = rsp.data.paymentType
                val okListener = View.OnClickListener { goToEvidenceHome(rsp, it) }
                // Rounds half-up to two places for display, so a price of 1.005 is shown as 1.01.
                val setScale = price.setScale(2, RoundingMode.HALF_UP)
                val message: String
                if (paymentType1 == 1) {
                    message = getString(
                        R.string.msg_will_pay_with_merchant_balance,
                        setScale.toPlainString()
                    )
                } else {
                    message = getString(
                        R.string.msg_will_pay_with_merchant_balance_monthly,
                        setScale.toPlainString()
                    )
                }
                val builder = FzAlertDialog.Builder(this)
                builder.titleText = ""
                builder.message = message
                builder.cancelable = true
                builder.okText = "我知道了"
                builder.okListener = okListener
                builder.build().show()
            }
        } else {
            // Code 403003 gets a dialog that offers paying in person through
            // CreatePhotoSecondaryClick or opening the contact page; any other failure shows only
            // the server message.
            if (rsp.code != null && rsp.code == 403003) {
                val cancelListener = View.OnClickListener { openContactUs(it) }
                val builder = FzAlertDialog.Builder(this)
                builder.titleText = ""
                builder.message = "很抱歉商户账户余额不足，无法扣款，请联系管理员或者客服."
                builder.cancelable = true
                builder.okText = "我自己付款"
                builder.okListener = CreatePhotoSecondaryClick(this)
                builder.cancelText = "联系客服"
                builder.cancelListener = cancelListener
                builder.build().show()
            } else {
                AppHelper.showToast(rsp.message)
            }
        }
    }

    override fun initView() {
        setStatusBarTheme(true)
        AppHelper.setBold(tvName)
        titleBar!!.backImage.setOnClickListener(BackClickListener2(this))
        var text = editName
        val clearError = tvError1
        // The 4 passed here is the same minimum name length that submit enforces.
        AppHelper.watchInput(
            text!!,
            4,
            getString(R.string.edit_name_limit),
            clearError,
            this
        )
        editDesc.addTextChangedListener(this)
        //adapter 或者数据初始化
        photoAdapter = PhotoGridAdapter(this, this, PhotoEvidenceDeleteCallback(this))
        // Photos are laid out three per row.
        photoList!!.layoutManager = GridLayoutManager(this, 3)
        photoList!!.adapter = photoAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 102 is the request code used by takePhoto. The existence check covers a camera app that
        // returns OK without writing the file.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (FileUtils.isFileExists(photoFile)) {
                val file = photoFile
                if (file != null) {
                    val log = "compressPhotoV2: ${file.name}"
                    Log.d(
                        "CreatePhotoEvidenceActivity",
                        log
                    )
                    LogUtils.file("CreatePhotoEvidenceActivity", log)
                    // Luban leaves files under 300 KB uncompressed and writes its output into the
                    // compress directory; PhotoCompressCallback receives the result together with
                    // the original file.
                    Luban.with(this).load(file).ignoreBy(300).setTargetDir(getCompressDir())
                        .setCompressListener(PhotoCompressCallback(this, file)).launch()
                }
            } else {
                photoFile = null
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        // Every view given this listener starts the permission check and capture flow.
        checkCameraAndCapture()
    }

    /**
     * Linear scan that returns the first detail whose fileName equals name, or null if none
     * matches, so duplicate names always resolve to the earliest entry.
     */
    fun findDetailByName(name: String): CreatePhotoEvidenceReq.EvidenceDetail? {
        val iterator = evidenceDetails.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (name == next.fileName) {
                return next
            }
        }
        return null
    }

    /**
     * Upload callback. Details store only the base file name, so the path is reduced with
     * File(path).name before the lookup. A visible loading dialog means submitEvidence is waiting
     * on this upload, so it hides the dialog and calls submitEvidence(1, false) again, which
     * either uploads the next photo without a URL or sends the request.
     */
    override fun onComplete(fileName: String?, nonDnsUrl: String?) {
        val path = fileName as String?
        val url = nonDnsUrl as String?
        if (path != null) {
            val detail = findDetailByName(File(path).name)
            if (detail != null) {
                detail.evidenceDetailUrl = url
            }
        }
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            showLoading(false)
            submitEvidence(1, false)
        }
    }

    public override fun onDestroy() {
        // The isRegistered guard keeps unregister from running for an instance that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        FileUtils.deleteFilesInDir(getCompressDir())
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(evt: Event) {
        if (evt.code == 322) {
            showLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        AppHelper.showToast("需要的核心权限拒绝将会无法完成拍照存证")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // 405 starts the app services; any other code, including the camera request code 100,
        // retries the capture.
        if (requestCode == 405) {
            startAppServices()
        } else {
            checkCameraAndCapture()
        }
    }

    override fun onResume() {
        super.onResume()
        showLocation()
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun createPresenter(): PhotoEvidencePresenter {
        return PhotoEvidencePresenter()
    }

    /**
     * Creates only the last directory level under externalCacheDir and returns its path, which
     * both Luban and the cleanup calls use.
     */
    fun getCompressDir(): String {
        val dir = File(
            externalCacheDir,
            "compress"
        )
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir.path
    }

    override fun showLoadingView(isLoading: Boolean) {
        showLoading(isLoading)
    }

    /**
     * Opens home in mode 1 for the just-created evidence id and closes this screen.
     */
    private fun goToEvidenceHome(rsp: SubmitEvidenceRsp, v: View) {
        val evidenceId = rsp.data.evidenceId
        val intent = Intent(this@CreatePhotoEvidenceActivity, HomeActivity::class.java)
        intent.putExtra("key_mode", 1)
        intent.putExtra("key_evidence_Id", evidenceId)
        startActivity(intent)
        finish()
    }

    /**
     * Opens home in mode 2 with evidence id 0 so the user can complete the pending record.
     */
    private fun goToHomeForNewEvidence(v: View) {
        val intent = Intent(this@CreatePhotoEvidenceActivity, HomeActivity::class.java)
        intent.putExtra("key_mode", 2)
        intent.putExtra("key_evidence_Id", 0L)
        startActivity(intent)
        finish()
    }

    private fun openContactUs(v: View) {
        val title = getString(R.string.contact_us)
        val urlToOpen = "http://static.example/contact"
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("key_url", urlToOpen)
        intent.putExtra("key_title", title)
        startActivity(intent)
        finish()
    }

    /**
     * The checks run in order: empty name, name shorter than 4 characters, no photos. Only then
     * does the security dialog appear. When freeCredit exists and useFreeCharge is set, the free
     * offer requires remaining uses to be at least the photo count; with 3 remaining and 4 photos
     * the user sees the over-limit toast instead. Otherwise it submits with type 1 and no free
     * use.
     */
    fun submit(useFreeCharge: Boolean) {
        if (TextUtils.isEmpty(AppHelper.trimmedText(editName))) {
            AppHelper.showError(tvError1, getString(R.string.please_input_evidence_name))
            return
        } else if (AppHelper.trimmedText(editName).length < 4) {
            AppHelper.showError(tvError1, getString(R.string.edit_name_limit))
            return
        }
        if (evidenceDetails.isEmpty()) {
            AppHelper.showToast("请添加照片")
            return
        }
        val commonDialog = SecurityDialog(
            this,
            object : SecurityDialog.SecurityCallBack {
                override fun confirmSecurity(isPass: Boolean) {
                    if (isPass) {
                        if (freeCredit != null && useFreeCharge) {
                            if (freeCredit!!.remainingTimes >= evidenceDetails.size) {
                                // The compared literals are fixed, so the middle branch, which
                                // counts per photo, is the one that runs.
                                val message: String =
                                    if ("PZCZ" == "SJLP") {
                                        String.format(
                                            "系统为你提供%d次免费机会, 目前可用次数%d次(限制10分钟以内, 超过10分钟需要全部自付.))",
                                            freeCredit!!.times,
                                            freeCredit!!.remainingTimes
                                        )
                                    } else if ("PZCZ" == "PZCZ") {
                                        String.format(
                                            "系统为你提供%d张免费机会, 目前可用张数%d张",
                                            freeCredit!!.times,
                                            freeCredit!!.remainingTimes
                                        )
                                    } else {
                                        String.format(
                                            "系统为你提供%d次免费机会, 目前可用次数%d次",
                                            freeCredit!!.times,
                                            freeCredit!!.remainingTimes
                                        )
                                    }
                                val builder = FzAlertDialog.Builder(this@CreatePhotoEvidenceActivity)
                                builder.titleText = ""
                                builder.message = message
                                builder.cancelable = true
                                builder.okText = "免费使用"
                                // The actual submission with the free flag is left to
                                // CreatePhotoFlagClick.
                                builder.okListener =
                                    CreatePhotoFlagClick(this@CreatePhotoEvidenceActivity, useFreeCharge)
                                builder.build().show()

                            } else {
                                AppHelper.showToast(
                                    String.format(
                                        "您还剩余%d张免费机会, 此次已超出限额",
                                        freeCredit!!.remainingTimes
                                    )
                                )
                            }
                        } else {
                            submitEvidence(1, false)
                        }
                    }
                }
            })
        commonDialog.show()
    }

    fun checkCameraAndCapture() {
        // With camera permission granted, the dialog is created first so that isSecure can be
        // read. When isSecure is true the photo is taken at once; otherwise the dialog must pass
        // first. Without permission the request uses code 100, and a grant comes back through
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            val dialog = SecurityDialog(
                this,
                object : SecurityDialog.SecurityCallBack {
                    override fun confirmSecurity(isPass: Boolean) {
                        if (isPass) {
                            takePhoto()
                        }
                    }
                })
            dialog.create()
            if (!dialog.isSecure) {
                dialog.show()
            } else {
                takePhoto()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                "需要权限",
                100,
                Manifest.permission.CAMERA
            )
        }
    }

    fun takePhoto() {
        try {
            //隐式调用相机
            val startCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            //指定后置摄像头为默认摄像头
            startCameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0)
            startCameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", false)
            // A millisecond timestamp names the file, and an existing file with that name is
            // deleted before reuse.
            val file = File(externalCacheDir?.path, "${System.currentTimeMillis()}.jpg")
            if (file.exists()) {
                val log = "onTakePhotoClick: delete file ${file.delete()}"
                Log.d("CreatePhotoEvidenceActivity", log)
                LogUtils.file("CreatePhotoEvidenceActivity", log)
            }
            photoFile = file
            // The authority has to match a FileProvider declared for this app, and getUriForFile
            // throws if the file lies outside its configured paths; that exception is caught below
            // and shown as a toast.
            val photoUri =
                FileProvider.getUriForFile(this, "com.alrelio.cloud.file_provider", file)
            // These flags let the camera app write the image through the content URI.
            startCameraIntent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            startCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            Log.d(
                "CreatePhotoEvidenceActivity",
                "pickPhoto: ${Thread.currentThread().name}"
            )
            startActivityForResult(startCameraIntent, 102)
        } catch (e: Exception) {
            AppHelper.showToast(e.message)
        }
    }

    /**
     * Requires a location with a non-empty address. The loop stops at the first detail without a
     * URL, uploads that photo and returns without sending, so willRequest is set only once every
     * detail has a URL. With three photos and the second not yet uploaded, this call uploads the
     * second, and onComplete calls back in to send. first throws if no adapter photo has the
     * detail's file name.
     */
    fun submitEvidence(type: Int, useFree: Boolean) {
        val location = FzApp.getInstance().currentLocation
        if (location != null && !TextUtils.isEmpty(location.address)) {
            var willRequest: List<CreatePhotoEvidenceReq.EvidenceDetail>? = null
            val iterator = evidenceDetails.listIterator()
            while (true) {
                if (!iterator.hasNext()) {
                    willRequest = evidenceDetails
                    break
                }
                val next = iterator.next()
                if (!TextUtils.isEmpty(next.evidenceDetailUrl)) {
                    continue
                }
                // 还有照片未上传完成, 先上传, 上传完成后在 onComplete 中重新提交
                val path = photoAdapter!!.photos.first { it.name == next.fileName }.path
                // shown before the upload starts, so a fast upload's onComplete finds it
                showLoading(true)
                PhotoUploadTask.uploadPhoto(path, this@CreatePhotoEvidenceActivity)
                break
            }
            if (willRequest == null) {
                return
            }
            // The free flag holds only if useFree is set and the remaining uses cover every photo,
            // so 2 remaining and 3 photos send false.
            val photoEvidenceReq = CreatePhotoEvidenceReq(
                AppHelper.trimmedText(editName),
                location.address,
                AppHelper.trimmedText(editDesc),
                willRequest,
                type,
                (freeCredit?.remainingTimes ?: 0) >= willRequest.size && useFree,
                location.latitude,
                location.longitude
            )
            (this.presenter as PhotoEvidencePresenter).submitPhotoEvidence(photoEvidenceReq)
        } else {
            // Shown when there is no location or its address is empty; nothing is submitted.
            AppHelper.showToast("未授权位置信息")
        }
    }

    companion object {
        val DEFAULT_CODE = 0

        /**
         * A null photo only refreshes the title. A non-null photo goes into the adapter and gets a
         * detail with no URL and the file's size, and its upload starts right away, so most photos
         * are uploaded before submit runs.
         */
        fun addPhotoFile(
            instance: CreatePhotoEvidenceActivity,
            photo: File?
        ) {
            if (photo != null) {
                if (instance.photoAdapter != null) {
                    instance.photoAdapter!!.addPhotoFile(photo)
                }
                instance.evidenceDetails.add(
                    CreatePhotoEvidenceReq.EvidenceDetail(
                        photo.name,
                        null,
                        photo.length()
                    )
                )
                // onComplete later fills in the URL for this detail by matching photo.name.
                PhotoUploadTask.uploadPhoto(photo.path, instance)
            }
            instance.updatePhotoTitle()
        }
    }
}
