/*
 * Handles the reply to a request made from EvidenceListFragment and hands its subscription to the
 * fragment. On a successful CommonResult it dismisses the folder dialog, reloads the list and
 * posts Event(311). A failed result or an error shows a toast, and a null result does nothing.
 */
package app.evidence.outlist

import app.base.Event
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonResult
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * @Title: ConfirmObserver
 */
class ConfirmObserver(private val fragment: EvidenceListFragment) : ErrorHandlingObserver<Any>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addDisposable(d)
    }

    override fun onSuccess(result: Any) {
        val result = result as CommonResult?
        result?.let {
            if (it.isSuccess()) {
                fragment.selectFolderDialog.dismiss()
                // pageNumber is reset to 1 before loadEvidenceList, so the reload starts from the
                // first page.
                fragment.pageNumber = 1
                fragment.loadEvidenceList()
                EventBus.getDefault().post(Event(311))
            } else {
                AppHelper.showToast(it.message)
            }
        }
    }

    override fun showError(errorMsg: String) {
        AppHelper.showToast(errorMsg)
    }
}
