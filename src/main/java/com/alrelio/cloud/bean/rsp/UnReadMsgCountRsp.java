/*
 * Extends CommonResult with a single int data value, which reads 0 when absent.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

public class UnReadMsgCountRsp extends CommonResult {


    public int data;




}
