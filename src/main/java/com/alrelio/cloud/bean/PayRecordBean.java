/*
 * Plain data holder for one payment record, mapped by Gson. Each SerializedName equals its Java
 * name, so renaming a field keeps its JSON key, and the numeric fields are wrapper types that stay
 * null when a key is missing.
 */
package com.alrelio.cloud.bean;

import com.google.gson.annotations.SerializedName;

public class PayRecordBean {

    @SerializedName("id")
    public String id;
    @SerializedName("orderNumber")
    public String orderNumber;
    @SerializedName("payStatus")
    public Integer payStatus;
    @SerializedName("orderAmount")
    public Double orderAmount;
    @SerializedName("evidenceId")
    public Integer evidenceId;
    @SerializedName("status")
    public Integer status;
    @SerializedName("url")
    public String url;
    @SerializedName("evidenceName")
    public String evidenceName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("evidenceTypeCode")
    public String evidenceTypeCode;
}
