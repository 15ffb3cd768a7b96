/*
 * Drives the filing screen. It queries and commits the user's filing info and uploads a file, each
 * through the shared API client, running on the io scheduler and delivering results on the main
 * thread. Every subscription's Disposable is handed to the base presenter through addDisposable.
 * Query and commit show the loading view first, and their observers hide it on both the success
 * and error paths. Responses that are not successful become a toast of their message, and
 * successful ones go to the view's matching handle method.
 */
package app.mvp.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.req.CommitMyFillingReq
import com.alrelio.cloud.bean.rsp.UploadFileResult
import com.alrelio.cloud.bean.CommonStringResult
import com.alrelio.cloud.bean.rsp.QueryMyFillingInfoResp
import com.alrelio.cloud.ui.mvp.contract.MyFilingInfoContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyFilingPresenter : BasePresenter<MyFilingInfoContract.View>(), MyFilingInfoContract.Presenter {
    /**
     * QueryFilingObserver is the one that hides the loading view shown here, on either outcome.
     */
    override fun queryMyFilling() {
        view?.showLoadingView(true)
        ApiClient.ApiClientHolder.INSTANCE.api.queryMyFilling().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(QueryFilingObserver(this))
    }

    override fun commitMyFilling(req : CommitMyFillingReq?) {
        view?.showLoadingView(true)
        ApiClient.ApiClientHolder.INSTANCE.api.commitMyFilling(req).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(CommitFilingObserver(this))
    }

    /**
     * Uses the generic VIEW action with the parsed URL as data, so the system picks whichever
     * installed app handles that URL's scheme.
     */
    override fun jumpUriByBrowser(context: Context, url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val content_url = Uri.parse(url)
        intent.data = content_url
        context.startActivity(intent)
    }

    /**
     * Sends the file as a part named "file" with its own file name and a video/mp4 media type,
     * plus the type as a text part. On success the same type is handed back to the view with the
     * result data, so it can tell which upload finished. No loading view is shown here; only
     * showError hides it.
     */
    override fun uploadFile(type : Int, file: File) {
        val fileRequestBody = RequestBody.create(MediaType.parse("video/mp4"), file)
        val part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody)
        val typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type.toString())
        ApiClient.ApiClientHolder.INSTANCE.api.uploadRecordInfo(typeBody,part).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object : ErrorHandlingObserver<Any>() {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onSuccess(t: Any?) {
                val rst = t as UploadFileResult?
                if (rst!!.isSuccess) {
                    view?.handleUploadFile(type,rst.data)
                } else {
                    AppHelper.showToast(rst.message)
                }
            }

            override fun showError(res: String?) {
                view?.showLoadingView(false)
                AppHelper.showToast(res)
            }
        })
    }

    /**
     * Hides the loading view before checking isSuccess, so the spinner clears whether the commit
     * is accepted or rejected.
     */
    class CommitFilingObserver(private val presenter: MyFilingPresenter) : ErrorHandlingObserver<Any>(){
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(t: Any?) {
            val rsp = t as CommonStringResult
            presenter.view?.showLoadingView(false)
            if(rsp.isSuccess){
                presenter.view?.handleCommitMyFillingSucc(rsp)
            } else {
                AppHelper.showToast(rsp.message)
            }
        }

        override fun showError(res: String) {
            presenter.view?.showLoadingView(false)
            AppHelper.showToast(res)

        }

    }

    /**
     * Same flow as CommitFilingObserver, but it expects a QueryMyFillingInfoResp and passes it to
     * handleQueryMyFillingSucc.
     */
    class QueryFilingObserver(private val presenter: MyFilingPresenter) : ErrorHandlingObserver<Any>(){
        override fun onSubscribe(d: Disposable) {
            presenter.addDisposable(d)
        }

        override fun onSuccess(t: Any?) {
            val rsp = t as QueryMyFillingInfoResp
            presenter.view?.showLoadingView(false)
            if(rsp.isSuccess){
                presenter.view?.handleQueryMyFillingSucc(rsp)
            } else {
                AppHelper.showToast(rsp.message)
            }
        }

        override fun showError(res: String) {
            presenter.view?.showLoadingView(false)
            AppHelper.showToast(res)
        }

    }
}
