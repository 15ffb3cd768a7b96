/*
 * WebChromeClient for an activity-hosted WebView in a face-verification flow. It accepts
 * JavaScript confirm dialogs automatically and grants permission requests from one accepted
 * origin. On two verification hosts it answers file-chooser requests by launching video capture
 * through the activity. The chooser callback is kept on the shared WebUploadHelper while the
 * capture runs, and on any other page the default chooser handling applies.
 */
package app.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FaceWebChromeClient extends WebChromeClient {
    private static final String ACCEPTED_ORIGIN = "https://miniprogram-kyc.tencentcloudapi.com/";
    public Activity activity;
    public FaceWebChromeClient(Activity mActivity){
        this.activity = mActivity;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Every confirm dialog is accepted at once with no UI shown; returning true tells WebView
        // the dialog has been handled.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // 这里需要检查源地址。因为可能来自其它的源地址。
        if (ACCEPTED_ORIGIN.equals(request.getOrigin().toString())) {
            // Grants every requested resource, but only when the origin string matches
            // ACCEPTED_ORIGIN exactly, including the trailing slash.
            request.grant(request.getResources());
            request.getOrigin();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams)
    {
        Log.d("H5FaceWebChromeClient", "onShowFileChooser-------");
        WebUploadHelper helper = WebUploadHelper.getInstance();
        Log.d("faceVerify", "accept is " + fileChooserParams.getAcceptTypes()[0] + "---url---" + webView.getUrl());
        // 只为人脸核身页面启动前置摄像头录像
        if (webView.getUrl().startsWith("https://miniprogram-kyc.tencentcloudapi.com")
                || webView.getUrl().startsWith("https://ida.webank.com")) {
            // The callback is kept on the shared WebUploadHelper instance before launching; this
            // class answers it only when the capture can't start.
            helper.filePathCallback = filePathCallback;
            try {
                // Video capture intent with the quality extra set to 1, the high-quality setting.
                // Its result comes back to the activity's onActivityResult under request code 17.
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                intent.putExtra("android.intent.extra.videoQuality", 1);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                activity.startActivityForResult(intent, 17);
            } catch (Exception e) {
                e.printStackTrace();
                helper.filePathCallback = null;
                filePathCallback.onReceiveValue(null);
            }
            // Returning true claims the callback, so WebView expects it to receive a value exactly
            // once later. The catch above gives it null when the launch fails.
            return true;
        }
        // Other pages fall back to the default handling, which answers the callback.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

}
