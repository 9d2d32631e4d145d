// Stand-in for the qy ad plug-in's splash ad (the ad service can't be had): load hands a plain
// placeholder view to rdView, show displays it and the ad closes two seconds later.
package com.qy.sdk.plug;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qy.sdk.Interfaces.RDInterface;

public class SplashPlug {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private RDInterface rdInterface;
    private boolean ready;

    public void setInterface(Activity activity, RDInterface rdInterface) {
        this.activity = activity;
        this.rdInterface = rdInterface;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout view = new FrameLayout(activity);
                view.setBackgroundColor(Color.parseColor("#72D0D0"));
                TextView text = new TextView(activity);
                text.setText("广告");
                text.setTextColor(Color.WHITE);
                text.setTextSize(28);
                view.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                rdInterface.rdView(view);
                ready = true;
                rdInterface.onLoadSuccess();
            }
        });
    }

    public void show() {
        rdInterface.onShow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rdInterface.onClose();
            }
        }, 2000);
    }

    public boolean isReady() {
        return ready;
    }
}
