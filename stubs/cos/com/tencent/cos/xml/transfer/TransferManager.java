// Stand-in for Tencent COS (not served here): uploads a file with one HTTP PUT to the service's getObjectUrl.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service.getObjectUrl(bucket, cosPath), srcPath, uploadId);
    }
}
