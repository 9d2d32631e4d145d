/*
 * Finds the six GameTypeListActivity views by id, including the RecyclerView and the
 * SmartRefreshLayout, and assigns them to its fields. unbind clears those fields. The one-argument
 * constructor searches the activity window's decor view, and the other searches any given root.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout
 * must contain every id listed.
 */
package com.valbeto.module_circle.view;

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
import com.valbeto.module_circle.R;

public class GameTypeListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private GameTypeListActivity target;

  @UiThread
  public GameTypeListActivity_ViewBinding(GameTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTypeListActivity_ViewBinding(GameTypeListActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view is missing or of the wrong
    // type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryGame = Utils.findRequiredViewAsType(source, R.id.ry_game, "field 'ryGame'", RecyclerView.class);
    target.smlGame = Utils.findRequiredViewAsType(source, R.id.sml_game, "field 'smlGame'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTypeListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryGame = null;
    target.smlGame = null;
  }
}
