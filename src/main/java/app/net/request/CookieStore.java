/*
 * Keeps cookies in memory for OkHttp, keyed by CookieWrapper identity so a saved cookie replaces
 * an earlier one with the same name, domain, path, secure and hostOnly flags. Loading prunes
 * expired entries and returns those matching the URL; the load, save and clear methods lock on the
 * store.
 */
package app.net.request;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import com.webank.mbank.wehttp2.WeCookie;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CookieStore implements WeCookie, Iterable<Cookie> {

    // 已保存的Cookie
    public HashSet<CookieWrapper> cookies = new HashSet<>();

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> validCookies = new ArrayList<>();
        for (Iterator<Cookie> it = iterator(); it.hasNext(); ) {
            Cookie currentCookie = it.next();
            // Expired cookies are removed lazily, only when a load walks past them.
            if (currentCookie.expiresAt() < System.currentTimeMillis()) {      // cookie过期
                it.remove();
                continue;
            }
            if (currentCookie.matches(url)) {     // cookie Web服务是否匹配，如果匹配则添加
                validCookies.add(currentCookie);
            }
        }
        return validCookies;
    }


    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        ArrayList<CookieWrapper> temp = new ArrayList<CookieWrapper>(cookies.size());
        for (Cookie c : cookies) temp.add(new CookieWrapper(c));
        for (CookieWrapper cookie : temp) {
            // HashSet.add keeps an existing equal element, so removing first is what lets the new
            // value and expiry replace the old ones.
            this.cookies.remove(cookie);
            this.cookies.add(cookie);
        }
    }

    @Override
    public synchronized void clearCookie() {
        this.cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<CookieWrapper> it = this.cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                return it.next().cookie;
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}
