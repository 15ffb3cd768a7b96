/*
 * Receives the result of compressing a captured evidence photo. The compressed file, or the
 * uncompressed photo on error, is added to the activity. After success, the uncompressed photo
 * also goes to the public gallery: it is copied into the album on Android 10 and later, or moved
 * into DCIM and media-scanned on older versions. It is then deleted.
 */
package app.ui.listener

import android.os.Build
import android.os.Environment
import android.util.Log
import b.z.AppHelper
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity
import java.io.File
import top.zibin.luban.OnCompressListener

internal class PhotoCompressCallback(private val activity: CreatePhotoEvidenceActivity, private val photoFile: File) :
    OnCompressListener {
    override fun onStart() {}
    override fun onSuccess(file: File?) {
        CreatePhotoEvidenceActivity.addPhotoFile(activity, file)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val log: String = ("moveFile: copyToAlbum "
                    + photoFile.getName())
            Log.d(TAG, log)
            LogUtils.file(TAG, log)
            AppHelper.copyToAlbum(photoFile, activity, photoFile.getName(), "acmevault")
        } else {
            val dstFile: File = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                photoFile.getName()
            )
            // Replace an existing file of the same name
            if (!FileUtils.moveFile(
                photoFile, dstFile
            ) { _, _ -> true }) return
            // Reached only when the move succeeded; a failed move returns early, so the photo is
            // then neither scanned nor deleted.
            val log: String = "moveFile: " + dstFile.getPath()
            Log.d(TAG, log)
            LogUtils.file(TAG, log)
            AppHelper.scanMedia(dstFile.getPath(), "image/jpeg")
        }

        FileUtils.delete(photoFile)
    }

    override fun onError(e: Throwable?) {
        CreatePhotoEvidenceActivity.addPhotoFile(activity, photoFile)
    }

    companion object {
        private const val TAG = "CreatePhotoEvidenceActivity"
    }
}
