package com.valbeto.module_lib.view.stack;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out as a stack of cards: the item at the current position on top, the next ones
 * behind it, smaller and showing past its left edge. scrollToPosition makes another item the top
 * one.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {
    private final Config config;
    private int current;
    private int behind;

    public StackLayoutManager(Config config) {
        this.config = config;
        behind = config.initialStackCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(behind + 1, state.getItemCount() - current);
        int left = getPaddingLeft() + config.space * (config.maxStackCount - 1);
        int width = Math.max(0, getWidth() - getPaddingRight() - left), height = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
        // Back to front, so the top card is drawn last.
        for (int k = count - 1; k >= 0; k--) {
            View card = recycler.getViewForPosition(current + k);
            addView(card);
            card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            int x = left - k * config.space;
            layoutDecorated(card, x, getPaddingTop(), x + width, getPaddingTop() + height);
            float scale = k == 0 ? 1 : config.secondaryScale * (float) Math.pow(1 - config.scaleRatio, k - 1);
            card.setPivotX(0);
            card.setPivotY(height / 2f);
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        current = Math.max(0, Math.min(position, getItemCount() - 1));
        behind = config.maxStackCount - 1;
        requestLayout();
    }
}
