/*
 * Passes a compressed image to the activity for its current pick target; if compression fails, the
 * file behind the original URI is passed instead.
 */
package app.ui.listener

import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity
import java.io.File
import top.zibin.luban.OnCompressListener

internal class WeiXinCompressCallback(
    private val activity: CreateWeiXinEvidenceActivity,
    val uri: Uri
) :
    OnCompressListener {
    override fun onStart() {}
    override fun onSuccess(file: File?) {
        // A successful but null result is dropped, so the activity receives nothing.
        if (file != null) {
            activity.onImageCompressed(
                activity.pickTarget,
                file
            )
        }
    }

    override fun onError(e: Throwable?) {
        val file: File = UriUtils.uri2File(uri)
        activity.onImageCompressed(
            activity.pickTarget,
            file
        )
    }
}
