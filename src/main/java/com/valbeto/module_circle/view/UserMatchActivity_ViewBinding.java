/*
 * Binds six views of UserMatchActivity into its fields and sends clicks on the close and begin
 * views to onViewClicked. It keeps closeView and beginView so that unbind can detach their
 * listeners. Both listeners are ButterKnife's DebouncingOnClickListener. After one click, it
 * ignores every debounced click until the main thread runs its re-enable post, so a double tap on
 * begin sends a single match request.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;

public class UserMatchActivity_ViewBinding implements Unbinder {
  private UserMatchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View closeView;

  private View beginView;

  @UiThread
  public UserMatchActivity_ViewBinding(UserMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMatchActivity_ViewBinding(final UserMatchActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first because it is needed both for the listener and,
    // after the cast, for the typed field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and onViewClicked checks its id to choose between closing
        // and starting a match.
        target.onViewClicked(clicked);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    beginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMatchActivity target = this.target;
    // A second unbind throws instead of touching fields and listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivAvatar = null;
    target.tvBegin = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.llUser = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep a
    // reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    beginView.setOnClickListener(null);
    beginView = null;
  }
}
