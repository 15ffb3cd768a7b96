/*
 * Hosts an H5 page whose URL comes from the intent, in a WebView set up for a face-verification
 * flow: WebV2ViewClient and FaceWebChromeClient are installed, scripts, zoom, storage and location
 * are enabled, and extra tags go into the user agent. File chooser results with request code 17
 * come back through onActivityResult, which hands the picked Uri to whichever callback is pending
 * on the WebUploadHelper singleton and then clears it. Back walks the web history first,
 * finishWithResult maps a boolean to RESULT_OK or RESULT_CANCELED and finishes, and mainHandler is
 * emptied on destroy.
 */
package com.alrelio.cloud.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R
import app.base.BaseActivity
import app.ui.listener.WebV2ViewClient
import app.webview.FaceWebChromeClient
import app.webview.WebUploadHelper

class WebV2Activity : BaseActivity() {
    var extraData: String? = null
    /**
     * Field initialisers run on the thread creating the activity, which is the main thread for
     * system-created activities, so myLooper() is non-null there; on a thread without a looper the
     * !! would throw.
     */
    val mainHandler = Handler(Looper.myLooper()!!)
    override fun getLayoutId(): Int {
        return R.layout.activity_web_v2
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun initView() {
        setStatusBarColor2(Color.WHITE)
        val intent = intent
        if (intent != null) {
            val url = intent.getStringExtra("key_url")
            // Without key_url no client or setting is applied and nothing loads, but extraData is
            // still read.
            if (url != null) {
                findViewById<WebView>(id.webView).webViewClient =
                    WebV2ViewClient(this)
                findViewById<WebView>(id.webView).webChromeClient =
                    FaceWebChromeClient(this)
                val helper: WebUploadHelper = WebUploadHelper.getInstance()
                val webView: WebView? = findViewById(id.webView)
                val applicationContext: Context = applicationContext
                if (webView != null) {
                    val settings = webView.settings
                    settings.javaScriptEnabled = true
                    // textZoom 100 keeps the page's text size fixed whatever the system font scale
                    // is.
                    settings.textZoom = 100
                    settings.allowFileAccess = true
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                    //支持缩放
                    settings.setSupportZoom(true)
                    //设置内置的缩放控件
                    settings.builtInZoomControls = true

                    // 缩放至屏幕大小
                    settings.useWideViewPort = true // 将图片调整到适合webview的大小
                    settings.setSupportMultipleWindows(false) // 不支持多窗口

                    settings.loadWithOverviewMode = true

                    //支持HTML5 localStorage和开启缓存
                    settings.setAppCacheEnabled(true)
                    settings.setDatabaseEnabled(true)
                    settings.setDomStorageEnabled(true)
                    settings.setGeolocationEnabled(true) //开启定位

                    // No size limit on the app cache. The cache, database and geolocation stores
                    // use private app directories.
                    settings.setAppCacheMaxSize(Long.MAX_VALUE)
                    settings.setAppCachePath(applicationContext.getDir("appcache", Context.MODE_PRIVATE).path)
                    settings.setDatabasePath(applicationContext.getDir("databases", Context.MODE_PRIVATE).path)
                    settings.setGeolocationDatabasePath(applicationContext.getDir("geolocation", Context.MODE_PRIVATE).path)
                    settings.pluginState = WebSettings.PluginState.ON_DEMAND
                    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    //不允许文件URL访问任意来源
                    settings.setAllowUniversalAccessFromFileURLs(false)
                    settings.setAllowFileAccessFromFileURLs(false)
                    // Removes any Java object exposed to page scripts under this name.
                    webView.removeJavascriptInterface("searchBoxJavaBridge_")
                    // The default user agent is read first so the tags are appended to it instead
                    // of replacing it.
                    val ua: String = webView.settings.userAgentString

                    //在应用的useragent里面加人脸识别所需的标签
                    val netWorkType = WebUploadHelper.getNetworkType(applicationContext)
                    var actVersion: String? = null
                    try {
                        actVersion = applicationContext.packageManager.getPackageInfo(
                            applicationContext.packageName,
                            0
                        ).versionCode.toString() + ""
                        // Fields are joined with ';' as name:value pairs, e.g. versionCode 12
                        // gives appVersion:12; if the package lookup fails, only the two fixed
                        // tags are added.
                        webView.settings.userAgentString = "$ua;webank/h5face;" + "webank/1.0;" + "netType:" + netWorkType + ";" + "appVersion:" + actVersion + ";" + "packageName:" + applicationContext.packageName
                    } catch (e: PackageManager.NameNotFoundException) {
                        webView.settings.userAgentString = "$ua;webank/h5face;webank/1.0"
                        e.printStackTrace()
                    }
                }
                findViewById<WebView>(id.webView).loadUrl(url)
            }
            extraData = intent.getStringExtra("key_extra")
        }
    }

    override fun initData() {
        // do nothing
    }

    override fun initPresenter() {
        // do nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.d("WebV2Activity", "onActivityResult")
        LogUtils.file("WebV2Activity", "onActivityResult")
        // 以下代码用于处理web端的图片上传（input file标签）
        val helper: WebUploadHelper = WebUploadHelper.getInstance()
        // Results for other request codes are ignored, as are results when no callback is pending.
        if (requestCode == 17) {
            if (helper.uploadMessage != null || helper.filePathCallback != null) {
                // A cancelled pick, or one without data, passes null, so the page learns that
                // nothing was chosen.
                val data: Uri? = if (intent != null && resultCode == Activity.RESULT_OK) intent.data else null
                val results: Array<Uri>? = if (data == null) null else arrayOf(data)
                val callback = helper.filePathCallback
                // The array-style filePathCallback takes precedence over the single-Uri
                // uploadMessage, and whichever one is used is cleared so that it is answered only
                // once.
                if (callback != null) {
                    callback.onReceiveValue(results)
                    helper.filePathCallback = null
                } else {
                    helper.uploadMessage?.onReceiveValue(data)
                    helper.uploadMessage = null
                }
            }
        }
    }

    override fun onBackPressed() {
        // While web history exists, back goes to the previous page; only after that does the
        // activity's own back handling run.
        if (findViewById<WebView>(id.webView).canGoBack()) {
            findViewById<WebView>(id.webView).goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // 清除Runnable中的任务，防止回流程后
        // Runnable中的任务继续执行
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun finishWithResult(
            activity: WebV2Activity,
            base64: Boolean
        ) {
            // A base64 value of true finishes with RESULT_OK and false with RESULT_CANCELED; no
            // data Intent is set.
            activity.setResult(if (base64) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
