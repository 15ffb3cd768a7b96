/*
 * Handles a CommonResult for a FolderFileListFragment. On success it closes the fragment's folder
 * selector and reloads its folder list. A rejection or request error shows a toast, and the
 * subscription joins the fragment's disposables.
 */
package app.evidence.outlist

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.alrelio.cloud.bean.CommonResult
import io.reactivex.disposables.Disposable

class CreateFolderObserver(private val fragment: FolderFileListFragment) : ErrorHandlingObserver<CommonResult>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addDisposable(d)
    }

    override fun onSuccess(rsp: CommonResult?) {
        rsp?.let {
            if (it.isSuccess) {
                fragment.folderSelectorDialog?.dismiss()
                fragment.loadFolderList()
            } else {
                AppHelper.showToast(it.message)
            }
        }


    }

    override fun showError(errorMsg: String) {
        AppHelper.showToast(errorMsg)
    }
}
