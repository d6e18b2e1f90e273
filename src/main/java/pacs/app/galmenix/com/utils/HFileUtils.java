package pacs.app.galmenix.com.utils;

import java.io.File;

public class HFileUtils {
    /**
     * The size of a file in bytes; 0 for a missing one.
     */
    public static long getFileSize(File file) {
        // File.length() also gives 0 for a path that does not exist, so only null needs the check.
        return file == null ? 0 : file.length();
    }
}
