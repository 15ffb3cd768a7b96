// Stand-in for EasyPhotos (not served here): the album preload; nothing is scanned, the callback is told at once.
package com.huantansheng.easyphotos.models.album;

import android.content.Context;

public class AlbumModel {
    private static final AlbumModel INSTANCE = new AlbumModel();

    public static AlbumModel getInstance() {
        return INSTANCE;
    }

    public void query(Context context, CallBack callBack) {
        if (callBack != null) callBack.onAlbumWorkedCallBack();
    }

    public interface CallBack {
        void onAlbumWorkedCallBack();
    }
}
