/*
 * Extends CommonResult with a list of records of ids, hash strings, a block height and time
 * strings.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

import java.util.List;

public class EvidenceCheckRsp extends CommonResult {

    public List<DataDTO> data;

    public static class DataDTO {

        public String appId;
        public String evId;
        public String evHash;
        public String txHash;
        /**
         * Boxed Integer, so a missing height stays null instead of defaulting to 0.
         */
        public Integer blockHeight;
        public String txTime;
        public String accessCode;
        public String extendInfo;
        public String createTime;
    }
}
