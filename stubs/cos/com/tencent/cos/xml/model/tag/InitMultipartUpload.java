// Stand-in for Tencent COS (not served here): the id of a started multipart upload.
package com.tencent.cos.xml.model.tag;

public class InitMultipartUpload {
    public String uploadId;
}
