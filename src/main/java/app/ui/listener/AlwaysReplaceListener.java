/*
 * Supplies one shared FileUtils replace callback whose onReplace returns true, so a move onto an
 * existing file goes ahead and overwrites it. SavePhotoRunnable passes INSTANCE to
 * FileUtils.moveFile.
 */
package app.ui.listener;

import com.blankj.utilcode.util.FileUtils;
import com.alrelio.cloud.ui.activity.PhotoViewerActivity;

import java.io.File;

/**
 * 类功能介绍：保存图片-替换图片
 */
public final class AlwaysReplaceListener implements FileUtils.OnReplaceListener {
    public static final AlwaysReplaceListener INSTANCE = new AlwaysReplaceListener();

    @Override
    public final boolean onReplace(File file, File file1) {
        int code = PhotoViewerActivity.ZERO;
        return true;
    }
}
