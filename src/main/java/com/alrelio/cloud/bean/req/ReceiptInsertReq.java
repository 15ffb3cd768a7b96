/*
 * Request body with invoice details: type, name, tax, address, phone, bank, bank number, email,
 * delete flag and user id.
 */
package com.alrelio.cloud.bean.req;

public class ReceiptInsertReq{
    public String id;
    public int invoiceType;
    public String name;
    public String tax;
    public String address;
    public String phone;
    public String bank;
    public String bankNumber;
    public String email;
    public String deleteFlag;
    public int userId;
}
