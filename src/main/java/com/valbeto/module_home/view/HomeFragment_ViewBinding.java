/*
 * Connects three HomeFragment fields to views found by id inside a given source view, and sets
 * them to null again on unbind. The constructor looks up the magic indicator, the view pager and
 * the recycler view, each as a required view of its expected class.
 */
package com.valbeto.module_home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the exception raised when the id is missing or the view
        // has another class.
        target.mgHome = Utils.findRequiredViewAsType(source, R.id.mg_home, "field 'mgHome'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ryHome = Utils.findRequiredViewAsType(source, R.id.ry_home, "field 'ryHome'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind fails instead of
        // touching the fragment again.
        this.target = null;

        target.mgHome = null;
        target.viewpager = null;
        target.ryHome = null;
    }
}
