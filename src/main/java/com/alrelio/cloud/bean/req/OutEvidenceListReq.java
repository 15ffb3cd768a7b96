/*
 * Paged query body with evidence type, time range, folder and type filters; folderId may be left
 * null.
 */
package com.alrelio.cloud.bean.req;

public class OutEvidenceListReq {
    public int pageNumber;
    public int pageSize;
    public String typeEvidence;
    public String startTime;
    public String endTime;
    public Integer folderId;

    public int type;
}
