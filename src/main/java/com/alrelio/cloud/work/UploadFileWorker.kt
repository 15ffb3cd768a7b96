/*
 * Uploads a file to the server in numbered chunks and can pick up a partly finished upload. doWork
 * resumes with an upload id given as input, or with one saved in SPUtils for the same file and
 * evidence id, or else asks the server for a new id and sends every chunk. Both paths read each
 * chunk with readChunk, which maps a slice of a cached file, and send it with uploadChunk,
 * stopping at the first chunk that does not succeed. Network and chunk errors return Retry so the
 * worker runs again, and only a missing file and upload id returns Failure.
 */
package com.alrelio.cloud.work

import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.alrelio.cloud.bean.req.GetFileUploadIdReq
import app.network.ApiClient
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadFileWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        val uploadId = inputData.getString("uploadId")
        val file = inputData.getString("file")
        var evidenceId = 0L
        // Only a Long value is taken. A missing evidenceId, or one stored as another type, leaves
        // 0, which also rules out the saved-id branch below.
        val obj = inputData.keyValueMap["evidenceId"]
        if (obj is Long) {
            evidenceId = obj
        }
        // This is the key for the saved upload id: the MD5 of the path text followed by the
        // evidence id, so path "/a/v.mp4" with id 7 hashes "/a/v.mp47".
        val fileHash = EncryptUtils.encryptMD5ToString("${file}${evidenceId}")
        val ss = SPUtils.getInstance().getString(fileHash)
        // An explicit uploadId wins over a saved one, and a new id is requested only when neither
        // is present.
        return if (!TextUtils.isEmpty(uploadId)) {
            resumeUpload(uploadId!!)
        } else if (!TextUtils.isEmpty(file) && evidenceId > 0 && !TextUtils.isEmpty(ss)) {
            resumeUpload(ss!!)
        } else if (!TextUtils.isEmpty(file)) {
            try {
                val sourceFile = File(file)
                val req = GetFileUploadIdReq(sourceFile, evidenceId)
                val result = ApiClient.ApiClientHolder.INSTANCE.api.getFileUploadId(req)
                val uploadIdRsp = result.blockingSingle()
                if (uploadIdRsp.isSuccess) {
                    // The id is saved before any chunk is sent. If this run stops partway, the
                    // next run with the same file and evidence id resumes instead of starting
                    // over.
                    SPUtils.getInstance()
                        .put(EncryptUtils.encryptMD5ToString("${file}${evidenceId}"), uploadIdRsp.data)
                    val iterator = req.shadingFileInfoList.listIterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val r = uploadChunk(
                            next.fileName,
                            readChunk(next.fileName, next.fileSize.toInt()),
                            uploadIdRsp.data
                        )
                        // Results are compared by equality with a new Success, so any Retry ends
                        // the loop and becomes this run's result.
                        if (Result.Success() != r) {
                            return r
                        }
                    }
                    Result.Success()
                } else {
                    Result.Retry()
                }
            } catch (e: Exception) {
                Result.Retry()
            }
        } else {
            Result.Failure()
        }
    }

    /**
     * Asks the server for this upload's chunk list and sends only the entries not marked uploaded,
     * in list order. Any exception, including one from the query, gives Retry.
     */
    fun resumeUpload(uploadId: String): Result {
        try {
            val result = ApiClient.ApiClientHolder.INSTANCE.api.queryUploadFileInfoById(uploadId)
            val uploadFileInfo = result.blockingSingle()
            val iterator = uploadFileInfo.data.listIterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!next.uploaded) {
                    val r = uploadChunk(
                        next.fileName,
                        readChunk(next.fileName, next.fileSize.toInt()),
                        uploadId
                    )
                    if (Result.Success() != r) {
                        return r
                    }
                }
            }
        } catch (ignored: Exception) {
            return Result.Retry()
        }

        return Result.Success()
    }


    /**
     * fileKey has the form path_index with a 1-based index, split at the first underscore. The
     * slice starts at (index - 1) × 10 MiB and is size bytes long, so "part_3" with size 1000
     * reads bytes 20971520 to 20972519. An IOException, including a failed cache-directory check,
     * returns null.
     */
    fun readChunk(fileKey: String, size: Int): ByteArray? {
        var channel: FileChannel? = null
        try {
            val index = fileKey.indexOf("_")
            val path = fileKey.substring(0, index)
            val id = fileKey.substring(index + 1).toInt()

            val file = RandomAccessFile(resolveCacheFile(path), "r")
            channel = file.channel
            val _5m: Int = 1024 * 1024 * 10
            val mbb = channel.map(FileChannel.MapMode.READ_ONLY, (id - 1).toLong() * _5m, size.toLong()).load()
            val byteArray = ByteArray(size)
            mbb.get(byteArray, 0, size)
            return byteArray
        } catch (e: IOException) {

        } finally {
            CloseUtils.closeIO(channel)
        }
        return null
    }

    /**
     * Canonicalises both the cache directory and the target, so ".." segments and symbolic links
     * are resolved before the prefix test, and a path like "../x" throws IOException. Appending
     * the separator stops a sibling whose name merely starts with the directory's name from
     * passing.
     */
    private fun resolveCacheFile(path: String): File {
        val cacheDir = applicationContext.externalCacheDir
        val base = (cacheDir ?: File("")).canonicalFile
        val target = File(cacheDir, path).canonicalFile
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        if (!target.path.startsWith(prefix)) {
            throw IOException("Chunk path is outside the cache directory: $path")
        }
        return target
    }

    /**
     * A null chunk or an empty upload id returns Retry without sending a request. Otherwise the
     * bytes go as the multipart "file" part under fileName, typed video/mp4, next to the upload
     * id. A failed response or any exception also gives Retry.
     */
    fun uploadChunk(fileName: String, bytes: ByteArray?, uploadId: String): Result {
        if (bytes == null || TextUtils.isEmpty(uploadId)) {
            return Result.Retry()
        }
        try {
            val requestFile = MultipartBody.Part.createFormData(
                "file",
                fileName,
                RequestBody.create(MediaType.parse("video/mp4"), bytes)
            )
            val uploadId1 = RequestBody.create(MediaType.parse("multipart/form-data"), uploadId)
            val resultRsp = ApiClient.ApiClientHolder.INSTANCE.api.uploadFile(uploadId1, requestFile)
            val result = resultRsp.blockingSingle()
            return if (!result.isSuccess) {
                Result.Retry()
            } else {
                Result.Success()
            }
        } catch (ignored: Exception) {
            return Result.Retry()
        }
    }
}
