// Stand-in for MagicIndicator (the library is not served by any registry): a row of the adapter's title views (spread over the width in adjust mode, else
// scrolling sideways) with its indicator over them; the pager's page changes mark the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The scroll view built in onAttachToMagicIndicator is never scrolled to keep the selected title
 * in view, unlike the library's CommonNavigator, which scrolls it as pages change.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Only stores the adapter, so titles are built only in onAttachToMagicIndicator; the library's
     * navigator also rebuilds its titles when an adapter is set after it is attached.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.clear();
        FrameLayout box = new FrameLayout(getContext());
        if (adjustMode) {
            addView(box, MATCH, MATCH);
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setFillViewport(true);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(box, WRAP, MATCH);
            addView(scroll, MATCH, MATCH);
        }
        LinearLayout row = new LinearLayout(getContext());
        box.addView(row, adjustMode ? MATCH : WRAP, MATCH);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1) : new LinearLayout.LayoutParams(WRAP, MATCH));
            titles.add(title);
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator != null) {
            box.addView((View) indicator, MATCH, MATCH);
            indicator.onPositionDataProvide(titles);
        }
        onPageSelected(current);
    }

    /**
     * The partly shown pages always get leftToRight as true, where the library works out the
     * direction from how the offset moves between calls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position && positionOffset == 0) {
                title.onEnter(i, n, 1, false);
            } else if (i == position) {
                title.onLeave(i, n, positionOffset, true);
            } else if (i == position + 1 && positionOffset > 0) {
                title.onEnter(i, n, positionOffset, true);
            } else {
                title.onLeave(i, n, 1, false);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /** Marks the selected title, and puts titles and indicator where the scroll to that page ends. */
    @Override
    public void onPageSelected(int position) {
        current = position;
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, titles.size());
            } else {
                title.onDeselected(i, titles.size());
            }
        }
        onPageScrolled(position, 0, 0);
    }
}
