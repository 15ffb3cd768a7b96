/*
 * Request body carrying a list of evidence ids and a type, with dataSource defaulting to "A".
 */
package com.alrelio.cloud.bean.req;

import java.util.List;

public class OutCertificateOrderReq{
    public List<Long> evidenceIds;
    public String  dataSource = "A";
    public int type;
}
