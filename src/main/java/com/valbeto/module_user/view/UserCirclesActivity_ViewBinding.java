/*
 * Binding for UserCirclesActivity. It looks up the toolbar views and the topic RecyclerView by id
 * and writes them into the activity's fields. No click handlers are attached. unbind nulls each
 * field and throws if it is called twice.
 */
package com.valbeto.module_user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_user.R;

public class UserCirclesActivity_ViewBinding implements Unbinder {
    private UserCirclesActivity target;

    @UiThread
    public UserCirclesActivity_ViewBinding(UserCirclesActivity target) {
        // Searches from the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCirclesActivity_ViewBinding(UserCirclesActivity target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
        // Throws if ry_topic is missing or is not a RecyclerView.
        target.ryTopic = Utils.findRequiredViewAsType(source, R.id.ry_topic, "field 'ryTopic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCirclesActivity target = this.target;
        // Clearing target first makes any later unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tbCommon = null;
        target.ryTopic = null;
    }
}
