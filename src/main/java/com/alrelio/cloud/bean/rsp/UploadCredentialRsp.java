/*
 * Extends CommonResult with a bucket, a region and storage paths, plus a nested response that
 * holds temporary credentials and their validity times.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

import java.util.List;

public class UploadCredentialRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String bucket;
        public ResponseBean response;
        public String cosPath;
        public String region;
        public List<String> cosPathList;

        public static class ResponseBean {

            public CredentialsBean credentials;
            public String requestId;
            /**
             * Expiry arrives both as the expiration string and as the long expiredTime; nothing
             * here converts between them.
             */
            public String expiration;
            public long expiredTime;
            public long startTime;

            public static class CredentialsBean {

                public String sessionToken;
                public String tmpSecretId;
                public String tmpSecretKey;


            }
        }
    }
}
