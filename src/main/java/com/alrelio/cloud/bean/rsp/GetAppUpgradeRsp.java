/*
 * Extends CommonResult with a DataDTO describing an app package: url, name, edition, version
 * number, channel, type, algorithm and remark. DataDTO implements Android's Parcelable, and
 * writeToParcel, the Parcel constructor and readFromParcel must keep the same field order and
 * types.
 */
package com.alrelio.cloud.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrelio.cloud.bean.CommonResult;

public class GetAppUpgradeRsp extends CommonResult {

    public DataDTO data;

    public static class DataDTO implements Parcelable {

        public String url;
        public String name;
        public String edition;
        public int versionNumber;
        public int channelId;
        public int type;
        public String algorithm;
        public String remark;

        /**
         * Reads in the order writeToParcel writes: three strings, three ints, then two strings. A
         * mismatch would shift every later value.
         */
        public DataDTO(Parcel in) {
            this.url = in.readString();
            this.name = in.readString();
            this.edition = in.readString();
            this.versionNumber = in.readInt();
            this.channelId = in.readInt();
            this.type = in.readInt();
            this.algorithm = in.readString();
            this.remark = in.readString();
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-arg one; it
         * leaves every field at its default.
         */
        public DataDTO() {

        }

        @Override
        public int describeContents() {
            // 0 states that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.name);
            dest.writeString(this.edition);
            dest.writeInt(this.versionNumber);
            dest.writeInt(this.channelId);
            dest.writeInt(this.type);
            dest.writeString(this.algorithm);
            dest.writeString(this.remark);
        }

        /**
         * Overwrites this existing instance from a Parcel in the same order, instead of allocating
         * a new one as CREATOR does.
         */
        public void readFromParcel(Parcel source) {
            this.url = source.readString();
            this.name = source.readString();
            this.edition = source.readString();
            this.versionNumber = source.readInt();
            this.channelId = source.readInt();
            this.type = source.readInt();
            this.algorithm = source.readString();
            this.remark = source.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild DataDTO objects and arrays from a
         * Parcel.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
    }
}
