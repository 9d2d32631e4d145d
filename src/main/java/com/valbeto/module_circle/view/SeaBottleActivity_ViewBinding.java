/*
 * Fills nine view fields of SeaBottleActivity from a root view and connects three buttons to its
 * onViewClicked method. The one-argument constructor uses the activity's window decor view as that
 * root. The back field ivBack comes from the iv_close id. Each button is found once, cast to
 * TextView for its field, and given a DebouncingOnClickListener that forwards the click to the
 * activity. The three button views are also kept here so unbind can remove their listeners after
 * it clears all fields. unbind may run only once.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;

public class SeaBottleActivity_ViewBinding implements Unbinder {
  private SeaBottleActivity target;

  /**
   * Kept only so unbind can take the listeners off these three views.
   */
  private View ivLostOneView;
  private View ivGetOneView;
  private View ivMyBottleView;

  @UiThread
  public SeaBottleActivity_ViewBinding(SeaBottleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeaBottleActivity_ViewBinding(final SeaBottleActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivBack'", ImageView.class);
    target.ivBoat1 = Utils.findRequiredViewAsType(source, R.id.iv_boat_1, "field 'ivBoat1'", ImageView.class);
    target.ivBoat2 = Utils.findRequiredViewAsType(source, R.id.iv_boat_2, "field 'ivBoat2'", ImageView.class);
    target.ivBoat3 = Utils.findRequiredViewAsType(source, R.id.iv_boat_3, "field 'ivBoat3'", ImageView.class);
    target.ivBottle = Utils.findRequiredViewAsType(source, R.id.iv_bottle, "field 'ivBottle'", ImageView.class);
    target.ivNet = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'ivNet'", ImageView.class);
    // Found as a plain View first because the same view both fills the field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_lost_one, "field 'ivLostOne' and method 'onViewClicked'");
    target.ivLostOne = Utils.castView(view, R.id.iv_lost_one, "field 'ivLostOne'", TextView.class);
    ivLostOneView = view;
    // The anonymous listener holds the final target, so a click reaches the activity's
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_one, "field 'ivGetOne' and method 'onViewClicked'");
    target.ivGetOne = Utils.castView(view, R.id.iv_get_one, "field 'ivGetOne'", TextView.class);
    ivGetOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_bottle, "field 'ivMyBottle' and method 'onViewClicked'");
    target.ivMyBottle = Utils.castView(view, R.id.iv_my_bottle, "field 'ivMyBottle'", TextView.class);
    ivMyBottleView = view;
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
    SeaBottleActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivBoat1 = null;
    target.ivBoat2 = null;
    target.ivBoat3 = null;
    target.ivBottle = null;
    target.ivNet = null;
    target.ivLostOne = null;
    target.ivGetOne = null;
    target.ivMyBottle = null;

    // Removing the listeners drops their references to the activity, so later clicks no longer
    // reach onViewClicked.
    ivLostOneView.setOnClickListener(null);
    ivLostOneView = null;
    ivGetOneView.setOnClickListener(null);
    ivGetOneView = null;
    ivMyBottleView.setOnClickListener(null);
    ivMyBottleView = null;
  }
}
