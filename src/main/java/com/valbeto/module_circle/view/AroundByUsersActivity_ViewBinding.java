/*
 * Connects AroundByUsersActivity's view fields to views in its layout and sends taps on the like
 * and dislike buttons to onViewClicked. The two-argument constructor finds each view under the
 * given root, fails if one is absent or of the wrong type, and keeps the two clickable views so
 * unbind can detach their listeners later. unbind clears every field and listener and may be
 * called only once.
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

public class AroundByUsersActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the bindings as cleared.
   */
  private AroundByUsersActivity target;

  /**
   * Stored only so unbind can remove this button's click listener; the field below does the same
   * for the other button.
   */
  private View view2131427783;

  private View view2131427799;

  @UiThread
  public AroundByUsersActivity_ViewBinding(AroundByUsersActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundByUsersActivity_ViewBinding(final AroundByUsersActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryUser = Utils.findRequiredViewAsType(source, R.id.ry_user, "field 'ryUser'", RecyclerView.class);
    // The dislike view is first fetched as a plain View so it can both fill the field and take the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_dislike, "field 'tvDislike' and method 'onViewClicked'");
    target.tvDislike = Utils.castView(view, R.id.tv_dislike, "field 'tvDislike'", ImageView.class);
    view2131427783 = view;
    // The debouncing listener ignores a click posted before the previous one is handled, so a fast
    // double tap moves the stack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", ImageView.class);
    view2131427799 = view;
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
    AroundByUsersActivity target = this.target;
    // A second call throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryUser = null;
    target.tvDislike = null;
    target.tvLike = null;

    // Removing the listeners drops their reference to the activity.
    view2131427783.setOnClickListener(null);
    view2131427783 = null;
    view2131427799.setOnClickListener(null);
    view2131427799 = null;
  }
}
