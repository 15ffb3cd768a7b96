package app.ui.listener;

import com.blankj.utilcode.util.FileUtils;
import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity;

import java.io.File;

/**
 * Stateless, so the single shared instance is enough.
 */
public final class ReplaceAllowListener implements FileUtils.OnReplaceListener {
    public static final ReplaceAllowListener instance = new ReplaceAllowListener();

    @Override
    public final boolean onReplace(File file, File file2) {
        // Always allows replacing, so a copy overwrites an existing target.
        return true;
    }
}
