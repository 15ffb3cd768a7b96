/*
 * Extends CommonResult with a page of EvidenceFileBean records. The counters are boxed Integer, so
 * unlike the int-based page classes they can be null.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.EvidenceFileBean;

import java.util.List;

public class GetFolderListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public Integer total;
        public Integer size;
        public Integer current;
        public Integer maxCurrent;
        public List<EvidenceFileBean> records;

    }


}
