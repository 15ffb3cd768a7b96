/*
 * Extends CommonResult with one page of MessageBean records and the int page counters total, size,
 * current and maxCurrent.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.MessageBean;

import java.util.List;

public class QueryMessageListRsp extends CommonResult {


    public DataBean data;

    public static class DataBean {

        public int total;
        public int size;
        public int current;
        public int maxCurrent;
        public List<MessageBean> records;

    }


}
