/*
 * Copies the RecyclerView and SmartRefreshLayout of the ObserveFragment layout into its fields and
 * nulls them again on unbind, which ObserveFragment calls from onDestroyView.
 */
package com.valbeto.module_home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_home.R;

public class ObserveFragment_ViewBinding implements Unbinder {
    private ObserveFragment target;

    @UiThread
    public ObserveFragment_ViewBinding(ObserveFragment target, View source) {
        this.target = target;

        // Fails if the id is missing under source or the view has another class, and the quoted
        // field name is used in that error.
        target.ryObserve = Utils.findRequiredViewAsType(source, R.id.ry_observe, "field 'ryObserve'", RecyclerView.class);
        target.smlObserve = Utils.findRequiredViewAsType(source, R.id.sml_observe, "field 'smlObserve'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ObserveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.ryObserve = null;
        target.smlObserve = null;
    }
}
