// Stands in for Tencent YouTu's common interface. Its licence check answers as a licence server that has issued no
// licence for this app: every licence is refused.
package com.tencent.youtu.liveness;

public class YTCommonInterface {
    /** Returns a nonzero code (not valid): 1 when no licence is given, 2 for a licence that was never issued. */
    public static int initAuth(String licence, String licencePath) {
        return licence == null || licence.isEmpty() ? 1 : 2;
    }
}
