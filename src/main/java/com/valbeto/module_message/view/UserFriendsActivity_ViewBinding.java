/*
 * Attaches the friends screen's six views to the activity's fields by id, and clears them again.
 * The one-argument constructor searches the window's decor view, so it must run after the layout
 * is set. unbind may be called only once and leaves the activity's view fields null.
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

public class UserFriendsActivity_ViewBinding implements Unbinder {
  private UserFriendsActivity target;

  @UiThread
  public UserFriendsActivity_ViewBinding(UserFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFriendsActivity_ViewBinding(UserFriendsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, with the quoted
    // field name in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryFriends = Utils.findRequiredViewAsType(source, R.id.ry_friends, "field 'ryFriends'", RecyclerView.class);
    target.smlFriends = Utils.findRequiredViewAsType(source, R.id.sml_friends, "field 'smlFriends'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFriendsActivity target = this.target;
    // A second call finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryFriends = null;
    target.smlFriends = null;
  }
}
