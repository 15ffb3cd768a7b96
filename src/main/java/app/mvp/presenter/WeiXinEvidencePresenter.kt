/*
 * Backs the screen that creates WeiXin evidence with three requests: a free-credit query, a
 * pending-record check and the evidence submission. The query and the check both pass the code
 * "GZHCZ". Each request runs on the io scheduler and is observed on the main thread, and its
 * Disposable is registered through addDisposable. The pending check is throttled by a timestamp
 * kept through AppHelper. Free-credit and pending results reach the view only when isSuccess is
 * true, while a submit result is passed on whatever its flag.
 */
package app.mvp.presenter

import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.req.SubmitWeiXinEvidenceReq
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.ui.mvp.contract.CreateWeiXinEvidenceContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WeiXinEvidencePresenter : BasePresenter<CreateWeiXinEvidenceContract.View>(), CreateWeiXinEvidenceContract.Presenter {
    override fun queryFreeCredit() {
        ApiClient.ApiClientHolder.INSTANCE.api.queryFreeCredit(2,"GZHCZ")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FreeCreditObserver(this))
    }

    /**
     * The timestamp is written before the request goes out. A failed request therefore still
     * counts as today's check, and it is not retried until another day. For example, a check
     * stored at 09:00 makes isToday true, so every later call that day returns at once.
     */
    override fun checkPendingRecord() {
        // The pending record check runs at most once per day
        if(TimeUtils.isToday(AppHelper.getLong("key_check_pending_recordGZHCZ"))){
            return
        }
        AppHelper.putLong("key_check_pending_recordGZHCZ",System.currentTimeMillis())
        view?.showLoadingView(true)
        ApiClient.ApiClientHolder.INSTANCE.api.queryPendingEvidence("GZHCZ")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PendingRecordObserver(this))
    }

    override fun submitWeiXinEvidence(req: SubmitWeiXinEvidenceReq) {
        view?.showLoadingView(true)
        ApiClient.ApiClientHolder.INSTANCE.api.submitWeiXinEvidence(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubmitEvidenceObserver(this))
    }

    /**
     * A null result is dropped without notice. Errors only toast and never touch the loading view,
     * since queryFreeCredit never shows it.
     */
    class FreeCreditObserver(private val presenter: WeiXinEvidencePresenter) : ErrorHandlingObserver<Any>(){
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(t: Any?) {
            if(t == null){
                return
            }
            val result = t as FreeCreditRsp?
            if(result!!.isSuccess) {
                presenter.view?.handleFreeCreditRsp(result)
            } else {
                ToastUtils.showLong(result.message)
            }

        }

        override fun showError(res: String?) {
            ToastUtils.showLong(res)
        }

    }

    /**
     * A result that is not successful, and any error, only hides the loading view. Neither shows a
     * message.
     */
    class PendingRecordObserver(private val presenter: WeiXinEvidencePresenter) :
        ErrorHandlingObserver<Any>() {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(t: Any?) {
            val rst = t as CommonBooleanResult
            presenter.view?.showLoadingView(false)
            if (rst.isSuccess) {
                presenter.view?.handleCheckPendingRecord(rst)
            }
        }

        override fun showError(res: String) {
            presenter.view?.showLoadingView(false)
        }
    }

    /**
     * Hands the response to the view without checking isSuccess, so the view must tell success
     * from failure itself.
     */
    class SubmitEvidenceObserver(private val presenter: WeiXinEvidencePresenter) : ErrorHandlingObserver<Any>(){
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(t: Any?) {
            val rsp = t as SubmitEvidenceRsp
            presenter.view?.showLoadingView(false)
            presenter.view?.handleSubmitWeiXinEvidenceResult(rsp)
        }

        override fun showError(res: String) {
            presenter.view?.showLoadingView(false)
            AppHelper.showToast(res)
        }

    }
}
