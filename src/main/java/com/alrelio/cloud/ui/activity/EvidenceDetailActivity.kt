/*
 * Shows one evidence record that is fetched by id, and drives the notarization, certificate-order
 * and payment steps that start from it. loadEvidenceDetail fills in the whole screen from one
 * response: the cleanliness report, the notarization state, the evidence info, the chain info and
 * a preview pager. It also stores the record in evidenceDetailData, which loadPayInfo reads later,
 * so a payment lookup does nothing until a detail load has succeeded. Each network call runs on
 * the io scheduler, is observed on the main thread and registers its Disposable through
 * addDisposable. Each payment response ends in one of three ways: the purchase screen is opened, a
 * balance confirmation dialog is shown, or routeByEvidenceType moves on or reloads the details.
 */
package com.alrelio.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.bean.req.EvidenceListReq
import com.alrelio.cloud.bean.req.OutCertificateOrderReq
import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.task.TaskManager
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.R

import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.base.BaseActivity
import app.ui.listener.ContactUsClickListener2
import app.ui.listener.CopyTextClickListener
import app.ui.listener.CopyTextClickListener2
import app.ui.listener.DownloadMaterialListener
import app.ui.listener.EditExpressClickListener
import app.ui.listener.EvidenceDetailActionClick
import app.ui.listener.EvidenceDetailCloseListener
import app.ui.listener.EvidenceDetailContactClick
import app.ui.listener.EvidenceDetailCopyClick
import app.ui.listener.EvidenceDetailPreviewClick
import app.ui.listener.EvidenceDetailRetryListener
import app.ui.listener.EvidenceDetailServiceClick
import app.ui.listener.EvidenceDetailTypeTwoClick
import app.ui.listener.EvidenceIdsClickListener
import app.ui.listener.EvidenceItemClickListener
import app.ui.listener.EvidenceOpenClickListener
import app.ui.listener.EvidencePageChangeListener
import app.ui.listener.EvidenceStatusClickListener
import app.ui.listener.EvidenceTypeClickListener
import app.ui.listener.HidePreviewClickListener
import app.ui.listener.PreviewNextClickListener
import app.ui.listener.PreviousPageListener
import app.ui.listener.SaveEvidenceImageRunnable
import app.ui.adapter.listener.ViewListPagerAdapter
import app.upload.UploadWorker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 证据详情页面：展示证据相关信息，可申请公证、下单出证；未上链的证据可以立即上链
 */
class EvidenceDetailActivity : BaseActivity() {
    /** 证据Id */
    @JvmField
    var evidenceId: Long = 0

    /** 证据详情信息 */
    @JvmField
    var evidenceDetailData: EvidenceDetailRsp.DataBean? = null

    /** 为 true 时显示公证相关区域并隐藏底部按钮 */
    var extraFlag: Boolean = false

    /**
     * Supplies the layout whose view ids every findViewById call in this class looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_evidence_detail
    }

    override fun initPresenter() {

    }

    /**
     * Reads the id from the same extra key that start() writes. If the extra is missing, the id
     * falls back to 0 and that value is still sent to the detail request.
     */
    override fun initData() {
        evidenceId = intent.getLongExtra("key_evidence_Id", 0L)
        loadEvidenceDetail(evidenceId)
    }

    /**
     * Sets up the static wiring only: the click listeners and the placeholder chain texts.
     * Everything that depends on the record is filled in later by loadEvidenceDetail. extraFlag is
     * read here but is used only inside the response callbacks.
     */
    override fun initView() {
        extraFlag = intent.getBooleanExtra("key_extra_flag", false)
        // The bottom button, both copy buttons and the preview item share the single clickListener
        // instance, so whatever it does must tell these views apart by the view it receives.
        findViewById<TextView>(R.id.aed_bottom_btn).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.aed_chain_id_copy_tv).setOnClickListener(clickListener)
        findViewById<TextView>(R.id.aed_hash_code_copy_tv).setOnClickListener(clickListener)
        findViewById<ConstraintLayout>(R.id.aed_preview_item).setOnClickListener(clickListener)
        // Shows placeholder text until showChainInfo replaces it. That only happens when the first
        // detail entry has chain info, so records without it keep this text.
        findViewById<TextView>(R.id.aed_chain_id_tv).text =
            getString(R.string.blockchain_id_x, getString(R.string.no_text_tips1))
        findViewById<TextView>(R.id.aed_hash_code_tv).text =
            getString(R.string.file_hash_code_x, getString(R.string.no_text_tips1))
        findViewById<AppCompatImageView>(R.id.aed_close_preview_img).setOnClickListener(
            HidePreviewClickListener(this)
        )
        findViewById<ImageView>(R.id.aed_vp_left_arrow_iv).setOnClickListener(
            PreviousPageListener(
                this
            )
        )
        findViewById<ImageView>(R.id.aed_vp_right_arrow_iv).setOnClickListener(
            PreviewNextClickListener(this)
        )
        findViewById<View>(R.id.btnApplyNotarization).setOnClickListener(
            EditExpressClickListener(
                this
            )
        )
        // DownloadMaterialListener.INSTANCE is one shared listener object, not a new one per
        // screen.
        findViewById<View>(R.id.tvDL).setOnClickListener(DownloadMaterialListener.INSTANCE)

    }

    /**
     * This property initializer runs when the activity object is constructed, so the listener
     * already exists when initView attaches it.
     */
    var clickListener: View.OnClickListener = EvidenceDetailActionClick(this)

    /**
     * Requests the record for evidenceId and renders it section by section in onSuccess. A success
     * response updates evidenceDetailData and the view states. Code 403001 opens a dialog that
     * shows the server message. Any other failure shows that message as a toast. The method is
     * also called again after a re-application succeeds and from routeByEvidenceType, so each
     * section sets both the shown and hidden state of its views rather than relying on the layout
     * defaults.
     */
    fun loadEvidenceDetail(evidenceId: Long) {
        ApiClient.ApiClientHolder.INSTANCE.api.evidenceInfo(evidenceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<Any?>() {

                override fun showError(message: String) {
                    b.z.AppHelper.showToast(message)
                }

                override fun onSuccess(t: Any?) {
                    // The response arrives untyped and is cast here. A non-null payload of another
                    // type would throw ClassCastException. A null payload ends the callback
                    // without touching the UI.
                    val data = t as EvidenceDetailRsp?
                    if (data == null) {
                        return
                    }
                    if (data.isSuccess) {
                        // Stored for loadPayInfo, which reads the evidence type code from it and
                        // returns early while this field is still null.
                        evidenceDetailData = data.data

                        // 查看没有清洁度报告则隐藏
                        val evCleaReportInfoDto: EvidenceDetailRsp.DataBean.CleanlinessReportDataBean? =
                            data.data.cleanlinessReport
                        // The cleanliness report row is shown only when the response carries a
                        // report. In that case its chain id, hash and download rows each get a
                        // listener built from the report's own values.
                        if (evCleaReportInfoDto == null) {
                            b.z.AppHelper.setVisible(findViewById<View>(R.id.aed_clean_report_item), false)
                        } else {
                            b.z.AppHelper.setVisible(findViewById<View>(R.id.aed_clean_report_item), true)
                            // 区块链ID
                            val evId = evCleaReportInfoDto.evId
                            findViewById<TextView>(R.id.tvChainId1).text =
                                getString(R.string.blockchain_id_x, evCleaReportInfoDto.evId)
                            // 区块链ID：点击复制
                            findViewById<TextView>(R.id.tvChainId1).setOnClickListener(
                                EvidenceDetailCopyClick(evId, this@EvidenceDetailActivity)
                            )
                            // 证据HASH码：点击复制
                            val evHash = evCleaReportInfoDto.evHash
                            findViewById<TextView>(R.id.tvHashCode2).text =
                                getString(R.string.file_hash_code_x, evCleaReportInfoDto.evHash)
                            findViewById<TextView>(R.id.tvHashCode2).setOnClickListener(
                                CopyTextClickListener2(
                                    evHash,
                                    this@EvidenceDetailActivity
                                )
                            )
                            // 下载数字证据清洁度报告
                            val reportUrl = evCleaReportInfoDto.reportUrl
                            findViewById<TextView>(R.id.tvDownload1).setOnClickListener(
                                CopyTextClickListener(
                                    reportUrl
                                )
                            )
                        }
                        var stateStr: String? = null
                        val noatrizationApply: EvidenceDetailRsp.DataBean.NotarizationApplyDataBean? =
                            data.data.notarizationApply
                        // A missing application and statuses 1 through 5 each set their own
                        // literal here. Any other status code, such as 6, shows the fixed
                        // "approval passed, application complete" text.
                        if (noatrizationApply == null) {
                            stateStr = ""
                        } else when (noatrizationApply.status) {
                            1 -> stateStr = ""
                            2 -> stateStr = ""
                            3 -> stateStr = ""
                            4 -> stateStr = ""
                            5 -> stateStr = ""
                            else -> stateStr = "材料审核通过，完成申请"
                        }
                        findViewById<TextView>(R.id.tvNotarizationState).text = stateStr
                        // aed_item6 follows extraFlag directly: it is shown only when the screen
                        // was started with the flag set.
                        b.z.AppHelper.setVisible(findViewById<View>(R.id.aed_item6), extraFlag)
                        var noteStr: String? = null
                        // The also block runs only when notarizationApply is non-null, and it
                        // fills noteStr from the status. also returns its receiver, so comparing
                        // the result with null tests whether an application exists. The null case
                        // hides the note, and the else branch styles the button.
                        if (data.data.notarizationApply?.also {
                                val status = it.status
                                when (status) {
                                    1 ->
                                        noteStr = ""

                                    // Status 3 builds a note that asks the user to download and
                                    // mail the materials, followed by the notary office address
                                    // taken from the record.
                                    3 ->
                                        noteStr = StringBuilder("请下载填写材料，并邮寄到公证处\n")
                                            .append("公证处收件地址: ${it.address}\n\n")
                                            .append("")
                                            .toString()

                                    // Statuses 2 and 5 show remark text supplied by the server as
                                    // it is. Status 4 joins the courier name, a newline and the
                                    // courier number.
                                    2 -> noteStr = it.expectRemark

                                    4 -> noteStr = (""
                                            + it.expressName
                                            + '\n').toString() + ("" + it.expressNumber)

                                    5 -> noteStr = it.meansRemark

                                    // Status 6 puts the "certificate is being mailed" line before
                                    // the return courier name and number.
                                    6 -> noteStr = StringBuilder("公证书正在邮寄\n").append(
                                        ("" + it.retExpressName
                                                + '\n').toString() + ("" + it.retExpressNumber)
                                    ).toString()

                                    else -> noteStr = ""
                                }
                            } == null) {
                            // With no application at all, the apply button is shown only in
                            // extraFlag mode, and the note row stays hidden.
                            b.z.AppHelper.setVisible(findViewById<View>(R.id.btnApplyNotarization), extraFlag)
                            b.z.AppHelper.setVisible(findViewById<TextView>(R.id.tvNotarizationNote), false)
                        } else {
                            // Status 3 shows the apply button together with the material-download
                            // link. Status 5 shows the button without the link. Every other status
                            // hides both. applyNotarization treats a button status of 5 as a
                            // re-application rather than a new certificate order.
                            when (data.data.notarizationApply.status) {
                                3 -> {
                                    findViewById<TextView>(R.id.btnApplyNotarization).text =
                                        ""
                                    b.z.AppHelper.setVisible(findViewById<View>(R.id.btnApplyNotarization), true)
                                    // 下载材料
                                    b.z.AppHelper.setVisible(findViewById<View>(R.id.tvDL), true)
                                }
                                5 -> {
                                    findViewById<TextView>(R.id.btnApplyNotarization).text =
                                        ""
                                    b.z.AppHelper.setVisible(findViewById<View>(R.id.btnApplyNotarization), true)
                                    b.z.AppHelper.setVisible(findViewById<View>(R.id.tvDL), false)
                                }
                                else -> {
                                    findViewById<TextView>(R.id.btnApplyNotarization).text =
                                        ""
                                    b.z.AppHelper.setVisible(findViewById<View>(R.id.btnApplyNotarization), false)
                                    // 下载材料
                                    b.z.AppHelper.setVisible(findViewById<View>(R.id.tvDL), false)
                                }
                            }
                            // TextUtils.isEmpty counts both null and "" as empty, so a status
                            // whose note came out null or blank leaves the note row hidden.
                            b.z.AppHelper.setVisible(findViewById<TextView>(R.id.tvNotarizationNote), !TextUtils.isEmpty(noteStr))
                            findViewById<TextView>(R.id.tvNotarizationNote).text = noteStr
                        }

                        // 证据信息
                        data.data?.evidenceInfo?.also {
                            // This whole block is skipped when evidenceInfo is null, and the views
                            // it would set keep whatever state they had before.
                            findViewById<TextView>(R.id.aed_name_tv1).text =
                                getString(R.string.evidence_name_x, it.name)
                            findViewById<TextView>(R.id.aed_number_tv2).text =
                                getString(R.string.evidence_no_x, it.evidenceNo)
                            findViewById<TextView>(R.id.aed_type_tv3).text =
                                getString(
                                    R.string.evidence_type_x,
                                    EvidenceListReq.getEvidenceTypeString(it.evidenceTypeCode)
                                )
                            findViewById<TextView>(R.id.aed_time_tv5).text =
                                getString(R.string.evidence_time_x, it.blockchainTime)
                            findViewById<TextView>(R.id.aed_address_tv6).text =
                                getString(R.string.save_evidence_address_x, it.address)

                            // 显示说明
                            if (TextUtils.isEmpty(it.notes)) {
                                // The notes row is shown only when the record has non-empty notes.
                                b.z.AppHelper.setVisible(findViewById<LinearLayout>(R.id.aed_item5), false)
                            } else {
                                b.z.AppHelper.setVisible(findViewById<LinearLayout>(R.id.aed_item5), true)
                                findViewById<TextView>(R.id.aed_explain_tv).text = it.notes
                            }

                            // 隐藏证书布局
                            findViewById<LinearLayout>(R.id.aed_licenses_img_container).visibility =
                                View.GONE
                            // These lines reset the certificate, placeholder, bottom-button and
                            // preview views to their defaults before the status switch. The switch
                            // then turns parts back on. Statuses other than 1, 4 and 5 keep these
                            // defaults.
                            findViewById<RelativeLayout>(R.id.aed_no_license_area).visibility =
                                View.VISIBLE
                            findViewById<RelativeLayout>(R.id.aed_cannot_preview_area).visibility =
                                View.VISIBLE
                            // 底部按钮
                            findViewById<TextView>(R.id.aed_bottom_btn).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.aed_preview_area).visibility =
                                View.GONE
                            // 不同的状态，处理不同的逻辑
                            when (it.status) {
                                // Status 1 offers the "upload to chain now" action on the bottom
                                // button.
                                1 -> {
                                    findViewById<TextView>(R.id.aed_bottom_btn).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.aed_bottom_btn).text =
                                        getString(R.string.up_chain_now)
                                }
                                // Statuses 4 and 5 swap the "no certificate" placeholder for the
                                // certificate images of the first detail entry. They differ only
                                // in the bottom button text: status 5 offers sending the evidence
                                // by email.
                                4 -> {
                                    // 显示证书等信息
                                    findViewById<LinearLayout>(R.id.aed_licenses_img_container).visibility =
                                        View.VISIBLE
                                    findViewById<RelativeLayout>(R.id.aed_no_license_area).visibility =
                                        View.GONE
                                    // 只显示第一条
                                    showLicenses(data.data?.evidenceInfoDetailDTOList, 0)
                                    findViewById<TextView>(R.id.aed_bottom_btn).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.aed_bottom_btn).text =
                                        ""
                                }
                                5 -> {
                                    findViewById<LinearLayout>(R.id.aed_licenses_img_container).visibility =
                                        View.VISIBLE
                                    findViewById<RelativeLayout>(R.id.aed_no_license_area).visibility =
                                        View.GONE
                                    // 只显示第一条
                                    showLicenses(data.data?.evidenceInfoDetailDTOList, 0)
                                    findViewById<TextView>(R.id.aed_bottom_btn).visibility =
                                        View.VISIBLE
                                    // 显示发邮件按钮
                                    findViewById<TextView>(R.id.aed_bottom_btn).setText(
                                        R.string.send_evidence_to_email
                                    )
                                }
                            }
                        }
                        // 这里只取第一条做展示
                        if (data.data?.evidenceInfoDetailDTOList != null && data.data?.evidenceInfoDetailDTOList?.size ?: 0 > 0) {
                            // The size check uses (size ?: 0) > 0, because elvis binds tighter
                            // than the comparison. An empty list therefore skips the chain info,
                            // the size and the preview pager, which keeps the "cannot preview"
                            // placeholder visible.
                            var bean = data.data?.evidenceInfoDetailDTOList?.get(0)
                            if (bean != null) {
                                // The copy buttons are shown only when the first entry carries
                                // chain info, so a copy action is never offered next to
                                // placeholder text.
                                bean.evidenceZxlInfo?.also {
                                    findViewById<TextView>(R.id.aed_chain_id_copy_tv).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.aed_hash_code_copy_tv).visibility =
                                        View.VISIBLE
                                    showChainInfo(it)
                                }
                            }
                            bean = data.data?.evidenceInfoDetailDTOList?.get(0)
                            if (bean != null) {
                                bean.evidenceDetail?.also {
                                    if (TextUtils.isEmpty(it.webUrl)) {
                                        findViewById<TextView>(R.id.aed_evidence_url_tv).visibility =
                                            View.GONE
                                    } else {
                                        findViewById<TextView>(R.id.aed_evidence_url_tv).visibility =
                                            View.VISIBLE
                                        findViewById<TextView>(R.id.aed_evidence_url_tv).text =
                                            getString(R.string.evidence_url_x, it.webUrl)
                                    }
                                    // The same file size is written to two views:
                                    // aed_evidence_size_tv through showEvidenceSize, and
                                    // aed_type_tv4 right below. For 1,536,000 bytes,
                                    // formatShortFileSize gives about "1.5 MB".
                                    showEvidenceSize(it.fileSize.toLong())
                                    b.z.AppHelper.setVisible(findViewById<TextView>(R.id.aed_type_tv4), true)
                                    findViewById<TextView>(R.id.aed_type_tv4).text =
                                        getString(
                                            R.string.evidence_size_x,
                                            Formatter.formatShortFileSize(
                                                this@EvidenceDetailActivity,
                                                it.fileSize.toLong()
                                            )
                                        )
                                }
                            }

                            // 显示预览图片
                            findViewById<RelativeLayout>(R.id.aed_cannot_preview_area).visibility =
                                View.GONE
                            // Reaching this point means at least one detail entry exists, so the
                            // pager replaces the "cannot preview" area.
                            findViewById<LinearLayout>(R.id.aed_preview_area).visibility =
                                View.VISIBLE
                            val evType: String? = data.data.evidenceInfo.evidenceTypeCode
                            val imgList = data.data?.evidenceInfoDetailDTOList
                            if (imgList != null) {
                                // One pager page is built for each detail entry, not just the
                                // first. The pager is passed as the parent only for layout
                                // parameters, with attachToRoot false, because the adapter adds
                                // each page itself.
                                val views: ArrayList<View> = ArrayList<View>()
                                for (dto in imgList) {
                                    val view = LayoutInflater.from(this@EvidenceDetailActivity).inflate(
                                        R.layout.item_preview_view,
                                        findViewById<ViewPager>(R.id.aed_preview_view_pager),
                                        false
                                    )
                                    // Only the PZCZ, WYCZ and GZHCZ types load a thumbnail from
                                    // evidenceDetailUrl and hide the play icon. Other types keep
                                    // the item layout's defaults.
                                    when (evType) {
                                        "PZCZ", "WYCZ", "GZHCZ" -> {
                                            b.z.AppHelper.setVisible(view.findViewById<ImageView>(R.id.ipv_play_img), false)
                                            Glide.with(this@EvidenceDetailActivity)
                                                .load(dto.evidenceDetail.evidenceDetailUrl)
                                                .placeholder(R.drawable.rect_bg_gray_f2f3f8_corner_4)
                                                .into(view.findViewById<ImageView>(R.id.ipv_img))
                                        }
                                    }
                                    // Each page's click listener gets the evidence type, this
                                    // activity and its own detail entry.
                                    view.setOnClickListener(EvidenceOpenClickListener(evType, this@EvidenceDetailActivity, dto))
                                    views.add(view)
                                }
                                // 默认显示第一个页面
                                val adapter: PagerAdapter = ViewListPagerAdapter(views)
                                // The adapter is a fresh one per load, and the pager starts on
                                // page 0, so the arrows are set for position 0 immediately. With a
                                // single page both arrows hide, because 0 is also the last index.
                                findViewById<ViewPager>(R.id.aed_preview_view_pager).setAdapter(adapter)
                                adapter.notifyDataSetChanged()
                                updateArrows(0, views)
                                // 页面监听回调
                                findViewById<ViewPager>(R.id.aed_preview_view_pager).addOnPageChangeListener(
                                    EvidencePageChangeListener(imgList, this@EvidenceDetailActivity, views)
                                )
                            }
                        }
                        // This runs after all the status branches, so extraFlag has the final say
                        // on the bottom button. When the flag is set, the button is hidden
                        // whatever the status chose.
                        b.z.AppHelper.setVisible(findViewById<View>(R.id.aed_bottom_btn), !extraFlag)
                    } else if (data.code == 403001) {
                        val msg: String = data.message
                        // Code 403001 opens a dialog with the server message, and its confirm
                        // button uses EvidenceDetailCloseListener. The dialog can also be
                        // dismissed with back or an outside touch, which bypasses that listener.
                        val closeListener = EvidenceDetailCloseListener(this@EvidenceDetailActivity)
                        val builder = FzAlertDialog.Builder(this@EvidenceDetailActivity)
                        builder.setTitle(R.string.tips)
                        builder.message = msg
                        builder.setOkButton(R.string.confirm, closeListener)
                        val dialog: FzAlertDialog = builder.show()
                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(true)
                    } else {
                        b.z.AppHelper.showToast(data.message)
                    }
                }

                // Registers the subscription with the activity through addDisposable, as every
                // request in this class does.
                override fun onSubscribe(disposable: Disposable) {
                    this@EvidenceDetailActivity.addDisposable(disposable)
                }
            })
    }


    /**
     * Asks the server how this evidence must be paid for, using the given type. It then opens the
     * matching purchase screen, routes directly, or asks the user to confirm a balance charge.
     */
    fun loadPayInfo(type: Int) {
        // The type code comes from the last successful detail load. Without one, the method
        // returns before the loading indicator is shown and no request is sent.
        val evType: String = evidenceDetailData?.evidenceInfo?.evidenceTypeCode ?: return
        showLoading(true)

        ApiClient.ApiClientHolder.INSTANCE.api.getPayInfoByEvidenceId(evidenceId, type, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<Any?>() {

                override fun showError(message: String) {
                    showLoading(false)
                    b.z.AppHelper.showToast(message)
                }

                override fun onSuccess(t: Any?) {
                    val data: SubmitEvidenceRsp? = t as SubmitEvidenceRsp?
                    if (data == null) {
                        return
                    }
                    showLoading(false)
                    if (data.isSuccess) {
                        val free: Int? = data.data.paymentType
                        // Decision examples. paymentType 2 with free false goes to a purchase
                        // screen. A null paymentType with free false also goes there, because null
                        // equals neither 1 nor 0. paymentType 1 or 0 with free false gets the
                        // confirmation dialog. free true skips to routeByEvidenceType whatever the
                        // paymentType is.
                        if (free != 1 && free != 0 && !data.data.free) {
                            // 根据不同的类型做不同的处理
                            when (evType) {
                                "SJLP" -> {
                                    // Each evidence type has its own BuyActivity entry point. WYLP
                                    // and WYCZ share one starter that also receives the type code,
                                    // and PZCZ passes an extra trailing 0.
                                    BuyActivity.startVideoRecord(
                                        this@EvidenceDetailActivity,
                                        data.data.payVO,
                                        data.data.evidenceId,
                                        data.data.price
                                    )
                                }
                                "WYLP", "WYCZ" -> {
                                    BuyActivity.startWithCustomType(
                                        this@EvidenceDetailActivity,
                                        data.data.payVO,
                                        data.data.evidenceId,
                                        data.data.price, evType
                                    )
                                }
                                "PZCZ" -> {
                                    BuyActivity.startPhotoRecharge(
                                        this@EvidenceDetailActivity,
                                        data.data.payVO,
                                        data.data.evidenceId,
                                        data.data.price, 0
                                    )
                                }
                                "GZHCZ" -> {
                                    BuyActivity.startGzhRecharge(
                                        this@EvidenceDetailActivity,
                                        data.data.payVO,
                                        data.data.evidenceId,
                                        data.data.price
                                    )
                                }
                                "DFSP", "DFSP_L" -> {
                                    BuyActivity.startWithEvidenceType(
                                        this@EvidenceDetailActivity,
                                        data.data.payVO,
                                        evType,
                                        data.data.evidenceId,
                                        data.data.price
                                    )
                                }
                            }

                            // finish() runs after the when block, including for type codes that
                            // match no branch.
                            finish()
                        } else {
                            // 免费：直接跳转到对应的页面
                            if (data.data.free) {
                                // A free result skips payment: DFSP types go to recording, SJLP
                                // starts the upload, and the rest reload this screen.
                                routeByEvidenceType(this@EvidenceDetailActivity, evType)
                            } else {
                                // 如果是自动扣款的支付方式，就需要再次弹出提示框
                                val price: BigDecimal = data.data.price
                                val paymentType = data.data.paymentType
                                val confirmListener = EvidenceTypeClickListener(
                                    this@EvidenceDetailActivity,
                                    evType
                                )
                                // The price is rounded to two decimals, half up, for display. For
                                // example, 12.345 becomes "12.35" and 5 becomes "5.00".
                                // toPlainString keeps the text out of exponent notation.
                                val scaledPrice = price.setScale(2, RoundingMode.HALF_UP)
                                // paymentType 1 uses the merchant-balance wording. Any other value
                                // reaching this branch, which is 0 here, uses the monthly-balance
                                // wording.
                                val message = if (paymentType == 1) {
                                    getString(R.string.msg_will_pay_with_merchant_balance, scaledPrice.toPlainString())
                                } else {
                                    getString(R.string.msg_will_pay_with_merchant_balance_monthly, scaledPrice.toPlainString())
                                }
                                val builder = FzAlertDialog.Builder(this@EvidenceDetailActivity)
                                builder.titleText = ""
                                builder.message = message
                                builder.cancelable = true
                                builder.okText = ""
                                // Confirming hands the evidence type to EvidenceTypeClickListener
                                // together with this activity.
                                builder.okListener = confirmListener
                                builder.build().show()
                            }
                        }
                    } else if (data.code == 403003) {
                        // Code 403003 shows a two-button dialog. The confirm button uses
                        // EvidenceDetailTypeTwoClick and the cancel button uses
                        // EvidenceDetailServiceClick.
                        val okListener = EvidenceDetailTypeTwoClick(this@EvidenceDetailActivity)
                        val serviceListener = EvidenceDetailServiceClick(this@EvidenceDetailActivity)
                        val builder = FzAlertDialog.Builder(this@EvidenceDetailActivity)
                        builder.titleText = ""
                        builder.message = ""
                        builder.cancelable = true
                        builder.okText = ""
                        builder.okListener = okListener
                        builder.cancelText = ""
                        builder.cancelListener = serviceListener
                        builder.build().show()
                    } else {
                        b.z.AppHelper.showToast(data.message)
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    this@EvidenceDetailActivity.addDisposable(disposable)
                }
            })
    }

    /**
     * 申请公证：状态为5时重新申请，否则下单出证
     */
    fun applyNotarization(evidenceId: Long, buttonStatus: Int) {
        showLoading(true)
        // Button status 5 calls applyNotarizationAgain with the flag value 1. Every other status
        // places a certificate order for this single evidence id.
        if (buttonStatus == 5) {
            ApiClient.ApiClientHolder.INSTANCE.api.applyNotarizationAgain(evidenceId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandlingObserver<Any?>() {

                    override fun showError(message: String) {
                        showLoading(false)
                        ToastUtils.showLong(message)
                    }

                    override fun onSuccess(t: Any?) {
                        val data: CommonResult? = t as CommonResult?
                        showLoading(false)
                        if (data != null) {
                            if (data.isSuccess) {
                                // A successful re-application reloads the details, so the
                                // notarization section redraws with the new status.
                                loadEvidenceDetail(evidenceId)
                            } else {
                                ToastUtils.showLong(data.message)
                            }
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        this@EvidenceDetailActivity.addDisposable(disposable)
                    }
                })
        } else {
            // This order always has exactly one id and type 1, while requestOutCertificate takes
            // both from its caller.
            val request = OutCertificateOrderReq()
            val list = ArrayList<Long>()
            list.add(evidenceId)
            request.evidenceIds = list
            request.type = 1
            ApiClient.ApiClientHolder.INSTANCE.api.MyoutCertificateOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandlingObserver<Any?>() {
                    override fun showError(message: String) {
                        showLoading(false)
                        b.z.AppHelper.showToast(message)
                    }

                    override fun onSuccess(t: Any?) {
                        val data: SubmitEvidenceRsp? = t as SubmitEvidenceRsp?
                        showLoading(false)
                        if (data == null) {
                            return
                        }
                        if (data.isSuccess) {
                            // Only paymentType 2 opens the purchase screen and closes this one.
                            // Every other value, null included, leads to the confirmation dialog,
                            // using the same wording rule as loadPayInfo.
                            if (data.data.paymentType == 2) {
                                // 支付信息
                                BuyActivity.startBuyActivity(
                                    this@EvidenceDetailActivity,
                                    "",
                                    data.data.payVO,
                                    data.data.evidenceId,
                                    data.data.price
                                )
                                finish()
                            } else {
                                // 如果是自动扣款的支付方式，就需要再次弹出提示框
                                val price: BigDecimal = data.data.price
                                val paymentType = data.data.paymentType
                                // The confirm listener receives this order's evidence id.
                                val confirmListener = EvidenceItemClickListener(
                                    this@EvidenceDetailActivity,
                                    evidenceId
                                )
                                val scaledPrice = price.setScale(2, RoundingMode.HALF_UP)
                                val message = if (paymentType == 1) {
                                    getString(R.string.msg_will_pay_with_merchant_balance, scaledPrice.toPlainString())
                                } else {
                                    getString(R.string.msg_will_pay_with_merchant_balance_monthly, scaledPrice.toPlainString())
                                }
                                val builder = FzAlertDialog.Builder(this@EvidenceDetailActivity)
                                builder.titleText = ""
                                builder.message = message
                                builder.cancelable = true
                                builder.okText = ""
                                builder.okListener = confirmListener
                                builder.build().show()
                            }
                        } else {
                            // Code 403003 uses EvidenceStatusClickListener to confirm and
                            // ContactUsClickListener2 to cancel. Other failure codes only show a
                            // toast.
                            if (data.code == 403003) {
                                val okListener = EvidenceStatusClickListener(this@EvidenceDetailActivity)
                                val contactListener = ContactUsClickListener2(this@EvidenceDetailActivity)
                                val builder = FzAlertDialog.Builder(this@EvidenceDetailActivity)
                                builder.titleText = ""
                                builder.message = ""
                                builder.cancelable = true
                                builder.okText = ""
                                builder.okListener = okListener
                                builder.cancelText = ""
                                builder.cancelListener = contactListener
                                builder.build().show()
                            } else {
                                b.z.AppHelper.showToast(data.message)
                            }
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {
                        this@EvidenceDetailActivity.addDisposable(disposable)
                    }
                })
        }
    }

    /**
     * Places a certificate order for any list of evidence ids and order type. It handles the
     * response like the single-id branch of applyNotarization, but calls outCertificateOrder
     * instead of MyoutCertificateOrder and uses its own dialog listeners.
     */
    fun requestOutCertificate(evidenceIds: List<Long>, orderType: Int) {
        showLoading(true)

        val request = OutCertificateOrderReq()
        request.evidenceIds = evidenceIds
        request.type = orderType
        ApiClient.ApiClientHolder.INSTANCE.api.outCertificateOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<Any?>() {

                override fun showError(message: String) {
                    showLoading(false)
                    b.z.AppHelper.showToast(message)
                }

                override fun onSuccess(t: Any?) {
                    val data: SubmitEvidenceRsp? = t as SubmitEvidenceRsp?
                    showLoading(false)
                    if (data == null) {
                        return
                    }
                    if (data.isSuccess) {
                        if (data.data.paymentType == 2) {
                            // 支付信息
                            BuyActivity.startBuyActivity(
                                this@EvidenceDetailActivity,
                                "",
                                data.data.payVO,
                                data.data.evidenceId,
                                data.data.price
                            )
                            finish()
                        } else {
                            // 如果是自动扣款的支付方式，就需要再次弹出提示框
                            val price: BigDecimal = data.data.price
                            val paymentType = data.data.paymentType
                            // Confirming the balance charge here goes to
                            // EvidenceDetailRetryListener, which receives only the activity and
                            // not the ids.
                            val confirmListener = EvidenceDetailRetryListener(this@EvidenceDetailActivity)
                            val scaledPrice = price.setScale(2, RoundingMode.HALF_UP)
                            val message = if (paymentType == 1) {
                                getString(R.string.msg_will_pay_with_merchant_balance, scaledPrice.toPlainString())
                            } else {
                                getString(R.string.msg_will_pay_with_merchant_balance_monthly, scaledPrice.toPlainString())
                            }
                            val builder = FzAlertDialog.Builder(this@EvidenceDetailActivity)
                            builder.titleText = ""
                            builder.message = message
                            builder.cancelable = true
                            builder.okText = ""
                            builder.okListener = confirmListener
                            builder.build().show()
                        }
                    } else {
                        if (data.code == 403003) {
                            // On code 403003 the confirm listener receives the same id list that
                            // was ordered.
                            val okListener = EvidenceIdsClickListener(
                                this@EvidenceDetailActivity,
                                evidenceIds
                            )
                            val contactListener = EvidenceDetailContactClick(this@EvidenceDetailActivity)
                            val builder = FzAlertDialog.Builder(this@EvidenceDetailActivity)
                            builder.titleText = ""
                            builder.message = ""
                            builder.cancelable = true
                            builder.okText = ""
                            builder.okListener = okListener
                            builder.cancelText = ""
                            builder.cancelListener = contactListener
                            builder.build().show()
                        } else {
                            b.z.AppHelper.showToast(data.message)
                        }
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    this@EvidenceDetailActivity.addDisposable(disposable)
                }
            })
    }

    /**
     * 下载证据图片
     */
    fun saveEvidenceImage(url: String?) {
        // 先隐藏下载按钮
        b.z.AppHelper.setVisible(findViewById<TextView>(R.id.tvSave), false)
        // The save button is hidden first, and then SaveEvidenceImageRunnable is handed to FzApp's
        // executor instead of running on the calling thread.
        FzApp.getInstance().executor.submit(SaveEvidenceImageRunnable(this, url))
    }


    /**
     * 显示区块链信息
     */
    fun showChainInfo(evidenceZxlInfo: EvidenceDetailRsp.DataBean.EvidenceInfoDetailDTOListBean.EvidenceZxlInfoBean) {
        // Replaces the placeholder chain id and hash that initView set with values from the first
        // detail entry's chain info.
        findViewById<TextView>(R.id.aed_chain_id_tv).text =
            getString(R.string.blockchain_id_x, evidenceZxlInfo.evId)
        findViewById<TextView>(R.id.aed_hash_code_tv).text =
            getString(R.string.file_hash_code_x, evidenceZxlInfo.evHash)
    }

    /**
     * 显示证据的大小信息
     */
    fun showEvidenceSize(evidenceSize: Long) {
        // formatShortFileSize produces a short, rounded size using the device's locale and units.
        findViewById<TextView>(R.id.aed_evidence_size_tv).text =
            getString(R.string.evidence_size_x, Formatter.formatShortFileSize(this, evidenceSize))
    }

    /**
     * 显示图片预览
     */
    fun loadImage(imageView: ImageView, imageUrl: String) {
        // The image's click listener gets the same URL, so tapping it previews exactly the image
        // that was loaded. Glide shows the gray placeholder until the load finishes.
        imageView.setOnClickListener(
            EvidenceDetailPreviewClick(
                this,
                imageUrl
            )
        )
        Glide.with(this@EvidenceDetailActivity)
            .load(imageUrl)
            .placeholder(R.drawable.rect_bg_gray_f2f3f8_corner_4)
            .into(imageView)
    }

    /**
     * 证书：图片等数据
     */
    fun showLicenses(dto: List<EvidenceDetailRsp.DataBean.EvidenceInfoDetailDTOListBean?>?, id: Int) {
        // Fills in the two certificate slots from the attachments of entry id. A null list, an
        // index out of range or an entry without attachments returns without changing any view.
        if (dto == null) {
            return
        }
        val itemDto = dto.getOrNull(id) ?: return
        val attachList: List<EvidenceDetailRsp.DataBean.EvidenceInfoDetailDTOListBean.EvidenceAttachment?> =
            itemDto.evidenceAttachment ?: return
        // Null attachments are skipped. Type "2" goes to the first slot and any other type to the
        // second. When several attachments map to one slot, the last one wins. For example, types
        // "1", "2", "3" put "2" in slot one and "3" in slot two.
        for (attachmentBean in attachList) {
            if (attachmentBean == null) continue
            val type: String? = attachmentBean.type
            if ("2" == type) {
                loadImage(
                    findViewById(R.id.aed_license_img),
                    attachmentBean.attachmentUrl
                )
                findViewById<View>(R.id.aed_license_1).visibility = View.VISIBLE
            } else {
                loadImage(
                    findViewById(R.id.aed_license_img_2),
                    attachmentBean.attachmentUrl
                )
                findViewById<View>(R.id.aed_license_2).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 根据当前位置更新左右箭头
     */
    fun updateArrows(position: Int, views: ArrayList<View>) {
        // The left arrow hides on the first page and the right arrow hides on the last. With three
        // pages, position 0 shows only the right arrow, position 2 shows only the left, and
        // position 1 shows both.
        if (position == 0) {
            findViewById<View>(R.id.aed_vp_left_arrow_iv).visibility = View.GONE
        } else {
            findViewById<View>(R.id.aed_vp_left_arrow_iv).visibility = View.VISIBLE
        }
        if (position == views.size - 1) {
            findViewById<View>(R.id.aed_vp_right_arrow_iv).visibility = View.GONE
        } else {
            findViewById<View>(R.id.aed_vp_right_arrow_iv).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Writes the two extras under the same keys that initData and initView read back.
         */
        fun start(context: Context, evidenceId: Long, extraFlag: Boolean) {
            val intent = Intent(context, EvidenceDetailActivity::class.java)
            intent.putExtra("key_evidence_Id", evidenceId)
            intent.putExtra("key_extra_flag", extraFlag)
            context.startActivity(intent)
        }

        /**
         * 根据证据类型跳转录制页面，或刷新证据详情
         *
         * @param evidenceTypeCode 证据类型
         */
        fun routeByEvidenceType(
            activity: EvidenceDetailActivity,
            evidenceTypeCode: String?
        ) {
            // The id comes from the activity's field, so this reflects the record the screen was
            // opened for.
            val evidenceId = activity.evidenceId
            val intent: Intent
            // DFSP and DFSP_L open video recording with the type and id, then close this screen.
            // SJLP marks the task as paid, starts its background upload and reloads the details,
            // in that order. Every other type, null included, only reloads the details.
            when (evidenceTypeCode) {
                "DFSP", "DFSP_L" -> {
                    // 视频录制
                    intent = Intent(activity, VideoRecordingActivity::class.java)
                    intent.putExtra("key_evidence_type", evidenceTypeCode)
                    intent.putExtra("key_evidence_Id", evidenceId)
                    activity.startActivity(intent)
                    activity.finish()
                }
                "SJLP" -> {
                    // 标记为已支付
                    TaskManager.getInstance().markTaskAsPaid(evidenceId)
                    // 启动后台上传任务
                    UploadWorker.UploadStarter.start(evidenceId)
                    // 刷新UI显示上传状态
                    activity.loadEvidenceDetail(evidenceId)
                }
                else -> {
                    // Reloading redraws the screen through the same path as the first load.
                    activity.loadEvidenceDetail(evidenceId)
                }
            }
        }
    }
}
