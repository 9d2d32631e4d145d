/*
 * Binds UserDetailActivity's annotated view fields by id and clears them again. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any given root
 * view, assigning each field through Utils.findRequiredViewAsType. unbind drops the target
 * reference first and then nulls every bound field, so a second call throws because the target is
 * gone.
 */
package com.valbeto.module_lib.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.view.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view has another type, so the layout must contain all eleven views.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tv_infor = Utils.findRequiredViewAsType(source, R.id.tv_infor, "field 'tv_infor'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvObserve = Utils.findRequiredViewAsType(source, R.id.tv_observe, "field 'tvObserve'", RadioButton.class);
    target.ryPost = Utils.findRequiredViewAsType(source, R.id.ry_post, "field 'ryPost'", RecyclerView.class);
    target.smlUser = Utils.findRequiredViewAsType(source, R.id.sml_user, "field 'smlUser'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // Clearing target before the fields makes unbind single-use: the guard turns a repeated call
    // into an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views of the layout it was
    // bound to.
    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tv_infor = null;
    target.tvSignature = null;
    target.tvObserve = null;
    target.ryPost = null;
    target.smlUser = null;
  }
}
