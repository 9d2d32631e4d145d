package com.valbeto.module_lib.util;

import java.util.Locale;

/**
 * File sizes as text with one decimal, from "0.0 KB" up to GB.
 */
public class SizeUtil {

    public static String convertFileSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.1f KB", kb);
        if (kb < 1024 * 1024) return String.format(Locale.US, "%.1f MB", kb / 1024);
        return String.format(Locale.US, "%.1f GB", kb / 1024 / 1024);
    }
}
