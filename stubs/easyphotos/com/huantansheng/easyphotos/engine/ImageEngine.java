// Stand-in for EasyPhotos (not served here): the image-loader type the album is created with.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
