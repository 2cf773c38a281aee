// Stand-in for the maker's com.github.commons utility library: FileUtils, readable file sizes.
package com.github.commons.util;

import java.text.DecimalFormat;

public class FileUtils {
    /** Size as B/KB/MB/GB; a null format gives two decimals. */
    public static String formatFileSize(long size, DecimalFormat format) {
        if (format == null) {
            format = new DecimalFormat("0.00");
        }
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024.0 / 1024) + "MB";
        }
        return format.format(size / 1024.0 / 1024 / 1024) + "GB";
    }
}
