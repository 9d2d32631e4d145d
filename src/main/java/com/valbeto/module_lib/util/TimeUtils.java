package com.valbeto.module_lib.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server's time strings ("yyyy-MM-dd HH:mm:ss") and their relative form ("5分钟前").
 */
public class TimeUtils {

    /** The parsed date, or null when the text is not in the server's format. */
    public static Date strToDate(String str) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str, new ParsePosition(0));
    }

    public static String natureTime(Date date) {
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        long hours = minutes / 60;
        if (hours < 24) return hours + "小时前";
        long days = hours / 24;
        if (days < 30) return days + "天前";
        if (days < 365) return days / 30 + "个月前";
        return days / 365 + "年前";
    }
}
