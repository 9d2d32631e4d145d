/*
 * Sets window flags on the activity's decor view. It ORs new flags into the current ones so flags
 * set earlier stay on.
 */
package com.valbeto.module_lib.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers: content drawn under a transparent status bar, and dark status bar text.
 */
public class StatusBarUtil {

    public static void setStatusBarTranslucent(Activity activity) {
        // setStatusBarColor exists only from Lollipop, so older versions leave the bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setStatusBarTextColor(Activity activity) {
        // The light status bar flag exists only from Marshmallow, so below that nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
