/*
 * Plain data holder for one message: type, title, text, read flag, timestamps, and the order,
 * folder and evidence it refers to.
 */
package com.alrelio.cloud.bean;

public class MessageBean {

    public int id;
    public int messageType;
    public String messageTitle;
    public String messageContent;
    public String userId;

    public String orderId;
    public int auditResults;
    public int folderId;
    public int isRead;
    public String createTime;
    public String updateTime;
    public long evidenceId;
    public String evidenceName;
}
