/*
 * Looks up the picture-wall screen's views in a given root view, stores them in the activity's
 * fields and wires the submit button's click to the activity's onViewClicked; unbind reverses all
 * of this. Each lookup throws, naming the field, if the id is absent or the view has another type.
 * The one-argument constructor uses the window's decor view as the root, so the activity's layout
 * must already be set.
 */
package com.valbeto.module_user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_user.R;

public class UserPictureWallActivity_ViewBinding implements Unbinder {
  private UserPictureWallActivity target;

  /**
   * Kept so unbind can detach the click listener, because the target's tvSubmit field is nulled
   * before the listener is removed.
   */
  private View tvSubmitView;

  @UiThread
  public UserPictureWallActivity_ViewBinding(UserPictureWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPictureWallActivity_ViewBinding(final UserPictureWallActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryPicture = Utils.findRequiredViewAsType(source, R.id.ry_picture, "field 'ryPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", LinearLayout.class);
    tvSubmitView = view;
    // A debouncing listener ignores a click that follows another before its reset runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPictureWallActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryPicture = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
