// Stands in for WebANK wehttp2's cookie store: an OkHttp CookieJar that can be cleared.
package com.webank.mbank.wehttp2;

import okhttp3.CookieJar;

public interface WeCookie extends CookieJar {
    void clearCookie();
}
