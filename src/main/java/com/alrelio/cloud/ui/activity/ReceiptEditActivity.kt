/*
 * Edits one invoice profile, either business or personal. initData reads RECEIPT_ID from the
 * intent. When the id is present it shows the delete action, fetches the saved record and fills
 * one of the two forms. selectInvoiceType keeps the checkboxes, the visible section and
 * invoiceType in step. Clicks on the type selectors and the submit button go to a single
 * ReceiptSubmitListener, and the delete action goes to ReceiptDeleteClick. Both listeners receive
 * this activity.
 */
package com.alrelio.cloud.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.rsp.ReceiptDetailResp
import com.alrelio.cloud.ui.view.WhiteTitleView
import com.alrelio.cloud.R
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.base.BaseActivity
import app.ui.listener.ReceiptDeleteClick
import app.ui.listener.ReceiptSubmitListener
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @description: 发票编辑页
 */
class ReceiptEditActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_receipt_edit
    /**
     * This one instance handles clicks from five views: both type checkboxes, their two labels and
     * the submit button. It is built when the activity object is created, before any view exists.
     */
    private val clickListener = ReceiptSubmitListener(this)
    override fun initPresenter() {

    }

    companion object {
        private val RECEIPT_NONE = 0
    }

    lateinit var mReceiptId: String

    @JvmField
    var invoiceType = 2
    override fun initData() {
        // A missing extra falls back to an empty id. Only a non-empty id makes the title-bar
        // delete action visible and is looked up on the server.
        mReceiptId = intent.getStringExtra("RECEIPT_ID") ?: ""
        // With an empty id the method returns before any request, so a new receipt keeps the
        // defaults.
        if (!TextUtils.isEmpty(mReceiptId)) {
            //存在发票信息，可以删除
            findViewById<WhiteTitleView>(id.titleBar).rightTopTextView.visibility = View.VISIBLE
        } else {
            return
        }
        // The work runs on the io scheduler and the callbacks run on the main thread, which is why
        // they can write to views directly.
        ApiClient.ApiClientHolder.INSTANCE.api.getReceiptById(mReceiptId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<Any>() {
                override fun showError(message: String) {
                    showLoading(false)
                    b.z.AppHelper.showToast(message)
                }

                override fun onSuccess(response: Any) {
                    // The cast is unchecked, so a response of any other type throws
                    // ClassCastException.
                    val resp = response as ReceiptDetailResp
                    showLoading(false)
                    if (resp.isSuccess) {
                        //填入数据
                        val receiptDetailData = resp.data ?: return
                        //设置勾选类型
                        selectInvoiceType(receiptDetailData.invoiceType==2)
                        if (receiptDetailData.invoiceType == 2) {
                            //企业
                            findViewById<EditText>(id.et_business_name).setText(receiptDetailData.name)
                            findViewById<EditText>(id.et_duty_paragraph).setText(receiptDetailData.tax)
                            findViewById<EditText>(id.et_business_location).setText(receiptDetailData.address)
                            findViewById<EditText>(id.et_phone_num).setText(receiptDetailData.phone)
                            findViewById<EditText>(id.et_bank_open_account).setText(receiptDetailData.bank)
                            findViewById<EditText>(id.et_bank_account).setText(receiptDetailData.bankNumber)
                        } else {
                            // The personal form takes only the name, phone and email fields. The
                            // tax, address and bank fields are used only by the business form.
                            findViewById<EditText>(id.et_personal_name).setText(receiptDetailData.name)
                            findViewById<EditText>(id.et_personal_phone).setText(receiptDetailData.phone)
                            findViewById<EditText>(id.et_personal_email).setText(receiptDetailData.email)
                        }
                    } else {
                        b.z.AppHelper.showToast(resp.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Registering the subscription with the base activity allows it to be disposed
                    // of together with the screen.
                    addDisposable(d)
                }

            })
    }

    override fun initView() {
        setStatusBarColor2(Color.WHITE)
        //删除此发票回执
        findViewById<WhiteTitleView>(id.titleBar).rightTopTextView.setOnClickListener(ReceiptDeleteClick(this))

        findViewById<CheckBox>(id.cb_business_type).setOnClickListener(clickListener)
        findViewById<TextView>(id.tv_business_type).setOnClickListener(clickListener)

        findViewById<CheckBox>(id.cb_personal_type).setOnClickListener(clickListener)
        findViewById<TextView>(id.tv_personal_type).setOnClickListener(clickListener)

        findViewById<TextView>(id.submit_receipt).setOnClickListener(clickListener)
    }

    /**
     * Keeps the two checkboxes mutually exclusive and shows exactly one section. For example,
     * false sets invoiceType to 1, checks the personal box and hides ll_business.
     */
    fun selectInvoiceType(isBusiness: Boolean) {
        invoiceType = if (isBusiness) 2 else 1
        findViewById<CheckBox>(id.cb_business_type).isChecked = isBusiness
        findViewById<CheckBox>(id.cb_personal_type).isChecked = !isBusiness
        findViewById<LinearLayout>(id.ll_business).visibility = if (isBusiness) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(id.ll_personal).visibility = if (isBusiness) View.GONE else View.VISIBLE
    }

    /**
     * Returns the current invoiceType: 2 means business and 1 means personal.
     */
    fun getInvoiceType() = invoiceType
}
