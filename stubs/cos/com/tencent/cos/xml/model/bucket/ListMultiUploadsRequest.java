// Stand-in for Tencent COS (not served here): list the bucket's unfinished multipart uploads.
package com.tencent.cos.xml.model.bucket;

import com.tencent.cos.xml.model.CosXmlRequest;

public class ListMultiUploadsRequest extends CosXmlRequest {
    public ListMultiUploadsRequest(String bucket) {
    }
}
