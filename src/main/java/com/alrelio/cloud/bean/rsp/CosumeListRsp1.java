/*
 * Extends CommonResult with one page of PayRecordBean records plus the int counters total, size,
 * current and maxCurrent.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.PayRecordBean;

import java.util.List;

public class CosumeListRsp1 extends CommonResult {

    public DataDTO data;

    public static class DataDTO {

        public int total;
        public int size;
        public int current;
        public int maxCurrent;
        public List<PayRecordBean> records;

    }
}
