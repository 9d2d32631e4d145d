/*
 * Connects LoginUserCityActivity's annotated fields to views found by id under a root view. It
 * wires the province, city and next views to the activity's onViewClicked through debouncing click
 * listeners. unbind nulls every field, removes the three listeners and refuses to run a second
 * time.
 */
package com.valbeto.module_login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_login.R;

public class LoginUserCityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind to mark the binding as released.
   */
  private LoginUserCityActivity target;

  /**
   * The province view, kept so unbind can detach its listener.
   */
  private View view2131427731;

  /**
   * The city view, kept for the same reason.
   */
  private View view2131427706;

  /**
   * The next-step view, also kept for listener removal.
   */
  private View view2131427722;

  @UiThread
  public LoginUserCityActivity_ViewBinding(LoginUserCityActivity target) {
    // Uses the decor view as the lookup root, so the layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUserCityActivity_ViewBinding(final LoginUserCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent or the type
    // differs.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    // The province view is found untyped, cast into its field, then given a click listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view2131427731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    // The city view follows the same pattern; onViewClicked separates the three views by id.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131427706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMajor = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'llMajor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131427722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUserCityActivity target = this.target;
    // Calling unbind twice throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.flTitle = null;
    target.tvWelcome = null;
    target.tvProvince = null;
    target.llSchool = null;
    target.tvCity = null;
    target.llMajor = null;
    target.tvLogin = null;

    // Listeners are detached before the stored views are dropped, so no click can reach the
    // activity after unbinding.
    view2131427731.setOnClickListener(null);
    view2131427731 = null;
    view2131427706.setOnClickListener(null);
    view2131427706 = null;
    view2131427722.setOnClickListener(null);
    view2131427722 = null;
  }
}
