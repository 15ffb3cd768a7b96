// Stand-in for Tencent COS (not served here): one upload, sent with OkHttp on its own thread. Its outcome is kept
// and handed to each listener when both exist, so listeners set after upload() returns still hear it.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The whole file goes in one unsigned PUT that never carries the uploadId. Progress is reported
 * once, at full length, and only on success. The state listener hears only COMPLETED or FAILED,
 * not the WAITING and IN_PROGRESS states the SDK reports.
 */
public class COSXMLUploadTask {
    private final String uploadId;
    private final CosXmlRequest request = new CosXmlRequest();
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private Object outcome;
    private boolean resultSent, stateSent;

    COSXMLUploadTask(String url, String srcPath, String uploadId) {
        this.uploadId = uploadId;
        new Thread(() -> {
            File file = new File(srcPath);
            Object o;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build()).execute()) {
                if (response.isSuccessful()) {
                    COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                    result.httpCode = response.code();
                    result.httpMessage = response.message();
                    result.accessUrl = url;
                    o = result;
                } else {
                    // The error code is the HTTP status as text, where the SDK takes the COS error
                    // code from the response body.
                    o = new CosXmlServiceException(String.valueOf(response.code()), response.message());
                }
            } catch (Exception e) {
                o = new CosXmlClientException(-1, e);
            }
            finish(o, file.length());
        }).start();
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        deliver();
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
        deliver();
    }

    private synchronized void finish(Object o, long length) {
        outcome = o;
        if (progressListener != null && o instanceof CosXmlResult) progressListener.onProgress(length, length);
        deliver();
    }

    private void deliver() {
        if (outcome == null) return;
        boolean ok = outcome instanceof CosXmlResult;
        if (stateListener != null && !stateSent) {
            stateSent = true;
            stateListener.onStateChanged(ok ? TransferState.COMPLETED : TransferState.FAILED);
        }
        if (resultListener != null && !resultSent) {
            resultSent = true;
            if (ok) {
                resultListener.onSuccess(request, (CosXmlResult) outcome);
            } else {
                resultListener.onFail(request,
                        outcome instanceof CosXmlClientException ? (CosXmlClientException) outcome : null,
                        outcome instanceof CosXmlServiceException ? (CosXmlServiceException) outcome : null);
            }
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
