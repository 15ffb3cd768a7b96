/*
 * Gives OkHttp cookies set identity by name, domain, path, secure and hostOnly, ignoring value and
 * expiry.
 */
package app.net.request;

import okhttp3.Cookie;

public class CookieWrapper {
    public Cookie cookie;

    public CookieWrapper(Cookie cookie) {
        this.cookie = cookie;
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is not a CookieWrapper, null included, is unequal.
        if (!(other instanceof CookieWrapper)) return false;
        CookieWrapper otherCookie = (CookieWrapper) other;
        return otherCookie.cookie.name().equals(this.cookie.name())
                && otherCookie.cookie.domain().equals(this.cookie.domain())
                && otherCookie.cookie.path().equals(this.cookie.path())
                && otherCookie.cookie.secure() == this.cookie.secure()
                && otherCookie.cookie.hostOnly() == this.cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        // Hashes the same five properties equals compares, so equal wrappers hash alike; a true
        // flag adds 0, false adds 1.
        int hash = 17;
        hash = 31 * hash + this.cookie.name().hashCode();
        hash = 31 * hash + this.cookie.domain().hashCode();
        hash = 31 * hash + this.cookie.path().hashCode();
        hash = 31 * hash + (this.cookie.secure() ? 0 : 1);
        return 31 * hash + (this.cookie.hostOnly() ? 0 : 1);
    }
}
