package app.webview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Holds the WebView file chooser's pending callback between the chooser's start and the
 * activity result that answers it.
 */
public final class WebUploadHelper {

    private static WebUploadHelper instance;

    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> uploadMessage;

    private WebUploadHelper() {
    }

    public static synchronized WebUploadHelper getInstance() {
        if (instance == null) {
            instance = new WebUploadHelper();
        }
        return instance;
    }

    /**
     * The active network's type name, such as WIFI or MOBILE, or NONE when not connected.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }
}
