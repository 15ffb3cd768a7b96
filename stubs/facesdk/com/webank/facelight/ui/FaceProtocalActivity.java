// Stands in for the WebANK face SDK's protocol page: a WebView.
package com.webank.facelight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class FaceProtocalActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
    }

    /** Leaving the SDK from this page; nothing to report here. */
    public void quitSdk() {}
}
