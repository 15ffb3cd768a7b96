/*
 * Extends CommonResult with the outcome of a submission: a parent order number, a BigDecimal
 * price, a free flag, the evidence id, a payment type and a PayBean of payment parameters. Only
 * PayBean implements Parcelable, so it can be handed between Android components on its own, while
 * DataBean cannot.
 */
package com.alrelio.cloud.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrelio.cloud.bean.CommonResult;

import java.math.BigDecimal;

public class SubmitEvidenceRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {


        public String parentOrderNumber;
        public BigDecimal price;
        /**
         * Plain boolean, so it reads false when the value is absent.
         */
        public boolean free;
        /**
         * Typed long, matching the long id in EvidenceDetailRsp's main evidence record.
         */
        public long evidenceId;
        public PayBean payVO;
        public int paymentType;


        /**
         * All eight fields are strings that writeToParcel, readFromParcel and the Parcel
         * constructor handle in one fixed order. Reordering one of them without the others would
         * pair values with the wrong fields.
         */
        public static class PayBean  implements Parcelable{

            public String appId;
            public String timeStamp;
            public String nonceStr;
            public String packageValue;
            public String signType;
            public String paySign;
            public String prepayId;
            public String partnerId;

            /**
             * Needed because declaring the Parcel constructor removes the implicit no-arg one; it
             * leaves every field null.
             */
            public PayBean() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.appId);
                dest.writeString(this.timeStamp);
                dest.writeString(this.nonceStr);
                dest.writeString(this.packageValue);
                dest.writeString(this.signType);
                dest.writeString(this.paySign);
                dest.writeString(this.prepayId);
                dest.writeString(this.partnerId);
            }

            /**
             * Refills this instance in place rather than creating a new one, using the same order
             * as the constructor below.
             */
            public void readFromParcel(Parcel source) {
                this.appId = source.readString();
                this.timeStamp = source.readString();
                this.nonceStr = source.readString();
                this.packageValue = source.readString();
                this.signType = source.readString();
                this.paySign = source.readString();
                this.prepayId = source.readString();
                this.partnerId = source.readString();
            }

            public PayBean(Parcel in) {
                this.appId = in.readString();
                this.timeStamp = in.readString();
                this.nonceStr = in.readString();
                this.packageValue = in.readString();
                this.signType = in.readString();
                this.paySign = in.readString();
                this.prepayId = in.readString();
                this.partnerId = in.readString();
            }

            /**
             * Android reads this static CREATOR field to rebuild PayBean objects and arrays from a
             * Parcel.
             */
            public static final Parcelable.Creator<PayBean> CREATOR = new Parcelable.Creator<PayBean>() {
                @Override
                public PayBean createFromParcel(Parcel source) {
                    return new PayBean(source);
                }

                @Override
                public PayBean[] newArray(int size) {
                    return new PayBean[size];
                }
            };
        }
    }


}
