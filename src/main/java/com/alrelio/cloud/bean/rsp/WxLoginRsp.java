/*
 * Extends CommonResult with a private WxLoginData reached through getData and setData. WxLoginData
 * holds nine private string fields behind plain getters and setters, and it implements Android's
 * Parcelable so it can travel between components; the outer class does not. writeToParcel,
 * readFromParcel and the Parcel constructor all use the order appToken, openId, unionId, nickName,
 * faceUrl, userSex, city, country, province, and that shared order keeps parcelled values on the
 * right fields.
 */
package com.alrelio.cloud.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrelio.cloud.bean.CommonResult;

public class WxLoginRsp extends CommonResult {


    /**
     * Private, unlike the public data fields of the other result classes in this package, so
     * access goes through the accessors below.
     */
    private WxLoginData data;

    public WxLoginData getData() {
        return data;
    }

    public void setData(WxLoginData data) {
        this.data = data;
    }


    /**
     * Every field is a String, so each is written with writeString and read with readString.
     * Adding a field means adding it at the same position in all three parcel methods.
     */
    public static class WxLoginData implements Parcelable {
        private String appToken;
        private String openId;
        private String unionId;
        private String nickName;
        private String faceUrl;
        private String userSex;
        private String city;
        private String country;
        private String province;

        /**
         * The getters and setters below only read and assign fields, with no checks, so null
         * values pass through unchanged.
         */
        public String getAppToken() {
            return appToken;
        }

        public void setAppToken(String appToken) {
            this.appToken = appToken;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public int describeContents() {
            // 0 signals that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appToken);
            dest.writeString(this.openId);
            dest.writeString(this.unionId);
            dest.writeString(this.nickName);
            dest.writeString(this.faceUrl);
            dest.writeString(this.userSex);
            dest.writeString(this.city);
            dest.writeString(this.country);
            dest.writeString(this.province);
        }

        /**
         * Reuses this instance and overwrites all nine fields, reading from the parcel's current
         * position.
         */
        public void readFromParcel(Parcel source) {
            this.appToken = source.readString();
            this.openId = source.readString();
            this.unionId = source.readString();
            this.nickName = source.readString();
            this.faceUrl = source.readString();
            this.userSex = source.readString();
            this.city = source.readString();
            this.country = source.readString();
            this.province = source.readString();
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-arg one; it
         * leaves every field null.
         */
        public WxLoginData() {

        }

        public WxLoginData(Parcel in) {
            this.appToken = in.readString();
            this.openId = in.readString();
            this.unionId = in.readString();
            this.nickName = in.readString();
            this.faceUrl = in.readString();
            this.userSex = in.readString();
            this.city = in.readString();
            this.country = in.readString();
            this.province = in.readString();
        }

        /**
         * Android reads this static field by name to rebuild WxLoginData objects and arrays from a
         * Parcel.
         */
        public static final Parcelable.Creator<WxLoginData> CREATOR = new Parcelable.Creator<WxLoginData>() {
            @Override
            public WxLoginData createFromParcel(Parcel source) {
                return new WxLoginData(source);
            }

            @Override
            public WxLoginData[] newArray(int size) {
                return new WxLoginData[size];
            }
        };
    }

}
