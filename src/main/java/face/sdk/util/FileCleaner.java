/*
 * Deletes one file by path and returns File.delete's result, which is false when nothing was
 * deleted, such as for a missing file.
 */
package face.sdk.util;

import java.io.File;

public class FileCleaner {
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
