/*
 * Paged query body with evidence type code, time range, folder and type filters; dataSource
 * defaults to "A".
 */
package com.alrelio.cloud.bean.req;

public class MyOutEvidenceListReq {
    public int pageNumber;
    public int pageSize;
    public String evidenceTypeCode;
    public String startTime;
    public String endTime;
    public String  dataSource = "A";
    public Integer folderId;
    public int type;
}
