/*
 * Shows WebV2Activity's loader while a page loads, turning it on when a page starts and off when
 * one finishes. While the current page is the verification address, each navigation schedules a
 * WebVerifyResultRunnable on the activity's main handler, to run three seconds later.
 */
package app.ui.listener

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.ui.activity.WebV2Activity

class WebV2ViewClient(private val activity: WebV2Activity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.showLoading(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.showLoading(true)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        Log.d("WebV2Activity", "shouldOverrideUrlLoading():" + view.url)
        LogUtils.file("WebV2Activity",  "shouldOverrideUrlLoading():" + view.url)
        // The check reads the WebView's current url, not the url in the request.
        if(view.url?.contains("https://ida.webank.com/s/web/h5/#/action/vertify") == true){
            // A null token clears every pending callback and message on this handler, so repeated
            // navigations leave only the newest 3,000 ms check.
            activity.mainHandler.removeCallbacksAndMessages(null)
            activity.mainHandler.postDelayed(WebVerifyResultRunnable(activity), 3_000)
        }
        // The default returns false, so the WebView still loads the request itself.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
