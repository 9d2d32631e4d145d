/*
 * Connects UserMotiveActivity's two annotated fields to views in its layout, and clears them again
 * on unbind. The one-argument constructor searches the whole window, starting from the decor view.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserMotiveActivity_ViewBinding implements Unbinder {
  private UserMotiveActivity target;

  @UiThread
  public UserMotiveActivity_ViewBinding(UserMotiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMotiveActivity_ViewBinding(UserMotiveActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, so a mismatched layout fails
    // here at bind time.
    target.mgMotive = Utils.findRequiredViewAsType(source, R.id.mg_motive, "field 'mgMotive'", MagicIndicator.class);
    target.vpMotive = Utils.findRequiredViewAsType(source, R.id.vp_motive, "field 'vpMotive'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMotiveActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgMotive = null;
    target.vpMotive = null;
  }
}
