// Stand-in for EasyPhotos (not served here): the album entry point, and the result key the picked photos come back under.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isCompressShow,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
