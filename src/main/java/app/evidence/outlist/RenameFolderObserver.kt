package app.evidence.outlist

import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.bean.CommonResult
import io.reactivex.disposables.Disposable

/**
 * A successful rename reloads from page one. A rejected rename shows the server message as a long
 * toast; request errors go to AppHelper.showToast.
 */
class RenameFolderObserver(private val fragment: FolderFileListFragment) : ErrorHandlingObserver<CommonResult>() {

    override fun onSubscribe(d: Disposable) {
        fragment.addDisposable(d)
    }

    override fun onSuccess(rsp: CommonResult?) {
        rsp?.let {
            if (it.success) {
                fragment.reloadFolderList()
            } else {
                ToastUtils.showLong(it.message)
            }
        }
    }

    override fun showError(errorMsg: String) {
        AppHelper.showToast(errorMsg)
    }
}
