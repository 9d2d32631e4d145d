/*
 * Binds UserFragment's views by id. Views that also take taps are routed to a single debounced
 * listener that calls onViewClicked. The constructor fills each target field, using the click
 * helper for tappable views so they are also listed. unbind clears every field, removes those
 * listeners and drops the list. Its static click helper is shared with
 * UserSettingActivity_ViewBinding, which passes in its own listener and list.
 */
package com.valbeto.module_user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds UserFragment's views; the fifteen clickable ones all go to onViewClicked (tv_my_game gets
 * its listener in code).
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already unbound.
   */
  private UserFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private List<View> clickViews = new ArrayList<>();

  /**
   * One listener shared by every clickable view; each click it lets through calls
   * target.onViewClicked with the tapped view.
   */
  private DebouncingOnClickListener onClick;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;
    onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };

    // Views the fragment only reads go through findRequiredViewAsType; those that also react to
    // taps go through click.
    target.ivSetting = click(source, R.id.iv_setting, "ivSetting", TextView.class);
    target.ivAvatar = click(source, R.id.iv_avatar, "ivAvatar", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSignature = click(source, R.id.tv_signature, "tvSignature", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvObserve = Utils.findRequiredViewAsType(source, R.id.tv_observe, "field 'tvObserve'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMyPost = click(source, R.id.tv_my_post, "tvMyPost", TextView.class);
    target.tvMyCircle = click(source, R.id.tv_my_circle, "tvMyCircle", TextView.class);
    target.tvMyComment = click(source, R.id.tv_my_comment, "tvMyComment", TextView.class);
    target.tvMyShop = click(source, R.id.tv_my_shop, "tvMyShop", TextView.class);
    target.tvMyGame = Utils.findRequiredViewAsType(source, R.id.tv_my_game, "field 'tvMyGame'", TextView.class);
    target.tvMyVip = click(source, R.id.tv_my_vip, "tvMyVip", TextView.class);
    target.tvMyScore = click(source, R.id.tv_my_score, "tvMyScore", TextView.class);
    target.tvMyFeedback = click(source, R.id.tv_my_feedback, "tvMyFeedback", TextView.class);
    target.tvMyService = click(source, R.id.tv_my_service, "tvMyService", TextView.class);
    target.llMyObserve = click(source, R.id.ll_my_observe, "llMyObserve", LinearLayout.class);
    target.llMyFans = click(source, R.id.ll_my_fans, "llMyFans", LinearLayout.class);
    target.llMyScore = click(source, R.id.ll_my_score, "llMyScore", LinearLayout.class);
    target.rlUser = click(source, R.id.rl_user, "rlUser", RelativeLayout.class);
  }

  /**
   * Instance shortcut that passes this binding's own listener and list to the shared static
   * helper.
   */
  private <T> T click(View source, int id, String field, Class<T> cls) {
    return click(source, id, field, cls, onClick, clickViews);
  }

  /**
   * Binds a clickable view to its listener and keeps it for unbind; UserSettingActivity's binding
   * uses it too.
   */
  static <T> T click(View source, int id, String field, Class<T> cls, View.OnClickListener onClick, List<View> clickViews) {
    // findRequiredView throws when the id is missing from source, and its message names both the
    // field and the handler method.
    View view = Utils.findRequiredView(source, id, "field '" + field + "' and method 'onViewClicked'");
    // The view is listed before the listener is set and before the cast, so it is still tracked
    // for unbind even if castView then throws on a wrong type.
    clickViews.add(view);
    view.setOnClickListener(onClick);
    // castView throws when the view is not of cls, naming the field in the message.
    return Utils.castView(view, id, "field '" + field + "'", cls);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvSignature = null;
    target.tvFans = null;
    target.tvObserve = null;
    target.tvScore = null;
    target.tvMyPost = null;
    target.tvMyCircle = null;
    target.tvMyComment = null;
    target.tvMyShop = null;
    target.tvMyGame = null;
    target.tvMyVip = null;
    target.tvMyScore = null;
    target.tvMyFeedback = null;
    target.tvMyService = null;
    target.llMyObserve = null;
    target.llMyFans = null;
    target.llMyScore = null;
    target.rlUser = null;

    // The fields are already nulled, but the views are still reachable here through clickViews, so
    // their listeners can be removed.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
