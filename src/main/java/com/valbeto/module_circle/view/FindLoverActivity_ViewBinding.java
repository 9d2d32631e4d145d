/*
 * Finds the five FindLoverActivity views by id and assigns them to its fields, then clears those
 * fields on unbind. The one-argument constructor searches the activity window's decor view, and
 * the other searches any given root. Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;

public class FindLoverActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private FindLoverActivity target;

  @UiThread
  public FindLoverActivity_ViewBinding(FindLoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindLoverActivity_ViewBinding(FindLoverActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.wbObject = Utils.findRequiredViewAsType(source, R.id.wb_object, "field 'wbObject'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLoverActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.wbObject = null;
  }
}
