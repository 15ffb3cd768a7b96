/*
 * Plain data holder for an entry with an id, name, creation time and four evidence counts.
 */
package com.alrelio.cloud.bean;

public class EvidenceFileBean {

    public int id;
    public String name;
    public String createTime;
    public int count;
    public int outEvidenceCount;
    public int notOutEvidenceCount;
    public int isSaveEvidenceCount;
}
