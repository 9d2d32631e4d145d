/*
 * Connects AddGameByUserActivity's annotated fields to views found under a given root. Taps on the
 * game field and the submit button are routed to onViewClicked. The constructor does all lookups
 * and listener wiring at once; unbind reverses them and throws if called a second time.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;

public class AddGameByUserActivity_ViewBinding implements Unbinder {
  private AddGameByUserActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's own
   * fields are cleared.
   */
  private View tvTecView;

  private View tvSubmitView;

  @UiThread
  public AddGameByUserActivity_ViewBinding(AddGameByUserActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGameByUserActivity_ViewBinding(final AddGameByUserActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has a different type, and it names
    // the field in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // Clickable views are first looked up as plain Views because the same object both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_tec, "field 'tvTec' and method 'onViewClicked'");
    target.tvTec = Utils.castView(view, R.id.tv_tec, "field 'tvTec'", TextView.class);
    tvTecView = view;
    // The debouncing listener lets a burst of rapid taps through only once until it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    AddGameByUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and fails instead of
    // touching nulled views.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.tvSlogan = null;
    target.etDescribe = null;
    target.tvTec = null;
    target.tvSubmit = null;

    tvTecView.setOnClickListener(null);
    tvTecView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
