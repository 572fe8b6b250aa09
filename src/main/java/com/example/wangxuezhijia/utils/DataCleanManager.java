/*
 * Measures and empties the two cache folders that the Context reports, internal and external. Size
 * is summed recursively and then turned into a short label. Clearing walks the same folders depth
 * first, deleting files and subfolders but leaving each root folder in place.
 */
package com.example.wangxuezhijia.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除: the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir returns null when shared storage is not available, and getFolderSize
        // then counts that folder as zero.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Empties the folder and keeps the folder itself.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            deleteDir(child);
            // The child is emptied first because File.delete removes a directory only when it is
            // empty.
            child.delete();
        }
    }

    /**
     * For 1536 bytes the value is 1.5 and the loop does not run, giving 1.50KB. For 5242880 bytes
     * the value 5120 is divided once, giving 5.00MB. Sizes beyond that stay in GB, because the
     * loop stops at the last unit.
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal mark whatever the device language is.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
