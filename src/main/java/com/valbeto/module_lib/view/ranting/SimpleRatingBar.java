/*
 * The rating is a float compared with each star's index, so stars 0 through ceil(rating)-1 are
 * filled; rating 2.5 fills 3. Touches only ever set whole numbers from 1 to numberOfStars. Stars
 * are drawn as ten-point paths in square cells sized to fit the view. The default measured size is
 * one 16 dp square per star.
 */
package com.valbeto.module_lib.view.ranting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars, filled up to the rating. Unless it is an indicator, a touch sets the rating to
 * the star under the finger.
 */
public class SimpleRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int numberOfStars = 5;
    private float rating;
    private boolean indicator;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfStars(int numberOfStars) {
        this.numberOfStars = numberOfStars;
        // requestLayout is needed because the wanted width depends on the star count.
        requestLayout();
        invalidate();
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Indicators and bars not yet laid out pass touches on; returning false on the down also
        // stops later moves from arriving.
        if (indicator || getWidth() == 0) return false;
        // Maps x to a 1-based star. On a 200 px bar of 5 stars, x 90 gives 90/200*5 = 2.25,
        // truncated to 2, plus 1 = 3. The clamp keeps edge touches within 1..numberOfStars.
        setRating(Math.max(1, Math.min(numberOfStars, (int) (event.getX() / getWidth() * numberOfStars) + 1)));
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * numberOfStars, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cell side is the smaller of the height and the width per star; the zero check avoids
        // dividing by a zero count.
        float size = Math.min(getHeight(), numberOfStars == 0 ? 0 : getWidth() / (float) numberOfStars), r = size / 2;
        for (int i = 0; i < numberOfStars; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points at 36° steps, starting straight up: even points are outer tips at r,
                // odd points inner corners at 0.4r.
                double a = Math.PI * p / 5 - Math.PI / 2;
                float d = p % 2 == 0 ? r : r * 0.4f;
                // Each star is centred in its own cell, shifted by size*i along x.
                float x = size * i + r + (float) (d * Math.cos(a)), y = r + (float) (d * Math.sin(a));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(i < rating ? 0xffffb400 : 0xffdddddd);
            canvas.drawPath(star, paint);
        }
    }
}
