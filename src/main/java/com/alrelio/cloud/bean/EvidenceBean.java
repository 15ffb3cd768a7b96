/*
 * Plain data holder for one evidence item's fields; the isChecked and showDeleteTag flags both
 * start as false.
 */
package com.alrelio.cloud.bean;

public class EvidenceBean {

    public long id;
    public long eid;
    public String name;
    public String evidenceNo;
    public String blockchainTime;
    public String createTime;
    public String evidenceTypeCode;
    public float outPrice;
    public int count;
    public int status;
    public boolean isChecked = false;
    public boolean showDeleteTag = false;
}
