/*
 * Copies two views from a MainPageFragment layout into the fragment's fields and clears them again
 * on unbind, so the fragment stops holding views once its layout is gone.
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

public class MainPageFragment_ViewBinding implements Unbinder {
    private MainPageFragment target;

    @UiThread
    public MainPageFragment_ViewBinding(MainPageFragment target, View source) {
        this.target = target;

        // Fails if the id is missing under source or the view has another class.
        target.ryPurse = Utils.findRequiredViewAsType(source, R.id.ry_purse, "field 'ryPurse'", RecyclerView.class);
        target.smlHome = Utils.findRequiredViewAsType(source, R.id.sml_home, "field 'smlHome'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ryPurse = null;
        target.smlHome = null;
    }
}
