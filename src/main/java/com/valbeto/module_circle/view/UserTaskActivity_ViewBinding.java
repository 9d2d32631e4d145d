/*
 * Binds UserTaskActivity's annotated views and sends clicks on the sign, redemption and history
 * views to onViewClicked. Each click goes through a DebouncingOnClickListener, which suppresses
 * repeat clicks that arrive in quick succession. The three view fields hold the clickable views so
 * unbind can detach their listeners after it clears the activity's fields.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;

public class UserTaskActivity_ViewBinding implements Unbinder {
  private UserTaskActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View view2131427829;
  private View view2131427816;
  private View view2131427795;

  @UiThread
  public UserTaskActivity_ViewBinding(UserTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTaskActivity_ViewBinding(final UserTaskActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_sign is both a field and a click target, so it is found once and then cast. The message
    // names both uses for the exception thrown if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view2131427829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so it keeps the activity referenced until unbind
        // removes it.
        target.onViewClicked(p0);
      }
    });
    // tv_redemption follows the same pattern as tv_sign: one lookup, then a cast for the field and
    // a listener for the click.
    view = Utils.findRequiredView(source, R.id.tv_redemption, "field 'tvRedemption' and method 'onViewClicked'");
    target.tvRedemption = Utils.castView(view, R.id.tv_redemption, "field 'tvRedemption'", TextView.class);
    view2131427816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryscore = Utils.findRequiredViewAsType(source, R.id.ry_score, "field 'ryscore'", RecyclerView.class);
    target.ryNewTask = Utils.findRequiredViewAsType(source, R.id.ry_new_task, "field 'ryNewTask'", RecyclerView.class);
    target.ryDailytask = Utils.findRequiredViewAsType(source, R.id.ry_daily_task, "field 'ryDailytask'", RecyclerView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    // tv_history has a click handler but no field in the activity, so it is found without a cast
    // and stored only for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    view2131427795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTaskActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvSign = null;
    target.tvRedemption = null;
    target.ryscore = null;
    target.ryNewTask = null;
    target.ryDailytask = null;
    target.tvMenu = null;
    target.tbCommon = null;

    // Removing the listeners drops their references to the activity, even if these views outlive
    // the binding.
    view2131427829.setOnClickListener(null);
    view2131427829 = null;
    view2131427816.setOnClickListener(null);
    view2131427816 = null;
    view2131427795.setOnClickListener(null);
    view2131427795 = null;
  }
}
