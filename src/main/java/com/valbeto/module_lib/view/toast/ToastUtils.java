package com.valbeto.module_lib.view.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valbeto.module_lib.App;

/**
 * Short toasts on the application context, posted to the main thread so SDK callbacks on other
 * threads may call it too.
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
