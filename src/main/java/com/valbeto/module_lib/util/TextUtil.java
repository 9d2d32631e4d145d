package com.valbeto.module_lib.util;

import android.widget.TextView;

public class TextUtil {

    /** The text a TextView shows, without surrounding blanks. */
    public static String getTextViewContent(TextView tv) {
        return tv.getText().toString().trim();
    }
}
