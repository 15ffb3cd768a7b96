/*
 * Extends CommonResult with a count plus ids and name/URL entries split into succeeded and failed
 * groups.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

import java.util.List;

public class CheckUrlResult extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public int count;
        public List<SuccessListBean> successList;
        public List<String> successIds;
        public List<String> failIds;
        /**
         * Failed entries reuse SuccessListBean, so both lists share the name and websiteUrl shape.
         */
        public List<SuccessListBean> failList;

        public static class SuccessListBean {

            public String name;
            public String websiteUrl;
        }
    }
}
