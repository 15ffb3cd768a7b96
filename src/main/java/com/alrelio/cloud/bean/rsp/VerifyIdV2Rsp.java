/*
 * Extends CommonResult with a record of two strings, transactionNo and url.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

public class VerifyIdV2Rsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String transactionNo;
        public String url;

    }
}
