/*
 * Extends CommonResult with a list of per-file entries, each with an md5 string, file name,
 * uploadId, long size and an uploaded flag.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

import java.util.List;

public class UploadFileInfo extends CommonResult {


    public List<DataBean> data;

    public static class DataBean {

        public String md5;
        public String fileName;
        public String uploadId;
        public long fileSize;
        public boolean uploaded;

    }
}
