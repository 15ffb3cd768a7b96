// Stand-in for qcloud-foundation (not served here): the credentials type a provider returns.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
