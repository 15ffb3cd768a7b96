/*
 * Request body linking one uploaded file's name, URL and size to an evidence id.
 */
package com.alrelio.cloud.bean.req;

public class SaveEvidenceDetailReq{
    public long evidenceId;
    public String fileName;
    public String url;
    public long fileSize;
}
