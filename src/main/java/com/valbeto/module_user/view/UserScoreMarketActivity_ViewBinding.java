/*
 * Fills the score market activity's toolbar, tab-strip and pager fields from a root view and
 * clears them again in unbind. Each lookup throws, naming the field, if the id is absent or the
 * view is of another type, so the layout must contain all six views.
 */
package com.valbeto.module_user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_user.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserScoreMarketActivity_ViewBinding implements Unbinder {
  private UserScoreMarketActivity target;

  @UiThread
  public UserScoreMarketActivity_ViewBinding(UserScoreMarketActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserScoreMarketActivity_ViewBinding(UserScoreMarketActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.mgGift = Utils.findRequiredViewAsType(source, R.id.mg_gift, "field 'mgGift'", MagicIndicator.class);
    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vpGift'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserScoreMarketActivity target = this.target;
    // A second unbind throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.mgGift = null;
    target.vpGift = null;
  }
}
