// Stand-in for EasyPhotos (not served here): there is no album screen here, so start() opens nothing and no
// result comes back.
package com.huantansheng.easyphotos.Builder;

public class AlbumBuilder {
    public void start(int requestCode) {
    }
}
