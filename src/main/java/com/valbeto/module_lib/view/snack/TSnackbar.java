/*
 * make finds the content frame from the view's root, and the private constructor builds a padded,
 * centred TextView for the message. show adds that view at the top of the frame and posts its own
 * removal once the duration has passed. The colour setters change only that TextView.
 */
package com.valbeto.module_lib.view.snack;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A one-line notice across the top of the screen that goes away by itself. duration as Snackbar's:
 * -1 short, 0 long.
 */
public class TSnackbar {
    private final ViewGroup parent;
    private final TextView text;
    private final int duration;

    private TSnackbar(ViewGroup parent, String message, int duration) {
        this.parent = parent;
        // Any value other than -1, not just 0, gets the long 2750 ms.
        this.duration = duration == -1 ? 1500 : 2750;
        text = new TextView(parent.getContext());
        text.setText(message);
        int pad = Util.dp2px(parent.getContext(), 12);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
    }

    /** Shows in the screen's content frame, above the given view's window content. */
    public static TSnackbar make(View view, String message, int duration) {
        View content = view.getRootView().findViewById(android.R.id.content);
        // Falls back to the root view when no content frame is found. The cast expects whichever
        // it is to be a ViewGroup.
        return new TSnackbar((ViewGroup) (content != null ? content : view.getRootView()), message, duration);
    }

    public TSnackbar setBackgroundColor(int color) {
        text.setBackgroundColor(color);
        return this;
    }

    public TSnackbar setMessageTextColor(int color) {
        text.setTextColor(color);
        return this;
    }

    public void show() {
        // FrameLayout params with TOP gravity pin the notice to the top of the content frame,
        // which is a FrameLayout.
        parent.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The removal is posted on the notice's own view and runs after duration milliseconds.
        text.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(text);
            }
        }, duration);
    }
}
