/*
 * Finds the post list's RecyclerView and SmartRefreshLayout in the root view and stores them in
 * the activity's fields; unbind nulls them. Each lookup throws if its id is missing or the view
 * has another type.
 */
package com.valbeto.module_user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_user.R;

public class UserPostListActivity_ViewBinding implements Unbinder {
  private UserPostListActivity target;

  @UiThread
  public UserPostListActivity_ViewBinding(UserPostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPostListActivity_ViewBinding(UserPostListActivity target, View source) {
    this.target = target;

    target.ryPost = Utils.findRequiredViewAsType(source, R.id.ry_post, "field 'ryPost'", RecyclerView.class);
    target.smlHome = Utils.findRequiredViewAsType(source, R.id.smlHome, "field 'smlHome'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPostListActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryPost = null;
    target.smlHome = null;
  }
}
