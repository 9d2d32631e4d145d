/*
 * Converts dp to pixels, rounding to nearest: 12 dp at density 1.5 gives 18.
 */
package com.valbeto.module_lib.view.snack;

import android.content.Context;

public class Util {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
