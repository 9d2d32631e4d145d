/*
 * Connects LoginUserAvatarActivity's annotated fields to views looked up by id under a root view,
 * and wires the avatar and submit views to its onViewClicked. Both click listeners are debouncing
 * listeners that forward the tapped view. The target, the fields and the listeners stay attached
 * until unbind, which nulls every field, removes both listeners and may run only once.
 */
package com.valbeto.module_login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_lib.view.CircleImageView;
import com.valbeto.module_login.R;

public class LoginUserAvatarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as released.
   */
  private LoginUserAvatarActivity target;

  /**
   * Kept so unbind can still remove the avatar click listener after the activity's field has been
   * cleared.
   */
  private View view2131427493;

  /**
   * Kept for the same reason, for the submit view's click listener.
   */
  private View view2131427722;

  @UiThread
  public LoginUserAvatarActivity_ViewBinding(LoginUserAvatarActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUserAvatarActivity_ViewBinding(final LoginUserAvatarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type, so layout and field declarations must match.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    // The avatar view is both a field and a click target, so it is first found untyped, then cast,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131427493 = view;
    // The listener comes from ButterKnife's debouncing base, which drops clicks that arrive too
    // close together; the avatar click routes to the picker branch of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'flAvatar'", FrameLayout.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    target.llSignature = Utils.findRequiredViewAsType(source, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131427722 = view;
    // The submit view shares the same onViewClicked, which tells the two views apart by id.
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
    LoginUserAvatarActivity target = this.target;
    // A second unbind call throws here rather than touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.flTitle = null;
    target.tvWelcome = null;
    target.ivAvatar = null;
    target.flAvatar = null;
    target.etNickname = null;
    target.llSchool = null;
    target.etSignature = null;
    target.llSignature = null;
    target.tvLogin = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the released activity.
    view2131427493.setOnClickListener(null);
    view2131427493 = null;
    view2131427722.setOnClickListener(null);
    view2131427722 = null;
  }
}
