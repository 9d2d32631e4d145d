/*
 * Connects the city-choosing activity's fields to the views in its layout and wires the search
 * click to onViewClicked. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each field by id with findRequiredViewAsType, which throws if
 * a view is missing or has the wrong type. The search view is first found as a plain View and then
 * cast, so the same view both fills tvSearch and gets the click listener. unbind reverses all of
 * this: it nulls every bound field, removes the click listener and forgets the stored view. A
 * second unbind throws.
 */
package com.valbeto.module_login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_lib.view.SideIndexBar;
import com.valbeto.module_login.R;

public class UserCityChooseActivity_ViewBinding implements Unbinder {
  private UserCityChooseActivity target;

  /**
   * Kept only so unbind can detach the listener it attached to this view.
   */
  private View tvSearchClickView;

  @UiThread
  public UserCityChooseActivity_ViewBinding(UserCityChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCityChooseActivity_ViewBinding(final UserCityChooseActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.cpCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'cpCityRecyclerview'", RecyclerView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", SideIndexBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The description names both the field and the click method, so the exception raised for a
    // missing view says which of the two needs it.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which is what lets onViewClicked check its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCityChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.cpCityRecyclerview = null;
    target.cpOverlay = null;
    target.llSearch = null;
    target.cpSideIndexBar = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // captured target.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
