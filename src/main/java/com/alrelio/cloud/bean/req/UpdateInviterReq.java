/*
 * Request body holding the inviter's name and phone, both set through the constructor.
 */
package com.alrelio.cloud.bean.req;

public class UpdateInviterReq {
    public String invitePeopleName;
    public String invitePeoplePhone;

    public UpdateInviterReq(String invitePeopleName, String invitePeoplePhone) {
        this.invitePeopleName = invitePeopleName;
        this.invitePeoplePhone = invitePeoplePhone;
    }
}
