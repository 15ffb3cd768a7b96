/*
 * Supplies a replace policy for FileUtils moves that always answers true, so an existing
 * destination file is overwritten. The single static instance serves every caller.
 */
package app.ui.listener;

import com.blankj.utilcode.util.FileUtils;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import java.io.File;

public final class FileReplaceListener implements FileUtils.OnReplaceListener {
    public static final FileReplaceListener instance = new FileReplaceListener();

    @Override
    public final boolean onReplace(File file, File destFile) {
        return true;
    }
}
