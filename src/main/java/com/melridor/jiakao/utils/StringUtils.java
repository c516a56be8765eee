package com.melridor.jiakao.utils;

import java.util.Locale;

/**
 * String helpers.
 */
public class StringUtils {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * A byte count as a short size text without "B" for bytes: 0 gives "0KB", 1536 gives
     * "1.5KB", 512 gives "0.5KB", 1258291 gives "1.2MB".
     */
    public static String convertStorageNoB(long size) {
        if (size >= GB) {
            return String.format(Locale.US, "%.1fGB", (float) size / GB);
        } else if (size >= MB) {
            return String.format(Locale.US, "%.1fMB", (float) size / MB);
        } else if (size > 0) {
            return String.format(Locale.US, "%.1fKB", (float) size / KB);
        }
        return "0KB";
    }
}
