/*
 * Shows an order summary for one evidence item, works out its price, and takes the user through
 * payment, either through WeChat directly or through a server submit that may settle it from a
 * merchant balance, a monthly account or a free credit. The companion launchers pack type, id, pay
 * info, price, duration and quantity into the intent; initView unpacks them, initData builds the
 * rows for each evidence type, and initPresenter asks the presenter for detail, price or free
 * credit. The presenter answers through the handle* callbacks, which update mPrice, duration and
 * freeCredit and refresh the views. WeChat results arrive in onCallback, which marks the task paid
 * and opens the next screen.
 */
package com.alrelio.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.base.BasePresenterActivity
import app.mvp.presenter.BuyPresenter
import app.ui.listener.BuyBackClickListener
import app.ui.listener.BuyCancelClickListener
import app.ui.listener.BuyCheckedChangeListener
import app.ui.listener.BuyEnableClickListener
import app.ui.listener.BuyPlanClickListener
import app.ui.listener.BuyStatusClickListener
import app.ui.listener.ContactUsClickListener3
import app.ui.listener.PayModeCheckedListener
import app.ui.listener.VideoRecordingOpenClickListener
import app.upload.UploadWorker.UploadStarter
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.req.SubmitVideoRecordReq
import com.alrelio.cloud.bean.rsp.EvidenceDetailRsp
import com.alrelio.cloud.bean.rsp.EvidencePrice
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp.DataBean.PayBean
import com.alrelio.cloud.interfaces.OnRequestListener
import com.alrelio.cloud.task.PendingTask
import com.alrelio.cloud.task.TaskManager
import com.alrelio.cloud.ui.mvp.contract.BuyContract
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.wechat.WechatPayTools
import com.alrelio.cloud.work.SecurityReportIntentService
import com.alrelio.cloud.R
import b.z.AppHelper
import java.math.BigDecimal
import java.math.RoundingMode

class BuyActivity : BasePresenterActivity<BuyPresenter>(), BuyContract.View, OnRequestListener {
    /**
     * Amount shown and charged; lateinit, first set in initView from the intent, so initView must
     * run before initData, whose updatePriceView reads it. handleEvidencePrice later overwrites
     * it.
     */
    private lateinit var mPrice: BigDecimal

    @JvmField
    var evidenceType: String? = null

    @JvmField
    var evidenceId: Long? = null

    /**
     * WeChat payment parameters; a non-null value lets payByWechat start a payment, and a
     * successful submit replaces it with the response's payVO.
     */
    private var payInfo: PayBean? = null

    /**
     * Recording length in seconds, later shown rounded up to whole minutes; 0 means unknown, which
     * lets handleEvidenceDetail fill it in.
     */
    private var duration = 0L

    /**
     * Read from key_pending_task; the companion launchers here never put that extra, so with them
     * it stays null and hasPayInfo depends on payInfo alone.
     */
    private var pendingTask: PendingTask? = null

    /**
     * Item count shown for PZCZ; 0 hides that row.
     */
    private var quantity = 0

    /**
     * Stored only when the server reports more than zero remaining free uses; it drives the free
     * button, the free flag on submit and the free-use dialog text.
     */
    private var freeCredit: FreeCreditRsp.DataBean? = null

    companion object {
        /**
         * Fixes the type to SJLP and forwards the recording duration in seconds; quantity stays 0.
         */
        fun startVideoRecord(
            context: Context,
            payBean: PayBean,
            evidenceId: Long,
            price: BigDecimal,
            duration: Long = 0
        ) {
            startBuyActivity(context, "SJLP", payBean, evidenceId, price, duration, 0)
        }

        /**
         * Fixes the type to PZCZ and forwards the item count; duration stays 0.
         */
        fun startPhotoRecharge(
            context: Context,
            payBean: PayBean,
            evidenceId: Long,
            price: BigDecimal,
            quantity: Int
        ) {
            startBuyActivity(context, "PZCZ", payBean, evidenceId, price, 0, quantity)
        }

        fun startWithEvidenceType(
            context: Context,
            payBean: PayBean,
            evidenceType: String,
            evidenceId: Long,
            price: BigDecimal
        ) {
            startBuyActivity(context, evidenceType, payBean, evidenceId, price, 0, 0)
        }

        /**
         * Same as startWithEvidenceType with the arguments reordered; the type string is passed on
         * unchanged.
         */
        fun startWithCustomType(
            context: Context,
            payBean: PayBean,
            evidenceId: Long,
            price: BigDecimal,
            type: String
        ) {
            startBuyActivity(context, type, payBean, evidenceId, price, 0, 0)
        }

        fun startGzhRecharge(
            context: Context,
            payBean: PayBean,
            evidenceId: Long,
            price: BigDecimal
        ) {
            startBuyActivity(context, "GZHCZ", payBean, evidenceId, price, 0, 0)
        }

        /**
         * Single entry point for the launchers above; every extra key here must match what
         * initView reads back.
         */
        fun startBuyActivity(
            context: Context, evidenceType: String, payBean: PayBean,
            evidenceId: Long, price: BigDecimal, duration: Long = 0, quantity: Int = 0
        ) {
            val intent = Intent(context, BuyActivity::class.java)
            intent.putExtra("key_evidence_type", evidenceType)
            intent.putExtra("key_evidence_Id", evidenceId)
            intent.putExtra("key_pay_info", payBean)
            // setScale(2) with no rounding mode pads to two decimals, so 9.9 travels as "9.90",
            // but it throws ArithmeticException if the price has more than two fractional digits.
            intent.putExtra("key_price", price.setScale(2).toPlainString())
            intent.putExtra("key_duration", duration)
            intent.putExtra("key_extra", quantity)
            // Needed so a non-Activity context, such as the application context, can start this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_buy
    }

    /**
     * Fills the summary rows for the current evidenceType; an unknown type leaves only the name
     * row and the price set up. Reads duration, quantity, payInfo and mPrice, so initView must
     * have run first.
     */
    override fun initData() {
        val itemView1 = findViewById<View>(id.itemView1)
        itemView1.findViewById<TextView>(id.tvTitle).text = "商品名称"
        itemView1.findViewById<TextView>(id.tvContent).text = AppHelper.evidenceTypeName(evidenceType)
        if ("SJLP" == evidenceType) {
            findViewById<TextView>(id.tvDesc).visibility = View.VISIBLE

            val itemView2 = findViewById<View>(id.itemView2)
            itemView2.visibility = View.VISIBLE
            itemView2.findViewById<TextView>(id.tvTitle).text = "录制时长"
            // Example: 125 seconds gives 2 + 1 = 3 minutes and 120 seconds gives 2; a duration of
            // 0 hides the row until handleEvidenceDetail supplies one.
            if (duration > 0) {
                // Seconds rounded up to whole minutes
                val minutes = duration / 60 + if (duration % 60 > 0) 1 else 0
                itemView2.findViewById<TextView>(id.tvContent).text = "$minutes" + "分钟"
            } else {
                itemView2.visibility = View.GONE
            }
        } else if ("WYLP" == evidenceType || "WYCZ" == evidenceType) {
            findViewById<TextView>(id.tvDesc).visibility = View.GONE
            findViewById<View>(id.itemView2).visibility = View.GONE

        } else if ("PZCZ" == evidenceType) {
            findViewById<TextView>(id.tvDesc).visibility = View.GONE

            val itemView2 = findViewById<View>(id.itemView2)
            itemView2.findViewById<TextView>(id.tvTitle).text = "商品数量"
            if (quantity > 0) {
                itemView2.findViewById<TextView>(id.tvContent).text = quantity.toString()
            } else {
                itemView2.visibility = View.GONE
            }
        } else if ("GZHCZ" == evidenceType) {
            findViewById<TextView>(id.tvDesc).visibility = View.GONE

            val itemView2 = findViewById<View>(id.itemView2)
            itemView2.findViewById<TextView>(id.tvTitle).text = "商品数量"
            itemView2.findViewById<TextView>(id.tvContent).text = "1"
        } else if ("DFSP" == evidenceType || "DFSP_L" == evidenceType) {
            val itemView3 = findViewById<View>(id.itemVideoView)
            AppHelper.setVisible(itemView3, true)
            findViewById<View>(id.itemView2).visibility = View.GONE
            findViewById<TextView>(id.tvDesc).setText(R.string.msg_video_recording_1)
            // With pay info in hand, the option matching the type is pre-checked and the other
            // panel hidden, so the user only confirms the already chosen plan; without it both
            // panels keep their layout state and the check boxes get listeners below.
            if (hasPayInfo()) {
                if ("DFSP" == evidenceType) {
                    val leftView = findViewById<LinearLayout>(id.leftView)
                    AppHelper.setVisible(leftView, true)
                    val rightView = findViewById<LinearLayout>(id.rightView)
                    AppHelper.setVisible(rightView, false)

                    findViewById<AppCompatCheckBox>(id.check15Mins).isChecked = true
                    findViewById<TextView>(id.tvDesc).setText(R.string.msg_video_recording_1)
                } else if ("DFSP_L" == evidenceType) {
                    findViewById<AppCompatCheckBox>(id.check15MinsPlus).isChecked = true
                    findViewById<TextView>(id.tvDesc).setText(R.string.msg_video_recording_2)
                    val leftView = findViewById<LinearLayout>(id.leftView)
                    AppHelper.setVisible(leftView, false)
                    val rightView = findViewById<LinearLayout>(id.rightView)
                    AppHelper.setVisible(rightView, true)
                }
            }
        } else if ("CZSQ" == evidenceType) {
            findViewById<TextView>(id.tvDesc).text = "由公证处出具的存证证明书，并加盖公证处专用章。"
            findViewById<TextView>(id.tvDesc).visibility = View.VISIBLE

            val itemView2 = findViewById<View>(id.itemView2)
            itemView2.visibility = View.VISIBLE
            itemView2.findViewById<TextView>(id.tvTitle).text = "商品内容"
            itemView2.findViewById<TextView>(id.tvContent).text = "公证处存证证明书"

        } else if ("GZSU" == evidenceType) {
            findViewById<TextView>(id.tvDesc).text = "线上完成资料审核和办理，线下邮寄纸质证书"
            findViewById<TextView>(id.tvDesc).visibility = View.VISIBLE

            val itemView2 = findViewById<View>(id.itemView2)
            itemView2.visibility = View.GONE

        } else if ("GZCZM" == evidenceType) {
            findViewById<TextView>(id.tvDesc).text = "由公证处出具的存证证明书，并加盖公证处专用章"
            findViewById<TextView>(id.tvDesc).visibility = View.VISIBLE

            val itemView2 = findViewById<View>(id.itemView2)
            itemView2.visibility = View.GONE
        }

        // itemView3 is hidden for every type; the DFSP branch shows itemVideoView, a different
        // row.
        val itemView3 = findViewById<View>(id.itemView3)
        AppHelper.setVisible(itemView3, false)

        // Enables or disables tvBuy from the price carried in the intent; a later price answer
        // refreshes it again.
        updatePriceView()

        findViewById<TextView>(id.tvPayFree).setOnClickListener(
            BuyEnableClickListener(this)
        )
        findViewById<TextView>(id.tvBuy).setOnClickListener(
            BuyCancelClickListener(this)
        )

        // The check box listeners are attached only when there is no pay info, that is when the
        // plan can still change and the price is fetched from the server.
        if (!hasPayInfo()) {
            findViewById<AppCompatCheckBox>(id.check15Mins).setOnCheckedChangeListener(
                PayModeCheckedListener(
                    this
                )
            )
            findViewById<AppCompatCheckBox>(id.check15MinsPlus).setOnCheckedChangeListener(
                BuyCheckedChangeListener(this)
            )
        }
    }

    /**
     * Starts the server queries the current type needs: evidence detail for SJLP (skipped when
     * evidenceId is null), free credit for DFSP only, and a price for both DFSP types unless pay
     * info was already supplied.
     */
    override fun initPresenter() {
        super.initPresenter()
        if (evidenceType == "SJLP") {
            val id = evidenceId ?: return
            presenter.getEvidenceDetail(id)
        } else if (evidenceType == "DFSP" || evidenceType == "DFSP_L") {
            if (evidenceType == "DFSP") {
                presenter.queryFreeCredit(evidenceType)
            }
            if (!hasPayInfo()) {
                presenter.queryEvidencePrice(evidenceType)
            }
        }
    }

    /**
     * Called with the SJLP detail; a null bean leaves the screen as is.
     */
    override fun handleEvidenceDetail(bean: EvidenceDetailRsp.DataBean?) {
        if (bean == null) {
            return
        }
        // The server duration is used only when the intent brought none. It is read from the first
        // detail entry; without one (a recording not yet uploaded) it stays 0.
        if (duration <= 0) {
            // A missing detail entry or a null duration leaves duration at 0, which hides the row.
            duration = bean.evidenceInfoDetailDTOList.getOrNull(0)?.evidenceDetail?.duration ?: 0
            val itemView2 = findViewById<View>(id.itemView2)
            itemView2.findViewById<TextView>(id.tvTitle)
                .text = getString(R.string.recording_total_time)
            if (duration > 0) {
                // Same round-up rule as initData: 61 seconds shows as 2 minutes.
                val minutes = (duration / 60 + if (duration % 60 > 0) 1 else 0)
                itemView2.findViewById<TextView>(id.tvContent).text = "${minutes}分钟"
            } else {
                itemView2.visibility = View.GONE
            }
        }
    }

    override fun handleEvidencePrice(
        price: EvidencePrice?,
        evidenceType: String?,
        msg: String?
    ) {
        // On a missing or failed answer the price drops to 0, which disables tvBuy through
        // updatePriceView, and the server message is shown as a toast.
        if (price == null || !price.success) {
            mPrice = BigDecimal.valueOf(0)
            updatePriceView()
            AppHelper.showToast(msg)
            return
        }

        val data = price.data
        // The preferential price wins only when it is above zero and below the list price: list 10
        // and preferential 8 give 8, while a preferential 0 or 12 gives 10.
        if (data.depositEvidencePrice > data.depositEvidencePreferentialPrice &&
            price.data.depositEvidencePreferentialPrice > BigDecimal.ZERO
        ) {
            mPrice = price.data.depositEvidencePreferentialPrice
        } else {
            mPrice = price.data.depositEvidencePrice
        }

        // Add the charge for the minutes beyond the included size
        if (evidenceType == "DFSP") {
            // Only the first strategy counts. Example: extraSize 5 and exceedPartPrice 0.5 add 0.5
            // × (15 − 5) = 5 to the base price.
            val strategySet = price.data.depositPriceStrategies
            if (strategySet != null && strategySet.isNotEmpty()) {
                val strategy = strategySet[0]
                mPrice = mPrice.add(
                    strategy.exceedPartPrice.multiply(
                        BigDecimal.valueOf((15 - strategy.extraSize).toLong())
                    )
                )
            }
        } else if (evidenceType == "DFSP_L") {
            // Same rule against 120: extraSize 20 and exceedPartPrice 0.3 add 0.3 × 100 = 30.
            val strategySet = price.data.depositPriceStrategies
            if (strategySet != null && strategySet.isNotEmpty()) {
                val strategy = strategySet[0]
                mPrice = mPrice.add(
                    strategy.exceedPartPrice.multiply(
                        BigDecimal.valueOf((120 - strategy.extraSize).toLong())
                    )
                )
            }
        }

        updatePriceView()
    }

    /**
     * Keeps the credit only when uses remain, then shows or hides the free button; a failed answer
     * or zero remaining leaves freeCredit and the button unchanged.
     */
    override fun handleFreeCreditRsp(rsp: FreeCreditRsp?) {
        if (rsp!!.isSuccess) {
            if (rsp.data != null && rsp.data.remainingTimes > 0) {
                freeCredit = rsp.data
                updateFreeButton()
            }
        }
    }

    /**
     * Handles the submit made by submitRecord. On success it starts the security report for the
     * parent order and adopts the server's payVO and evidenceId. Payment types 0 and 1 and free
     * orders are then settled without WeChat, each behind a confirmation dialog; any other type
     * goes on to payByWechat. On failure a dialog shows either the balance message or the server's
     * message.
     */
    override fun handleSubmitEvidenceRsp(req: SubmitVideoRecordReq, rsp: SubmitEvidenceRsp?) {
        if (rsp == null) {
            return
        }
        if (rsp.success) {
            val securityCheckTransactionNumber = rsp.data.parentOrderNumber
            SecurityReportIntentService.start(this, securityCheckTransactionNumber)
            val msg = "handleSubmitEvidenceRsp: req:" + req.paymentType + " rsp:" + rsp.data.paymentType
            Log.d("BuyActivity", msg)
            LogUtils.file("BuyActivity", msg)
            payInfo = rsp.data.payVO
            evidenceId = rsp.data.evidenceId
            // Local copies taken after the fields were updated, so the dialogs and
            // openVideoRecording below see the server's id.
            val evidenceId = evidenceId
            val evidenceType = evidenceType
            if (rsp.data.paymentType == 1 || rsp.data.paymentType == 0 || rsp.data.free) {
                if (rsp.data.free) {
                    // The dialog text needs freeCredit's counts; when it was never loaded the
                    // recording screen opens at once instead.
                    if (this.freeCredit != null) {
                        // Shadows the response parameter; from here rsp is the stored free credit.
                        val rsp = this.freeCredit!!
                        val message: String = when (evidenceType) {
                            "SJLP" -> {
                                String.format(
                                    "系统为你提供%d次免费机会, 目前可用次数%d次(限制10分钟以内, 超过10分钟需要全部自付.))",
                                    rsp.times, rsp.remainingTimes
                                )
                            }
                            "PZCZ" -> {
                                String.format(
                                    "系统为你提供%d张免费机会, 目前可用张数%d张",
                                    rsp.times, rsp.remainingTimes
                                )
                            }
                            else -> {
                                String.format(
                                    "系统为你提供%d次免费机会, 目前可用次数%d次",
                                    rsp.times, rsp.remainingTimes
                                )
                            }
                        }
                        FzAlertDialog.Builder(this)
                            .setTitleText("")
                            .setMessage(message)
                            .setCancelable(true)
                            .setOkText("免费使用")
                            .setOkListener(BuyStatusClickListener(this))
                            .build().show()
                    } else {
                        openVideoRecording(evidenceId)
                    }
                } else {
                    var price2: BigDecimal? = mPrice
                    // Rounds for display, e.g. 12.345 becomes 12.35; payment type 1 uses the
                    // merchant balance message and 0 the monthly one.
                    price2 = price2!!.setScale(2, RoundingMode.HALF_UP)

                    val options = if (rsp.data.paymentType == 1) {
                        getString(R.string.msg_will_pay_with_merchant_balance, price2.toPlainString())
                    } else {
                        getString(R.string.msg_will_pay_with_merchant_balance_monthly, price2.toPlainString())
                    }

                    FzAlertDialog.Builder(this)
                        .setTitleText("")
                        .setMessage(options)
                        .setCancelable(true)
                        .setOkText("我知道了")
                        .setOkListener(VideoRecordingOpenClickListener(this))
                        .build().show()
                }
            } else {
                // Uses the payVO just taken from the response, since payInfo was replaced above.
                payByWechat()
            }
        } else {
            // 403003 gets a two-way choice between paying personally and contacting support; any
            // other failure shows the server message with one confirm button.
            val dialog: FzAlertDialog
            val code = rsp.code
            // Merchant account balance is insufficient
            if (code != null && code == 403003) {
                dialog = FzAlertDialog.Builder(this)
                    .setTitleText("")
                    .setMessage("很抱歉商户账户余额不足，无法扣款，请联系管理员或者客服.")
                    .setCancelable(true)
                    .setOkText("我自己付款")
                    .setOkListener(BuyPlanClickListener(this))
                    .setCancelText("联系客服")
                    .setCancelListener(ContactUsClickListener3(this))
                    .build()
                dialog.show()
            } else {
                val message = rsp.message
                dialog = FzAlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(message).setOkButton(R.string.confirm, null).show()
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
            }
        }
    }

    /**
     * Reads all launch extras into the fields; absent extras default to 0, null or a 0 price.
     * initData depends on these values.
     */
    override fun initView() {
        setStatusBarTheme(true)

        findViewById<ImageView>(id.ivBack).setOnClickListener(BuyBackClickListener(this))

        var priceString = intent.getStringExtra("key_price")
        mPrice = if (priceString == null) {
            BigDecimal.valueOf(0)
        } else {
            // Parses the string the launcher wrote with two decimals, keeping the price exact
            // without going through floating point.
            BigDecimal(priceString)
        }

        evidenceType = intent.getStringExtra("key_evidence_type")
        evidenceId = intent.getLongExtra("key_evidence_Id", 0L)
        duration = intent.getLongExtra("key_duration", 0L)
        quantity = intent.getIntExtra("key_extra", 0)
        payInfo = intent.getParcelableExtra("key_pay_info")
        pendingTask = intent.getParcelableExtra("key_pending_task")
        val msg = "setupView: ${evidenceType} $evidenceId"
        Log.d("BuyActivity", msg)
        LogUtils.file("BuyActivity", msg)
    }

    /**
     * Result of the WeChat payment started in payByWechat; status 0 is treated as success and any
     * other status only shows the message as a toast, keeping the screen open.
     */
    override fun onCallback(statusCode: Int, message: String?) {
        val msg = "onCallback: $statusCode $message evidenceId:$evidenceId"
        Log.d("BuyActivity", msg)
        LogUtils.file("BuyActivity", msg)
        if (statusCode == 0) {
            // CZSQ returns home in mode 4 with evidence id 0 instead of the current id.
            if (evidenceType == "CZSQ") {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("key_mode", 4)
                intent.putExtra("key_evidence_Id", 0L)
                startActivity(intent)
            } else if (evidenceType == "SJLP") {
                // 状态变成已经支付
                updateTaskState()
                if (evidenceId != null) {
                    // Starts uploading the recorded evidence once it is paid; without an id
                    // nothing is uploaded and no screen opens, but the activity still finishes.
                    UploadStarter.start(evidenceId!!)
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("key_mode", 1)
                    intent.putExtra("key_evidence_Id", evidenceId!!)
                    startActivity(intent)
                }
            } else if (evidenceType == "DFSP" || evidenceType == "DFSP_L") {
                // Both DFSP types go on to the recording screen after the task is marked paid.
                updateTaskState()
                val intent = Intent(this, VideoRecordingActivity::class.java)
                intent.putExtra("key_evidence_type", evidenceType)
                intent.putExtra("key_evidence_Id", evidenceId)
                startActivity(intent)
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("key_mode", 1)
                intent.putExtra("key_evidence_Id", evidenceId!!)
                startActivity(intent)
            }
            // Runs for every status-0 path, so the payment screen never stays on the back stack
            // after success.
            finish()
        } else {
            AppHelper.showToast(message)
        }
    }

    override fun createPresenter(): BuyPresenter {
        return BuyPresenter()
    }

    /**
     * For the DFSP types without pay info the record is submitted first with payment type 1 and
     * the server picks the payment route; every other case starts WeChat with the pay info already
     * held.
     */
    fun pay(free: Boolean) {
        if (evidenceType == "DFSP_L" || evidenceType == "DFSP") {
            if (hasPayInfo()) {
                payByWechat()
            } else {
                submitRecord(1, free)
            }
        } else {
            payByWechat()
        }
    }

    // Payment info was handed in and no pending recording task needs submitting first
    fun hasPayInfo(): Boolean {
        // Payment info was handed in and no pending recording task needs submitting first.
        return payInfo != null && pendingTask == null
    }

    fun payByWechat() {
        // Does nothing when pay info is missing, so the user gets no feedback from this call in
        // that case.
        if (payInfo != null) {
            WechatPayTools.wechatPayApp(
                this,
                payInfo!!.appId,
                payInfo!!.nonceStr,
                payInfo!!.partnerId,
                payInfo!!.prepayId,
                payInfo!!.timeStamp,
                payInfo!!.paySign,
                this
            )
        }
    }

    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    /**
     * Opens recording for the given id and closes this screen, so back does not return to payment.
     */
    fun openVideoRecording(evidenceId: Long?) {
        val evidenceType = evidenceType
        val intent = Intent(this, VideoRecordingActivity::class.java)
        intent.putExtra("key_evidence_type", evidenceType)
        intent.putExtra("key_evidence_Id", evidenceId)
        startActivity(intent)
        finish()
    }

    /**
     * Builds the DFSP submit request; location, name and notes are copied only when a pending task
     * exists. The response comes back through handleSubmitEvidenceRsp.
     */
    fun submitRecord(type: Int, free: Boolean) {
        val req = SubmitVideoRecordReq()

        pendingTask?.let { pendingTask ->
            req.address = pendingTask.address
            req.dimension = pendingTask.latitude.toDouble()
            req.longitude = pendingTask.longitude.toDouble()
            req.name = pendingTask.name
            req.notes = pendingTask.desc
        }
        req.paymentType = type
        // Maps DFSP_L to request type 2 and DFSP to 1; other types leave the request type unset.
        if (evidenceType == "DFSP_L") {
            req.type = 2
        } else if (evidenceType == "DFSP") {
            req.type = 1
            val remainingTimes = freeCredit?.remainingTimes ?: 0
            // Free only when the user asked for it and the stored credit still has uses: free true
            // with 0 remaining sends false.
            req.isFree = remainingTimes > 0 && free
        }
        presenter.submitVideoRecord(req)
    }

    /**
     * The free button shows only for DFSP once a credit with remaining uses was stored; any other
     * type hides it.
     */
    fun updateFreeButton() {
        if (evidenceType == "DFSP" && freeCredit != null) {
            val itemView1 = findViewById<TextView>(id.tvPayFree)
            AppHelper.setVisible(itemView1, true)
        } else {
            val itemView1 = findViewById<TextView>(id.tvPayFree)
            AppHelper.setVisible(itemView1, false)
        }
    }

    fun updatePriceView() {
        // Uses the same setScale(2) as the launcher, so it shares the limit of at most two
        // fractional digits.
        findViewById<TextView>(id.tvPrice).text = "￥" + mPrice.setScale(2).toPlainString()

        // Buying is allowed only for a price above zero, so a failed price query blocks it.
        findViewById<TextView>(id.tvBuy).isEnabled =
            mPrice.compareTo(BigDecimal.valueOf(0)) > 0
    }

    /**
     * Marks the task for the current evidence as paid and saves it through TaskManager. Without an
     * evidenceId nothing happens.
     */
    fun updateTaskState() {
        val msg = "updateTaskState: $evidenceId"
        Log.d("BuyActivity", msg)
        LogUtils.file("BuyActivity", msg)
        if (evidenceId != null) {
            var task = TaskManager.getInstance().getTaskByEvidenceId(evidenceId!!)
            if (task == null) {
                // With no task tied to this id, the most recent task is assumed to be the one paid
                // for and gets the id attached before saving.
                task = TaskManager.getInstance().getLastTask()
                task?.evidenceId = evidenceId!!
            }

            if (task != null) {
                task.markAsPaid()
                TaskManager.getInstance().updateTask(task)
            }
        }
    }
}
