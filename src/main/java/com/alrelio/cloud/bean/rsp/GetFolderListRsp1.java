/*
 * Extends CommonResult with a bare list of EvidenceFileBean entries, without page counters.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.EvidenceFileBean;

import java.util.List;

public class GetFolderListRsp1 extends CommonResult {

    public List<EvidenceFileBean> data;

}
