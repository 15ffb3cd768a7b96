// Stand-in for qcloud-foundation (not served here): temporary-key credentials; the stand-in service signs nothing.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime,
                                    long expiredTime) {
    }
}
