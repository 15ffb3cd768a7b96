// Stands in for Tencent YouTu's common interface: no licence check here, every licence is accepted.
package com.tencent.youtu.liveness;

public class YTCommonInterface {
    /** Returns 0 (valid). */
    public static int initAuth(String licence, String licencePath) { return 0; }
}
