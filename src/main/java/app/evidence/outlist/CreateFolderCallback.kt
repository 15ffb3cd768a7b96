/*
 * Handles the server reply to a create-folder request made from FolderFileListFragment. On success
 * it refreshes the folder list, closes the create dialog and, if a move is pending, passes the new
 * folder data to the evidence move. A refusal or transport error is shown as a toast.
 */
package app.evidence.outlist

import app.network.ErrorHandlingObserver
import com.alrelio.cloud.bean.rsp.CreateFolderRsp
import io.reactivex.disposables.Disposable
import b.z.AppHelper

/**
 * 创建文件夹回调
 */
class CreateFolderCallback(private val folderPresenter: FolderFileListFragment) : ErrorHandlingObserver<Any>() {
    override fun showError(message: String) {
        AppHelper.showToast(message)
    }

    override fun onSuccess(o: Any?) {
        // A null reply ends here with no toast and no refresh.
        val rsp = o as CreateFolderRsp? ?: return
        val isSuccess = rsp.isSuccess
        if (isSuccess) {
            folderPresenter.loadFolderList()
            folderPresenter.createFolderDialog?.dismiss()
            // The flag is read here and not reset, so clearing it is left to the fragment.
            if (folderPresenter.createFolderPending) {
                FolderFileListFragment.moveEvidence(folderPresenter, rsp.data)
            }
        } else {
            // The server's refusal text is shown and the dialog stays open so the user can retry.
            AppHelper.showToast(rsp.message)
        }
    }

    /**
     * Registering the subscription with the fragment lets the fragment dispose of it along with
     * its other requests.
     */
    override fun onSubscribe(d: Disposable) {
        folderPresenter.addDisposable(d)
    }
}
