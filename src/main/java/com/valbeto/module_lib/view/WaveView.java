/*
 * circles holds the uptime start of each live ring. Each onDraw first adds a ring when running and
 * the newest ring is at least duration/3 old. It then draws every ring by its age and drops those
 * at full age. While running, it schedules the next frame about 16 ms later, so rings begin on the
 * first frame past each third.
 */
package com.valbeto.module_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Circles that grow from the centre and fade out; after start() a new one begins every third of
 * the duration.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in uptime ms. New ones are only appended, so the last entry is always the
     * newest.
     */
    private final List<Long> circles = new ArrayList<>();
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // With the default 2000 ms, a ring begins at least 666 ms after the last one, so at most
        // three are alive at once.
        if (running && (circles.isEmpty() || now - circles.get(circles.size() - 1) >= duration / 3)) {
            circles.add(now);
        }
        // Rings grow from a third of the half-size up to the half-size: in a 300 px square, from
        // 50 to 150 px.
        float max = Math.min(getWidth(), getHeight()) / 2f, min = max / 3;
        // The alpha is saved here and put back after the loop, so each frame fades from the base
        // alpha and not from the last ring's.
        int alpha = paint.getAlpha();
        for (Iterator<Long> it = circles.iterator(); it.hasNext(); ) {
            float t = (now - it.next()) / (float) duration;
            if (t >= 1) {
                it.remove();
                continue;
            }
            float f = interpolator.getInterpolation(t);
            // The alpha falls as the ring grows: at f 0.5, a base of 255 draws at 127.
            paint.setAlpha((int) (alpha * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, min + (max - min) * f, paint);
        }
        paint.setAlpha(alpha);
        if (running) postInvalidateDelayed(16);
    }
}
