/*
 * Paints the link in a fixed blue with no underline and passes clicks to an optional listener.
 */
package com.valbeto.module_lib.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "全文" link at the end of a collapsed ShowAllTextView.
 */
public class ShowAllSpan extends ClickableSpan {
    private final OnAllSpanClickListener listener;

    public ShowAllSpan(OnAllSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With no listener the link still shows, but a click on it does nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xff4a7fd1);
        ds.setUnderlineText(false);
    }

    public interface OnAllSpanClickListener {
        void onClick(View view);
    }
}
