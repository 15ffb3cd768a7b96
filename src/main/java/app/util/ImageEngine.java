package app.util;

/**
 * The one image engine handed to the EasyPhotos album.
 */
public final class ImageEngine implements com.huantansheng.easyphotos.engine.ImageEngine {

    private static ImageEngine instance;

    private ImageEngine() {
    }

    public static synchronized ImageEngine getInstance() {
        if (instance == null) {
            instance = new ImageEngine();
        }
        return instance;
    }
}
