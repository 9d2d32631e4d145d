package com.valbeto.module_lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valbeto.module_lib.App;

import java.util.Map;

/**
 * The logged-in user's values, kept in SharedPreferences. Booleans and longs keep their type;
 * everything else is stored as a String.
 */
public class SharePreferenceUtil {
    private static final String NAME = "user";

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @param type "String", "boolean" or "long"; a missing key gives "", false or 0
     */
    public static Object getUser(String key, String type) {
        SharedPreferences sp = preferences();
        switch (type) {
            case "boolean":
                return sp.getBoolean(key, false);
            case "long":
                return sp.getLong(key, 0L);
            default:
                return sp.getString(key, "");
        }
    }

    public static void saveUser(Map<String, Object> map) {
        SharedPreferences.Editor editor = preferences().edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                editor.remove(entry.getKey());
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        editor.apply();
    }
}
