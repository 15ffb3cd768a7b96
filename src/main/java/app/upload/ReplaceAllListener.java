/*
 * Shared replace callback for FileUtils moves that answers true for every conflict, letting an
 * existing destination file be replaced.
 */
package app.upload;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public final class ReplaceAllListener implements FileUtils.OnReplaceListener {
    public static final ReplaceAllListener INSTANCE = new ReplaceAllListener();

    @Override
    public final boolean onReplace(File file, File file2) {
        int initialValue = UploadWorker.initialValue;
        return true;
    }
}
