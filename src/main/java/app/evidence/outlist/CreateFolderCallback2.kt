/*
 * Handles the reply to a create-folder request: on success it closes the fragment's create-folder
 * dialog and moves the fragment's selected evidence into the returned folder id, otherwise it
 * shows the message.
 */
package app.evidence.outlist

import app.network.ErrorHandlingObserver
import com.alrelio.cloud.bean.rsp.CreateFolderRsp
import io.reactivex.disposables.Disposable

class CreateFolderCallback2(private val fragment: EvidenceListFragment) : ErrorHandlingObserver<Any>() {

    override fun onSuccess(responseBody: Any?) {
        // A null reply does nothing, so the dialog stays open.
        val rsp = responseBody as CreateFolderRsp?
        if (rsp != null) {
            if (rsp.isSuccess()) {
                fragment.createFolderDialog.dismiss()
                // 移动到选择的文件夹
                EvidenceListFragment.moveToFolder(this.fragment, rsp.data)
            } else {
                b.z.AppHelper.showToast(rsp.message)
            }
        }
    }

    override fun showError(errorMessage: String) {
        b.z.AppHelper.showToast(errorMessage)
    }

    override fun onSubscribe(d: Disposable) {
        this.fragment.addDisposable(d)
    }
}
