/*
 * Finds the fragment's grid and refresh layout inside the given root view and assigns them to its
 * fields; unbind clears them and rejects a second call. Only a two-argument constructor exists, so
 * the caller must pass the fragment's inflated root view.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_circle.R;

public class UserMotiveFragment_ViewBinding implements Unbinder {
  private UserMotiveFragment target;

  @UiThread
  public UserMotiveFragment_ViewBinding(UserMotiveFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the root view or names a view of another type.
    target.ryGame = Utils.findRequiredViewAsType(source, R.id.ry_game, "field 'ryGame'", RecyclerView.class);
    target.smlGame = Utils.findRequiredViewAsType(source, R.id.sml_game, "field 'smlGame'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMotiveFragment target = this.target;
    // The first unbind nulls target, so a repeat call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryGame = null;
    target.smlGame = null;
  }
}
