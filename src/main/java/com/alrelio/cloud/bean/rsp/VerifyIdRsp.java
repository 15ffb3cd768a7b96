/*
 * Extends CommonResult with a flat record of string fields: faceId, agreementNo, keyLicence and
 * four openApi values, carried without processing.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

public class VerifyIdRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String faceId;
        public String agreementNo;
        public String keyLicence;
        public String openApiAppId;
        public String openApiNonce;
        public String openApiSign;
        public String openApiUserId;

    }
}
