/*
 * Holds one pending upload task, from its video and place details to its upload handles and
 * payment state. Being Parcelable, it can be passed between Android components. The same public
 * fields are the ones the DAO reads and writes as table columns.
 */
package com.alrelio.cloud.task;

import android.os.Parcel;
import android.os.Parcelable;

public class PendingTask implements Parcelable {
    /**
     * Equal to the table name used in the DAO's SQL.
     */
    public static final String TABLE_NAME = "PendingTask";
    /**
     * Equal to the evidenceId column name in that table.
     */
    public static final String EVIDENCE_ID = "evidenceId";
    public long         id;
    public String       taskId;
    public String       taskType;

    public String       videoPath;
    public String       name;
    public String       desc;
    public String       address;
    /**
     * Boxed so that an unknown location stays null rather than becoming 0.0; the same holds for
     * longitude.
     */
    public Double       latitude;
    public Double       longitude;
    public long         evidenceId;
    public String       cosPath;
    // upload
    public String       uploadId;
    public String       uploadUrl;
    public String       bucket;
    public int          uploadProcessId;
    public String       payFlag; //"1" 表示已缴费
    public int          free;

    public PendingTask() {
        // Sets taskType to "SJLP". The DAO builds rows with this constructor and then overwrites
        // taskType with the stored value.
        this("SJLP");
    }

    public PendingTask(String taskType) {
        this.taskType = taskType;
    }

    public PendingTask(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. Changing one side without
        // the other shifts every later field.
        id = in.readLong();
        taskId = in.readString();
        taskType = in.readString();
        videoPath = in.readString();
        name = in.readString();
        desc = in.readString();
        address = in.readString();
        // Flag byte 0 means the value was null and no double follows; 1 means a double follows.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        evidenceId = in.readLong();
        cosPath = in.readString();
        uploadId = in.readString();
        uploadUrl = in.readString();
        bucket = in.readString();
        uploadProcessId = in.readInt();
        payFlag = in.readString();
        free = in.readInt();
    }

    public boolean hasPaid() {
        // Null or any value other than "1" counts as unpaid. markAsPaid only changes this object,
        // so the change is kept only after updateTask saves it.
        return "1".equals(payFlag);
    }

    public void markAsPaid() {
        this.payFlag = "1";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(taskId);
        dest.writeString(taskType);
        dest.writeString(videoPath);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(address);
        // Example: latitude null and longitude 121.5 write byte 0, then byte 1 followed by 121.5.
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeLong(evidenceId);
        dest.writeString(cosPath);
        dest.writeString(uploadId);
        dest.writeString(uploadUrl);
        dest.writeString(bucket);
        dest.writeInt(uploadProcessId);
        dest.writeString(payFlag);
        dest.writeInt(free);
    }

    public static final Creator<PendingTask> CREATOR = new Creator<PendingTask>() {
        @Override
        public PendingTask createFromParcel(Parcel in) {
            return new PendingTask(in);
        }

        @Override
        public PendingTask[] newArray(int size) {
            return new PendingTask[size];
        }
    };
}
