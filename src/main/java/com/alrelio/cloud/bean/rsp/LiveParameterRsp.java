/*
 * Extends CommonResult with an int roomId plus the string fields userID, sdkAppID, userName and
 * userSig.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

public class LiveParameterRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public int roomId;
        public String userID;
        public String sdkAppID;
        public String userName;
        public String userSig;

    }
}
