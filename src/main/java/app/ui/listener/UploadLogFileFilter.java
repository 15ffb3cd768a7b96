/*
 * Filename filter for the log upload listing. It accepts names that begin with the literal,
 * case-sensitive prefix FzLog and rejects null names.
 */
package app.ui.listener;

import java.io.File;
import java.io.FilenameFilter;

public final class UploadLogFileFilter implements FilenameFilter {
    public static final UploadLogFileFilter INSTANCE = new UploadLogFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        return name != null && name.startsWith("FzLog");
    }
}
