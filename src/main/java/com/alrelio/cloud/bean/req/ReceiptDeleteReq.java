/*
 * Request body that names one receipt record by its string id.
 */
package com.alrelio.cloud.bean.req;

public class ReceiptDeleteReq{
    public String id;
}
