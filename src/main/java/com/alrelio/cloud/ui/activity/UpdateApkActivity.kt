/*
 * Shows an upgrade prompt for the DataDTO passed in the "extra_data" extra, then downloads and
 * installs its APK. startUpdate decides whether to open the screen at all, using the
 * SharedPreferences entries that initData writes to limit repeat prompts. initView reuses an APK
 * already in the external cache. DownloadTask streams a fresh APK into a timestamped temp file,
 * renames it, and hands it to onDownloadComplete. That method checks the unknown-sources
 * permission on Android O and later before installApk opens the package installer through
 * FileProvider. Type 1 marks a forced upgrade: the later button is hidden, and going back closes
 * every activity.
 */
package com.alrelio.cloud.ui.activity

import android.content.Context
import app.base.BaseActivity
import app.ui.listener.UpdateApkClick
import app.ui.listener.UpdateApkCloseListener
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.rsp.GetAppUpgradeRsp.DataDTO
import com.google.gson.Gson
import com.alrelio.cloud.R as YunR
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateApkActivity : BaseActivity() {
    /**
     * Kept so onDestroy can cancel a running download.
     */
    var downloadTask: DownloadTask? = null
    var upgradeInfo: DataDTO? = null

    /**
     * Set from the cache in initView or by onDownloadComplete. installApk dereferences it with !!,
     * so it must be non-null by then.
     */
    var apkFile: File? = null
    var apkUrl = ""

    override fun initView() {
        findViewById<TextView>(YunR.id.au_update_now_tv)
        findViewById<TextView>(R.id.au_update_later_tv).setOnClickListener(UpdateApkCloseListener(this))

        // upgradeInfo is assigned only here, and initData reads it, finishing the screen if it is
        // null.
        val extra_data = intent.getParcelableExtra<DataDTO>("extra_data")
        upgradeInfo = extra_data
        extra_data?.also { info ->
            val tempFile: File? = getApkFile(this, info.url)
            // Only an existing, non-empty file counts as a finished earlier download.
            if (tempFile != null && tempFile.exists() && tempFile.length() > 0) {
                apkFile = getApkFile(this, info.url)
            }
            if (info.type == 1) {
                findViewById<TextView>(R.id.au_update_later_tv).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.au_update_now_tv).setOnClickListener(UpdateApkClick(this))
    }

    override fun getLayoutId(): Int {
        return YunR.layout.activity_update_apk
    }

    /**
     * super closes this screen first. For a forced upgrade, every other activity is closed as
     * well, so the app cannot go on without the update.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        upgradeInfo?.also { info ->
            if (info.type == 1) {
                ActivityUtils.finishAllActivities()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadTask?.cancel(true)
    }

    /**
     * The FileProvider authority string must match the provider declared for the app.
     * FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI. Any exception,
     * including the one thrown by apkFile!! when it is null, is printed and the screen stays open.
     */
    fun installApk() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val apkUri = FileProvider.getUriForFile(
                this,
                "com.alrelio.cloud.file_provider",
                apkFile!!
            )
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null result is stored and nothing else happens. onPostExecute passes only non-null files.
     */
    fun onDownloadComplete(result: File?) {
        apkFile = result
        if (result == null) {
            return
        }
        findViewById<LinearLayout>(R.id.buttonContainer).visibility = View.GONE
        findViewById<LinearLayout>(R.id.downloadingView).visibility = View.GONE
        // canRequestPackageInstalls exists only from Android O. Older versions install without the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val canInstall = packageManager.canRequestPackageInstalls()
            if (!canInstall) {
                // Sends the user to the unknown-sources setting for this package. The result
                // returns under code 1234.
                startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        .setData(Uri.parse(String.format("package:%s", packageName))),
                    1234
                )
            } else {
                installApk()
            }
        } else {
            installApk()
        }
    }

    /**
     * After the settings screen, the permission is checked again rather than relying on
     * resultCode. Any other request code finishes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234) {
            if (packageManager.canRequestPackageInstalls()) {
                installApk()
            }
        } else {
            finish()
        }
    }

    override fun initPresenter() {}

    /**
     * Stores the shown update and the current time, which startUpdate reads back to decide whether
     * to skip the next prompt.
     */
    override fun initData() {
        upgradeInfo?.also { updateInfo ->
            SPUtils.getInstance().put("key_update_info", Gson().toJson(updateInfo))
            SPUtils.getInstance().put("key_last_show_update_time", System.currentTimeMillis())
            findViewById<TextView>(R.id.au_tvDesc).text = updateInfo.remark
            apkUrl = updateInfo.url
        } ?: finish()
    }

    /**
     * Holds the activity through a WeakReference so the background download does not keep a closed
     * screen in memory.
     */
    class DownloadTask internal constructor(activity: UpdateApkActivity) :
        AsyncTask<String, Int, File?>() {
        private val activityRef: WeakReference<UpdateApkActivity>

        init {
            activityRef = WeakReference(activity)
        }

        override fun doInBackground(vararg params: String): File? {
            // params[0] is the APK URL. An empty URL returns null without a request.
            val url = params[0]
            if (!TextUtils.isEmpty(url)) {
                val request: Request =
                    Request.Builder()
                        .url(url)
                        .build()
                // Both timeouts are DEFAULT_MILLISECONDS in TimeUnit.SECONDS, so 30 seconds each.
                val client: OkHttpClient = OkHttpClient.Builder()
                    .connectTimeout(
                        DEFAULT_MILLISECONDS.toLong(),
                        TimeUnit.SECONDS
                    )
                    .readTimeout(
                        DEFAULT_MILLISECONDS.toLong(),
                        TimeUnit.SECONDS
                    )
                    .retryOnConnectionFailure(true)
                    .build()
                val call = client.newCall(request)
                // A network failure returns null, and onPostExecute then ignores it.
                val response = try { call.execute() } catch (e: Exception) { e.printStackTrace(); return null }
                if (response.isSuccessful && response.body() != null) {
                    val buffer = ByteArray(2048)
                    var inputStream: InputStream? = null
                    var fileOutputStream: FileOutputStream? = null
                    // If the activity is gone, nothing is written and null is returned.
                    val context = activityRef.get()?.applicationContext
                    if (context != null) {
                        val apkFile = getApkFile(context, url)
                        if (apkFile != null) {
                            // Removes any stale copy before the new download.
                            if (apkFile.exists()) {
                                apkFile.delete()
                            }
                            // For an apkFile named app.apk and a current time of 1234 ms, the temp
                            // file is "1234-app.apk" in the same folder. Only a complete download
                            // is renamed to the final name, which initView treats as cached.
                            val completeFileName: String =
                                System.currentTimeMillis().toString() + "-" + apkFile.name
                            val tempFile = File(apkFile.parent, completeFileName)
                            try {
                                inputStream = response.body()!!.byteStream()
                                fileOutputStream = FileOutputStream(tempFile)
                                val contentLength = response.body()!!.contentLength()
                                var total: Long = 0
                                // With a known length, reading stops when total reaches it. With
                                // an unknown length (-1), reading stops at end of stream. A read
                                // of zero or less before the known length is reached returns null.
                                while (contentLength < 0 || total < contentLength) {
                                    val readTmp = inputStream.read(buffer)
                                    if (readTmp < 0 && contentLength < 0) break
                                    if (readTmp <= 0) {
                                        return null
                                    }
                                    fileOutputStream.write(buffer, 0, readTmp)
                                    total += readTmp.toLong()
                                    // The value is a percentage: 512 of 2048 bytes gives 25.
                                    publishProgress((total * 100.0f / contentLength).toInt())
                                }
                                fileOutputStream.flush()
                                tempFile.renameTo(apkFile)
                                return apkFile
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                try {
                                    inputStream?.close()
                                    fileOutputStream?.close()
                                    call.cancel()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                // Reached when the response failed or had no body, when the context or target file
                // was unavailable, or after a caught write error.
                response.body()?.close()
            }
            return null
        }

        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            // Failed downloads return null and leave the screen unchanged.
            result?.apply { activityRef.get()?.onDownloadComplete(result) }
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
        }

    }

    companion object {
        private val TAG: String = UpdateApkActivity::class.java.simpleName
        private val DEFAULT_MILLISECONDS = 30
        /**
         * Returns null when external storage has no cache directory. The name is everything after
         * the last "/", so "a/b/app.apk" gives "app.apk".
         */
        private fun getApkFile(context: Context, url: String?): File? {
            val externalCacheDir = context.externalCacheDir ?: return null
            if (!externalCacheDir.exists()) {
                externalCacheDir.mkdir()
            }
            var fileName = ""
            if (url != null) {
                try {
                    val array = url.split("/").toTypedArray()
                    fileName = url.split("/").toTypedArray()[array.size - 1]
                } catch (e: Exception) {
                    Log.e("debug", "getFileName: ", e)
                    fileName = ""
                }
            }
            return File(externalCacheDir, fileName)
        }

        /**
         * Versions at or below the built-in constant are reported as already up to date.
         * Otherwise, the prompt is skipped only when all of these hold: a stored update exists,
         * the new version is not higher than the stored one, the update is not type 1, the last
         * prompt was under 24 hours ago, and isForce is false.
         */
        fun startUpdate(context: Context, updateInfo: DataDTO, isForce: Boolean) {
            if (updateInfo.versionNumber <= 2022060620) {
                ToastUtils.showLong(YunR.string.it_is_latest_version)
                return
            }
            val currentStoreUpdateInfo = SPUtils.getInstance().getString("key_update_info")

            if (!TextUtils.isEmpty(currentStoreUpdateInfo)) {
                val upgradeInfo: DataDTO? = Gson().fromJson(currentStoreUpdateInfo, DataDTO::class.java)
                val lastShowUpdateTime: Long = SPUtils.getInstance().getLong("key_last_show_update_time")
                //如果当前的版本与保存的版本号一致，并且不是强制更新，并且时间间隔小于1天，则忽略此次升级
                if (upgradeInfo != null) {
                    if (updateInfo.versionNumber <= upgradeInfo.versionNumber && updateInfo.type != 1) {
                        // 24*60*60*1000 is 86,400,000 ms, one day, which still fits in an Int.
                        if (lastShowUpdateTime + 24 * 60 * 60 * 1000 >= System.currentTimeMillis()) {
                            if (!isForce) {
                                return
                            }
                        }
                    }
                }
            }
            val intent = Intent(context, UpdateApkActivity::class.java)
            // Read back with getParcelableExtra under the same key in initView.
            intent.putExtra("extra_data", updateInfo)
            context.startActivity(intent)
        }
    }
}
