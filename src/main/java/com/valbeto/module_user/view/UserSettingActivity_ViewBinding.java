/*
 * Binds UserSettingActivity's views by id: the toolbar's close icon, title and menu, three
 * SwitchButtons, and the settings rows. The tappable rows go through UserFragment_ViewBinding's
 * shared click helper, using this binding's own debounced listener, which calls onViewClicked, and
 * its own list. unbind clears every field, removes the row listeners and drops the list. The
 * one-argument constructor searches the activity's whole window.
 */
package com.valbeto.module_user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_lib.view.SwitchButton;
import com.valbeto.module_user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds UserSettingActivity's toolbar, switches and rows; the six clickable rows all go to
 * onViewClicked.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as spent.
   */
  private UserSettingActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private List<View> clickViews = new ArrayList<>();

  /**
   * One listener for every tappable row; each click it passes on calls target.onViewClicked with
   * the tapped view.
   */
  private DebouncingOnClickListener onClick;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Looks ids up from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;
    onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };

    // The toolbar views and switches are only looked up here; none of them gets the click
    // listener.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Rows that react to taps go through click, which also lists them for unbind.
    target.rlCleanCache = click(source, R.id.rl_clean_cache, "rlCleanCache", RelativeLayout.class);
    // A view at these ids that is not a SwitchButton makes the lookup throw while binding.
    target.swPush = Utils.findRequiredViewAsType(source, R.id.swPush, "field 'swPush'", SwitchButton.class);
    target.swVoice = Utils.findRequiredViewAsType(source, R.id.swVoice, "field 'swVoice'", SwitchButton.class);
    target.swShake = Utils.findRequiredViewAsType(source, R.id.swShake, "field 'swShake'", SwitchButton.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.tvCache = click(source, R.id.tv_cache, "tvCache", TextView.class);
    target.tvCheckUpdate = click(source, R.id.tv_check_update, "tvCheckUpdate", TextView.class);
    target.tvLoginOut = click(source, R.id.tv_login_out, "tvLoginOut", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvPrivacy = click(source, R.id.tv_privacy, "tvPrivacy", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = click(source, R.id.tv_version, "tvVersion", TextView.class);
  }

  private <T> T click(View source, int id, String field, Class<T> cls) {
    // Passes this binding's own listener and list to the static helper, so the two bindings share
    // no click state.
    return UserFragment_ViewBinding.click(source, id, field, cls, onClick, clickViews);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlCleanCache = null;
    target.swPush = null;
    target.swVoice = null;
    target.swShake = null;
    target.tbCommon = null;
    target.tvCache = null;
    target.tvCheckUpdate = null;
    target.tvLoginOut = null;
    target.tvMenu = null;
    target.tvPrivacy = null;
    target.tvTitle = null;
    target.tvVersion = null;

    // Removes the listener from each tappable row so no click reaches the unbound activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
