package com.valbeto.module_lib.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The snack list; it scrolls as a RecyclerView does.
 */
public class BounceRecyclerView extends RecyclerView {

    public BounceRecyclerView(Context context) {
        super(context);
    }

    public BounceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
