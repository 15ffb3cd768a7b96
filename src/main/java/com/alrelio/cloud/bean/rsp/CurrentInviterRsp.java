/*
 * Extends CommonResult with a nested record holding the inviting person's phone and name as
 * strings.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

public class CurrentInviterRsp extends CommonResult {


    public DataDTO data;


    public static class DataDTO {

        public String invitePeoplePhone;
        public String invitePeopleName;

    }
}
