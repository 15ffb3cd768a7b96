// Stand-in for qcloud-foundation (not served here): the client-side failure a credential fetch may throw.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
}
