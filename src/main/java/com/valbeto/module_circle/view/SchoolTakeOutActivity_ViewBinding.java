/*
 * Fills six view fields of SchoolTakeOutActivity, including the shop list and the banner, by
 * looking up ids under a root view. The one-argument constructor uses the activity's window decor
 * view as that root. findRequiredViewAsType throws if an id is missing or the view has another
 * type. unbind clears every field and may run only once.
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
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;
import com.zhouwei.mzbanner.MZBannerView;

public class SchoolTakeOutActivity_ViewBinding implements Unbinder {
  private SchoolTakeOutActivity target;

  @UiThread
  public SchoolTakeOutActivity_ViewBinding(SchoolTakeOutActivity target) {
    // Passes the window decor view as the root, so all views in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolTakeOutActivity_ViewBinding(SchoolTakeOutActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryTakeOut = Utils.findRequiredViewAsType(source, R.id.ry_take_out, "field 'ryTakeOut'", RecyclerView.class);
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mzBanner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolTakeOutActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the fields, so this binding stops holding the activity.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryTakeOut = null;
    target.mzBanner = null;
  }
}
