/*
 * Connects the activity's view fields to the views in its layout, and clears those fields again.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id with findRequiredViewAsType, which throws when a view is missing or
 * has another type. unbind nulls every field it set and works only once.
 */
package com.valbeto.module_login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_login.R;

public class SchoolListChooseActivity_ViewBinding implements Unbinder {
  private SchoolListChooseActivity target;

  @UiThread
  public SchoolListChooseActivity_ViewBinding(SchoolListChooseActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolListChooseActivity_ViewBinding(SchoolListChooseActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryCity = Utils.findRequiredViewAsType(source, R.id.ry_city, "field 'ryCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListChooseActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryCity = null;
  }
}
