/*
 * Downloads an update package described by JSON in the "updateInfo" input, saves it into the app's
 * external cache directory, and checks it before announcing it. doWork parses the JSON into a
 * DataDTO, streams dto.url into the file that getApkFile names, then compares the file's MD5 with
 * dto.algorithm, ignoring case. Only a match posts Event(308, dto) on the default EventBus and
 * returns success. Parse, network, file or hash problems all return failure, never retry.
 */
package com.alrelio.cloud.work

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.EncryptUtils
import com.alrelio.cloud.bean.rsp.GetAppUpgradeRsp
import com.google.gson.Gson
import app.base.Event
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

class DownloadApkWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        const val TAG = "DownloadApkWorker"

        /**
         * @return 外部缓存目录不可用时返回null
         */
        private fun getApkFile(context: Context, url: String?): File? {
            // Creates the directory if it is missing and names the file after the text following
            // the last "/" in the url. A url ending in /dl/app.apk gives app.apk in the cache
            // directory, and a null url leaves the name empty.
            var file = context.externalCacheDir ?: return null
            if (!file.exists()) {
                file.mkdir()
            }
            var apkFileName = ""
            try {
                if (url != null) {
                    apkFileName =
                        url.split("/").toTypedArray()[url.split("/").toTypedArray().size - 1]
                }
            } catch (ex: Exception) {
                Log.e("debug", "getFileName: ", ex)
            }
            file = File(file, apkFileName)
            return file
        }
    }


    override fun doWork(): Result {
        val dataStr: String? = inputData.getString("updateInfo")
        val dto: GetAppUpgradeRsp.DataDTO
        dto = try {
            Gson().fromJson(dataStr, GetAppUpgradeRsp.DataDTO::class.java)
        } catch (ignored: Exception) {
            return Result.Failure()
        }
        // Each run builds its own client with 30-second connect and read timeouts; the lock covers
        // only the build.
        val client = synchronized(this) {
            OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                .build()
        }
        val buffer = ByteArray(2048)
        var `is`: InputStream? = null
        var os: FileOutputStream? = null
        var file: File? = null
        var response: Response? = null
        try {
            val request = Request.Builder().url(dto.url).get().build()
            response = client.newCall(request).execute()
            // Returning here still runs the finally block, so the response body is closed.
            val body = response.body() ?: return Result.Failure()
            `is` = body.byteStream()
            file = getApkFile(applicationContext, dto.url)
            if (file == null) {
                return Result.Failure()
            }
            // A file left from an earlier run is deleted first; the result of the delete is only
            // logged.
            if (file.exists()) {
                Log.d(TAG, "downloadFile: delete " + file.delete())
            }
            os = FileOutputStream(file)
            var len: Int
            // Copies in 2048-byte reads until read returns -1. Each write uses len, so a short
            // final read does not write stale buffer bytes.
            while (`is`.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            os.flush()
        } catch (ex: Exception) {
            Log.e(TAG, "downloadFile: ", ex)
            // Clearing file makes the hash check below fail, so any exception during the download
            // ends in failure.
            file = null
        } finally {
            // Closes the body, input and output streams whether the copy finished, threw or
            // returned early.
            if (response != null) {
                CloseUtils.closeIO(response.body())
            }
            CloseUtils.closeIO(`is`)
            CloseUtils.closeIO(os)
        }
        val algorithm = dto.algorithm
        // All of these must hold: a non-empty expected hash, an existing non-empty file, and a
        // case-insensitive match with the file's MD5 hex string.
        if (!TextUtils.isEmpty(algorithm) && file != null && file.exists() && file.length() > 0 && algorithm.equals(
                EncryptUtils.encryptMD5File2String(file), true
            )
        ) {
            EventBus.getDefault().post(Event(308, dto))
            return Result.Success()
        }
        return Result.Failure()
    }
}
