/*
 * Draws the 26 letters in equal slots down the view's height and keeps current, the highlighted
 * slot, in step with touches. Down and move events map the finger's y to a slot; up or cancel
 * clears it. The overlay and the listener are both optional and may be set at any time.
 */
package com.valbeto.module_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of the letters A to Z. Touching or sliding over it reports the letter under the finger
 * once per change and shows it in the overlay TextView until the finger lifts.
 */
public class SideIndexBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 while no finger is down. It also stops repeated moves
     * within one slot from reporting again.
     */
    private int current = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp in pixels, so the letters follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextDialog(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == current ? 0xff77d1d1 : Color.GRAY);
            // The baseline sits half the slot's spare height below the slot top: with a 26 px slot
            // and 12 px text, letter i is drawn at 26*i + 19.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, item * i + (item + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            if (overlay != null) overlay.setVisibility(GONE);
        } else {
            // The slot comes from y, clamped to 0..25 so a finger dragged past either end still
            // picks A or Z. On a 520 px bar, y 130 gives 130/520*26 = 6.5, which is slot 6, G.
            int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() / getHeight() * LETTERS.length())));
            if (index != current) {
                current = index;
                String letter = LETTERS.substring(index, index + 1);
                if (overlay != null) {
                    overlay.setText(letter);
                    overlay.setVisibility(VISIBLE);
                }
                if (listener != null) listener.onChanged(letter, index);
            }
        }
        // Redraws on every event, so the highlight follows current even when the slot did not
        // change.
        invalidate();
        // Returning true keeps the gesture's later moves and its final up coming to this view.
        return true;
    }

    public interface OnLetterChangedListener {
        void onChanged(String s, int position);
    }
}
