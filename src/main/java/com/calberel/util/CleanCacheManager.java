/*
 * Measures and empties the app's internal cache folder and, while external storage is mounted, its
 * external one. Both operations recursively walk the two folders from cacheDirs. Measuring sums
 * file lengths and hands the total to formatSize. Cleaning deletes everything inside each folder
 * but keeps the folders themselves.
 */
package com.calberel.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's internal and external cache folders.
 */
public class CleanCacheManager {

    /**
     * The second entry is null while external storage is not mounted, and both folderSize and
     * cleanAppData check for that.
     */
    private static File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(), Utils.getExternalCacheDir(context)};
    }

    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += folderSize(dir);
        }
        return formatSize(size);
    }

    public static void cleanAppData(Context context) {
        for (File dir : cacheDirs(context)) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so the file's own length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first, because File.delete removes a folder only when it is empty.
        file.delete();
    }

    /**
     * Bytes below 1 KB show as "0K"; above that, two decimals in KB, MB or GB.
     */
    static String formatSize(long bytes) {
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        if (size < 1) {
            return "0K";
        }
        int unit = 0;
        // For 5,242,880 bytes this gives 5120 KB, then 5 MB, printed as "5.00MB". The loop stops
        // at GB, so larger sizes stay in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
