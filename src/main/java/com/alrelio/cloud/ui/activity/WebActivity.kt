/*
 * Shows one web page full screen: start() puts a URL and a title into the intent, and initView
 * configures a WebView with scripts, DOM and database storage and caching, sets the title bar text
 * and loads the URL. The WebViewClient keeps every non-empty link inside this WebView and shows
 * the loading indicator from page start until page finish. The title bar's back image is handled
 * by WebCloseClick.
 */
package com.alrelio.cloud.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alrelio.cloud.R.id
import com.alrelio.cloud.ui.view.BlueTitleView
import com.alrelio.cloud.R
import app.base.BaseActivity
import app.ui.listener.WebCloseClick

/**
 * 使用webView框架
 */
class WebActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        // The full-screen layout is requested here as a side effect of looking up the layout id.
        setFullscreenLayout()
        return R.layout.activity_web
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun initView() {
        // This static switch applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        val webView = findViewById<WebView>(id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.setAllowFileAccess(true)
        //开启DOM存储功能
        webView.settings.domStorageEnabled = true
        // 开启 database storage API 功能
        webView.settings.databaseEnabled = true
        //支持app缓存
        webView.settings.setAppCachePath(externalCacheDir?.absolutePath)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showLoading(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading(true)
            }

            // An empty URL returns false so the WebView handles it itself; any other URL is loaded
            // here, and returning true keeps it from going to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (TextUtils.isEmpty(url)) return false
                view.loadUrl(url)
                return true
            }
        }
        findViewById<BlueTitleView>(id.titleBar).backImage.setOnClickListener(WebCloseClick(this))
        val intent = intent
        if (intent != null) {
            // A missing title just sets null text, and a missing URL leaves the page blank.
            findViewById<BlueTitleView>(id.titleBar).rightTopText.text = intent.getStringExtra("key_title")
            val url = intent.getStringExtra("key_url")
            url?.let { webView.loadUrl(it) }
        }
    }

    override fun initData() {
        // do nothing
    }

    override fun initPresenter() {
        // do nothing
    }

    companion object {
        const val defaultCode = 0

        /**
         * 启动网页页面
         *
         * @param context 上下文
         * @param title   标题
         * @param url     路径
         */
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("key_url", url)
            intent.putExtra("key_title", title)
            context.startActivity(intent)
        }
    }
}
