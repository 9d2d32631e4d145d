/*
 * Sums and deletes the contents of the internal and external cache directories by walking each
 * tree recursively.
 */
package com.valbeto.module_lib.util;

import android.content.Context;

import java.io.File;

/**
 * Size and removal of the app's internal and external cache directories.
 */
public class DataCleanUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // Adds both tree sizes, then formats them, e.g. 1536 bytes gives "1.5 KB".
        return SizeUtil.convertFileSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // getExternalCacheDir can return null when external storage is unavailable, so null counts
        // as zero.
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so a file contributes its own length.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += size(child);
        return size;
    }

    /** Deletes what dir holds, keeping dir itself. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            delete(child);
            // Children are emptied first, since a directory can only be deleted once it is empty.
            child.delete();
        }
    }
}
