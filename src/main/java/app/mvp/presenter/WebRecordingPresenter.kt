/*
 * Sends web-recording network requests and routes each reply back to the view. Every public method
 * builds its request, runs the ApiClient call on the io scheduler and delivers the result on the
 * Android main thread to one of the nested callback classes. Each callback registers its
 * subscription with the presenter through addDisposable in onSubscribe, then talks to the nullable
 * view. Most calls turn the loading view on before the request and their callback turns it off on
 * success or error, while queryFreeCredit never touches it.
 */
package app.mvp.presenter

import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.req.SubmitWebRecordReq
import com.alrelio.cloud.bean.rsp.CheckUrlResult
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.ui.mvp.contract.StartWebRecordingContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class WebRecordingPresenter : BasePresenter<StartWebRecordingContract.View>(), StartWebRecordingContract.Presenter {
    /**
     * Sends the file as an mp4 multipart part named "file" plus evidenceType as a text part;
     * CheckUrlCallback passes the CheckUrlResult to the view or toasts the error message.
     */
    override fun checkFile(evidenceType: String, file: File) {
        view?.showLoadingView(true)
        val fileBody: RequestBody = RequestBody.create(MediaType.parse("video/mp4"), file)
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, fileBody)
        val evidenceTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), evidenceType)
        ApiClient.ApiClientHolder.INSTANCE.api.checkUrlList(evidenceTypeBody, filePart).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(CheckUrlCallback(this))
    }

    /**
     * Runs at most once per calendar day: if the timestamp stored under the key (the fixed prefix
     * plus the same code sent to the server) falls on today, the method returns before showing the
     * loading view or making any request.
     */
    override fun checkPendingRecord() {
        val key = "key_check_pending_record" + "WYLP"
        if (TimeUtils.isToday(AppHelper.getLong(key))) {
            return
        }
        // The timestamp is written before the request starts, so a request that later fails still
        // blocks another check until the next day.
        AppHelper.putLong(key, System.currentTimeMillis())
        view?.showLoadingView(true)
        ApiClient.ApiClientHolder.INSTANCE.api.queryPendingEvidence("WYLP").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(PendingRecordCallback(this))
    }

    /**
     * No loading view is shown here, and FreeCreditCallback does not hide one; results and errors
     * reach the user only through the view handler or a long toast.
     */
    override fun queryFreeCredit() {
        ApiClient.ApiClientHolder.INSTANCE.api.queryFreeCredit(2, "WYCZ")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FreeCreditCallback(this))
    }


    /**
     * Same multipart layout as checkFile, with versionType added as a text part holding its
     * decimal string, so 3 is sent as "3".
     */
    override fun submitBatchWebRecording(evidenceType: String, versionType: Int, file: File) {
        view?.showLoadingView(true)
        val fileBody: RequestBody = RequestBody.create(MediaType.parse("video/mp4"), file)
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, fileBody)
        val evidenceTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), evidenceType)
        val versionTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), versionType.toString())
        ApiClient.ApiClientHolder.INSTANCE.api.submitBatchWebRecord(evidenceTypeBody, versionTypeBody, filePart).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(BatchSubmitCallback(this))
    }


    /**
     * The request object is passed through unchanged and no file part is built; the reply goes
     * through SubmitCallback.
     */
    override fun submitSubmitWebRecording(req: SubmitWebRecordReq) {
        view?.showLoadingView(true)
        ApiClient.ApiClientHolder.INSTANCE.api.submitWebRecord(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(SubmitCallback(this))
    }

    /**
     * Public callback for checkFile: on success it hides the loading view before handing over the
     * result; on error it hides it and toasts the message through AppHelper.
     */
    class CheckUrlCallback constructor(val presenter: WebRecordingPresenter) : ErrorHandlingObserver<CheckUrlResult>() {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(response: CheckUrlResult) {
            presenter.view?.showLoadingView(false)
            presenter.view?.handleCheckFileResult(response)
        }

        override fun showError(message: String?) {
            presenter.view?.showLoadingView(false)
            AppHelper.showToast(message)
        }
    }

    /**
     * Forwards the reply to the view only when isSuccess is true; a false result and an error both
     * just hide the loading view, with no toast.
     */
    private class PendingRecordCallback constructor(val presenter: WebRecordingPresenter) : ErrorHandlingObserver<CommonBooleanResult>() {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(response: CommonBooleanResult) {
            presenter.view?.showLoadingView(false)
            if (response.isSuccess) {
                presenter.view?.handleCheckPendingRecord(response)
            }
        }

        override fun showError(message: String) {
            presenter.view?.showLoadingView(false)
        }
    }

    /**
     * A null reply is ignored; a reply with isSuccess false shows its own message as a long toast
     * instead of reaching the view.
     */
    private class FreeCreditCallback constructor(val presenter: WebRecordingPresenter) : ErrorHandlingObserver<FreeCreditRsp?>() {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(response: FreeCreditRsp?) {
            if (response != null) {
                if (response.isSuccess){
                    presenter.view?.handleFreeCreditRsp(response)
                }else{
                    ToastUtils.showLong(response.message)
                }
            }
        }

        override fun showError(message: String?) {
            ToastUtils.showLong(message)
        }

    }

    /**
     * Handles submitBatchWebRecording; it calls the same view method as SubmitCallback, so the
     * view gets no sign of which submit call finished.
     */
    class BatchSubmitCallback constructor(val presenter: WebRecordingPresenter) : ErrorHandlingObserver<SubmitEvidenceRsp>() {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(response: SubmitEvidenceRsp) {
            presenter.view?.showLoadingView(false)
            presenter.view?.handleSubmitWebRecordingResult(response)
        }

        override fun showError(message: String?) {
            presenter.view?.showLoadingView(false)
            AppHelper.showToast(message)
        }
    }

    /**
     * Handles submitSubmitWebRecording with the same success and error handling as
     * BatchSubmitCallback.
     */
    private class SubmitCallback constructor(val presenter: WebRecordingPresenter) : ErrorHandlingObserver<SubmitEvidenceRsp>() {
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(response: SubmitEvidenceRsp) {
            presenter.view?.showLoadingView(false)
            presenter.view?.handleSubmitWebRecordingResult(response)
        }

        override fun showError(message: String) {
            presenter.view?.showLoadingView(false)
            AppHelper.showToast(message)
        }
    }
}
