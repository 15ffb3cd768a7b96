/*
 * Extends CommonResult with one page of EvidenceBean records and the page counters total, size,
 * current and maxCurrent, which default to 0.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.EvidenceBean;

import java.util.List;

public class EvidenceListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public int total;
        public int size;
        public int current;
        public int maxCurrent;
        public List<EvidenceBean> records;

    }


}
