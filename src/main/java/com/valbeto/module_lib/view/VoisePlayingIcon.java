/*
 * One Runnable both advances phase and reposts itself every 150 ms, so the bars move only while it
 * is queued. start clears any queued copy before posting, so repeated calls still keep a single
 * loop. Detaching from the window stops it.
 */
package com.valbeto.module_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Four sound bars; start() sets them moving and stop() holds them still.
 */
public class VoisePlayingIcon extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int phase;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            phase++;
            invalidate();
            postDelayed(this, 150);
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffd100);
    }

    public void start() {
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bar = getWidth() / 7f, h = getHeight();
        for (int i = 0; i < 4; i++) {
            // Each bar's height runs from 30% to 100% of the view, and the bars are two phase
            // steps apart. At phase 0, bar 1 is 0.3 + 0.7*|sin(1.2)|, about 95%.
            float level = 0.3f + 0.7f * (float) Math.abs(Math.sin((phase + i * 2) * 0.6));
            // The width is split into 7 slots; the bars take slots 0, 2, 4 and 6, with gaps
            // between them.
            canvas.drawRect(bar * 2 * i, h * (1 - level), bar * (2 * i + 1), h, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
