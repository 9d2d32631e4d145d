// Stand-in for SmartRefreshLayout 1.1 (the library is not served by any registry): around one content view,
// a pull down past 100dp while the content can't scroll up refreshes, a pull up while it can't scroll
// down loads more (once a load-more listener is set); autoRefresh refreshes after the current call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean busy;
    private float downY, dragY;
    private View scrollable;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean autoRefresh() {
        if (busy) {
            return false;
        }
        busy = true;
        new Handler(Looper.getMainLooper()).post(this::refresh);
        return true;
    }

    private void refresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * finishRefresh and finishLoadMore clear the same busy flag here and nothing animates closed,
     * unlike SmartRefreshLayout, which keeps refresh and load-more states apart and animates its
     * header or footer back.
     */
    public RefreshLayout finishRefresh() {
        busy = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        busy = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(event);
            return false;
        }
        float dy = pull(event);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop;
    }

    private void down(MotionEvent event) {
        downY = event.getY();
        View content = getChildCount() == 0 ? this : getChildAt(0);
        View found = scrollableAt(content, event.getX() - content.getLeft(), event.getY() - content.getTop());
        scrollable = found == null ? content : found;
    }

    /** How far the gesture pulls: 0 while busy or when the content can still scroll that way. */
    private float pull(MotionEvent event) {
        float dy = event.getY() - downY;
        boolean can = dy > 0 ? !scrollable.canScrollVertically(-1) : loadMoreListener != null && !scrollable.canScrollVertically(1);
        return busy || !can ? 0 : dy;
    }

    private static View scrollableAt(View view, float x, float y) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft(), cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = scrollableAt(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildCount() == 0 ? this : getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                break;
            case MotionEvent.ACTION_MOVE:
                dragY = pull(event);
                // No header or footer is drawn in this stub, unlike the library, which shows them
                // during the pull; only the content moves, by half the pulled distance.
                content.setTranslationY(dragY / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dragY) >= 100 * getResources().getDisplayMetrics().density) {
                    busy = true;
                    if (dragY > 0) {
                        refresh();
                    } else {
                        loadMoreListener.onLoadMore(this);
                    }
                }
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                dragY = 0;
                break;
        }
        return true;
    }
}
