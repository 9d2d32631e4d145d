// Stand-in for MagicIndicator (the library is not served by any registry): a rounded line under the selected title, following the pager as it scrolls;
// as wide as the title (MODE_MATCH_EDGE), its text (MODE_WRAP_CONTENT) or the line width (MODE_EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;
    private int mode;
    private float lineHeight, lineWidth, roundRadius;
    private List<Integer> colors = Collections.emptyList();
    private List<View> titles = Collections.emptyList();
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    /**
     * Keeps the title views and reads their bounds when drawing, where the library's indicator is
     * given position data already worked out for each title.
     */
    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    private float[] edges(int index) {
        View title = titles.get(Math.min(index, titles.size() - 1));
        float left = title.getLeft(), right = title.getRight(), center = (left + right) / 2;
        float half = mode == MODE_EXACTLY ? lineWidth / 2 : mode == MODE_WRAP_CONTENT && title instanceof TextView
                ? ((TextView) title).getPaint().measureText(((TextView) title).getText().toString()) / 2 : (right - left) / 2;
        return new float[]{center - half, center + half};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        float[] from = edges(position), to = edges(position + 1);
        rect.set(from[0] + (to[0] - from[0]) * offset, getHeight() - lineHeight, from[1] + (to[1] - from[1]) * offset, getHeight());
        // Uses the colour of the position page alone, where the library's indicator blends the
        // colours of the two pages by the scroll offset.
        paint.setColor(colors.isEmpty() ? 0xff000000 : colors.get(position % colors.size()));
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
