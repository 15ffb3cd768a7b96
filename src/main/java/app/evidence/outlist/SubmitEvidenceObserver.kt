/*
 * Handles the submit-evidence response for EvidenceListFragment and uses the returned data to
 * choose the next step. The subscription is handed to the fragment, and both the success path and
 * the error path first hide its loading indicator. A free submission goes straight to recording. A
 * merchant-balance or monthly charge shows a notice dialog whose OK button continues through
 * EvidenceTypeClickListener. Any other payment type opens a BuyActivity screen chosen by payType.
 * Code 403003 offers paying personally or contacting support, and other failures show a toast.
 */
package app.evidence.outlist

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.ui.activity.BuyActivity
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.R
import io.reactivex.disposables.Disposable
import java.math.RoundingMode

/**
 * @Title: SubmitEvidenceObserver
 */
class SubmitEvidenceObserver(
    private val fragment: EvidenceListFragment,
    private val evidenceId: Long,
    private val payType: String
) : ErrorHandlingObserver<Any>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addDisposable(d)
    }

    override fun onSuccess(result: Any) {
        val res = result as SubmitEvidenceRsp?
        fragment.showLoading(false)
        res?.let {
            val data = it.data
            if (it.isSuccess()) {
                val paymentType = data.paymentType
                // The free flag takes priority: when data.free is true, the recording path runs
                // even if paymentType is neither 0 nor 1.
                if (paymentType == 1 || paymentType == 0 || data.free) {
                    if (data.free) {
                        // 免费-直接录制
                        EvidenceListFragment.handleRecordAction(fragment, evidenceId, payType)
                    } else {
                        // 商户余额或月结扣款
                        val d2 = EvidenceTypeClickListener(fragment, evidenceId, payType)
                        // The price is rounded half-up to two decimals for display. For example,
                        // 12.345 becomes 12.35, and 3 prints as 3.00 through toPlainString.
                        val price = data.price.setScale(2, RoundingMode.HALF_UP)
                        val msg: String =
                            if (paymentType == 1) {
                                fragment.requireContext()
                                    .getString(R.string.msg_will_pay_with_merchant_balance, price.toPlainString())
                            } else {
                                fragment.requireContext()
                                    .getString(
                                        R.string.msg_will_pay_with_merchant_balance_monthly,
                                        price.toPlainString()
                                    )
                            }
                        val builder = FzAlertDialog.Builder(fragment.requireContext())
                        builder.titleText = ""
                        builder.message = msg
                        builder.cancelable = true
                        builder.okText = "我知道了"
                        builder.okListener = d2
                        builder.build().show()
                    }
                } else {
                    val payVO = it.data.payVO
                    // Both payVO and price must be non-null, or a toast is shown and no screen
                    // opens. A payType that matches none of the branches below also does nothing.
                    if (payVO != null && it.data.price != null) {
                        if ("SJLP" == payType) {
                            BuyActivity.startVideoRecord(
                                fragment.requireContext(),
                                payVO, it.data.evidenceId, it.data.price
                            )
                        } else if ("WYLP" == payType || "WYCZ" == payType) {
                            // WYCZ is passed on as WYLP, so both open the same custom-type
                            // purchase screen.
                            BuyActivity.startWithCustomType(
                                fragment.requireContext(),
                                payVO, it.data.evidenceId, it.data.price, "WYLP"
                            )
                        } else if ("PZCZ" == payType) {
                            BuyActivity.startVideoRecord(
                                fragment.requireContext(),
                                payVO, it.data.evidenceId, it.data.price
                            )
                        } else if ("GZHCZ" == payType) {
                            BuyActivity.startGzhRecharge(
                                fragment.requireContext(),
                                payVO, it.data.evidenceId, it.data.price
                            )
                        } else if ("DFSP" == payType || "DFSP_L" == payType) {
                            BuyActivity.startWithEvidenceType(
                                fragment.requireContext(),
                                payVO, payType, it.data.evidenceId, it.data.price
                            )
                        }
                    } else {
                        AppHelper.showToast("支付信息为空")
                    }
                }
            } else {
                // The dialog text describes 403003 as insufficient merchant balance. Its OK button
                // goes to EvidenceTypeSecondaryClickListener and its cancel button to
                // ContactUsClickListener.
                if (it.code != null && it.code.toInt() == 403003) {
                    val d1 = EvidenceTypeSecondaryClickListener(fragment, evidenceId, payType)
                    val d2 = ContactUsClickListener(fragment)
                    val builder = FzAlertDialog.Builder(fragment.requireContext())
                    builder.titleText = ""
                    builder.message = "很抱歉商户账户余额不足，无法扣款，请联系管理员或者客服."
                    builder.cancelable = true
                    builder.okText = "我自己付款"
                    builder.okListener = d1
                    builder.cancelText = "联系客服"
                    builder.cancelListener = d2
                    builder.build().show()
                } else {
                    AppHelper.showToast(it.message)
                }
            }
        }
    }

    override fun showError(errorMsg: String) {
        fragment.showLoading(false)
        AppHelper.showToast(errorMsg)
    }

}
