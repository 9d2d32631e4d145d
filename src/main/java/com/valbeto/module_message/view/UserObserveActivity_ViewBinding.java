/*
 * Binds the six view fields of UserObserveActivity to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one accepts any root view. Each lookup is required, so a missing id or a view of
 * another class makes construction throw instead of leaving a null field. unbind works once per
 * binding.
 */
package com.valbeto.module_message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_message.R;

public class UserObserveActivity_ViewBinding implements Unbinder {
  private UserObserveActivity target;

  @UiThread
  public UserObserveActivity_ViewBinding(UserObserveActivity target) {
    // Delegating here means both constructors share one lookup path, with the decor view as the
    // root that holds the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserObserveActivity_ViewBinding(UserObserveActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryObserve = Utils.findRequiredViewAsType(source, R.id.ry_observe, "field 'ryObserve'", RecyclerView.class);
    target.smlObserve = Utils.findRequiredViewAsType(source, R.id.sml_observe, "field 'smlObserve'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserObserveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields makes a second unbind call hit the
    // exception above.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryObserve = null;
    target.smlObserve = null;
  }
}
