/*
 * Finds fifteen views in a SnackActivity layout, stores each in a field of that activity, and sets
 * those fields back to null on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any root view it is given. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws if the id is missing or the view has another
 * type. So binding must run after the activity's layout is in place, and unbind may run only once.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.view.BounceRecyclerView;

public class SnackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private SnackActivity target;

  @UiThread
  public SnackActivity_ViewBinding(SnackActivity target) {
    // The decor view holds the whole window, so this works only once setContentView has already
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnackActivity_ViewBinding(SnackActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the id is missing or has the
    // wrong view type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryItem = Utils.findRequiredViewAsType(source, R.id.ry_item, "field 'ryItem'", BounceRecyclerView.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    target.slSort = Utils.findRequiredViewAsType(source, R.id.sl_sort, "field 'slSort'", SmartRefreshLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    // The id here has no underscores, unlike the others, so it must match the layout's
    // bottomSheetLayout id exactly.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.tvShopcarCount = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_count, "field 'tvShopcarCount'", TextView.class);
    target.flGoods = Utils.findRequiredViewAsType(source, R.id.fl_goods, "field 'flGoods'", FrameLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnackActivity target = this.target;
    // A second unbind fails here instead of quietly nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, so a later call hits the check above.
    this.target = null;

    // Clearing every field stops the activity from holding on to its views after unbinding.
    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryItem = null;
    target.ryList = null;
    target.slSort = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.llCount = null;
    target.bottomSheetLayout = null;
    target.ivShopcar = null;
    target.tvShopcarCount = null;
    target.flGoods = null;
    target.rlContainer = null;
  }
}
