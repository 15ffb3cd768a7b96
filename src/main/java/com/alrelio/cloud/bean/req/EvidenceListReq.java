/*
 * Request body for a paged evidence list query, filtered by type, time range, evidence type,
 * folder and status.
 */
package com.alrelio.cloud.bean.req;

import b.z.AppHelper;

public class EvidenceListReq {
    /**
     * Values that the status filter takes, numbered 0 to 6.
     */
    public static final int STATUS_UN_PAY = 0;
    public static final int STATUS_PAY_SUCCESS = 1;
    public static final int STATUS_SAVING = 2;
    public static final int STATUS_SAVE_FAIL = 3;
    public static final int STATUS_NOT_ISSUED = 4;
    public static final int STATUS_ISSUED = 5;
    public static final int STATUS_REFUND = 6;

    public int pageNumber;
    public int pageSize;
    public int type;
    public String startTime;
    public String endTime;
    public String typeEvidence;
    /**
     * Wrapper types let folderId and status be left null, while the int fields always carry a
     * value, 0 if unset.
     */
    public Integer folderId;
    public Integer status;

    /**
     * Delegates to AppHelper.evidenceTypeName with the given code unchanged.
     */
    public static String getEvidenceTypeString(String evidenceType) {
        return AppHelper.evidenceTypeName(evidenceType);
    }
}
