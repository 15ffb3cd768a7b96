/*
 * Extends CommonResult with a single int data value, which reads 0 when unset.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

public class CreateFolderRsp extends CommonResult {

    public int data;

}
