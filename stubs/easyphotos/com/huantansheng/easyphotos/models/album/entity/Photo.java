// Stand-in for EasyPhotos (not served here): a picked photo, as carried in the EasyPhotos.RESULT_PHOTOS extra.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub parcels only path, unlike EasyPhotos' Photo, which also carries the name, size and
 * other fields.
 */
public class Photo implements Parcelable {
    public String path;

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            Photo photo = new Photo();
            photo.path = in.readString();
            return photo;
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
