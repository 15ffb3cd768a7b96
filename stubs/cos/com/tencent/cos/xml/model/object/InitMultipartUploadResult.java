// Stand-in for Tencent COS (not served here): the started multipart upload.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.InitMultipartUpload;

public class InitMultipartUploadResult extends CosXmlResult {
    public InitMultipartUpload initMultipartUpload = new InitMultipartUpload();
}
