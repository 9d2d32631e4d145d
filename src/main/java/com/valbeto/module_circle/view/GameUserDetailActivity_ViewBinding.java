/*
 * Binds the game user detail screen's views onto the activity's fields and connects two of them to
 * its click handler. The constructor looks up each view by id and assigns it. It keeps the message
 * and submit-order views so that unbind can detach their listeners. unbind then clears every
 * field. Binding happens once and unbind once: after unbind the target is null, and a second call
 * throws.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_circle.R;
import com.valbeto.module_lib.view.CircleImageView;

public class GameUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and read back by unbind; unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private GameUserDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the message view.
   */
  private View view2131427808;

  /**
   * Kept only so unbind can remove the click listener from the submit-order view.
   */
  private View view2131427837;

  @UiThread
  public GameUserDetailActivity_ViewBinding(GameUserDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup below covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameUserDetailActivity_ViewBinding(final GameUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvGameCount = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tvGameCount'", TextView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.flCard = Utils.findRequiredViewAsType(source, R.id.fl_card, "field 'flCard'", FrameLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    // Found and cast in two steps so the plain view can be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view2131427808 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the previous one is
    // released, so a fast double tap sends one message action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The message view and the submit-order view both call the same onViewClicked(View), so
        // the activity has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    view2131427837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.sml_game = Utils.findRequiredViewAsType(source, R.id.sml_game, "field 'sml_game'", SmartRefreshLayout.class);
    target.tv_toolbar_username = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_username, "field 'tv_toolbar_username'", TextView.class);
    target.tvGameRank = Utils.findRequiredViewAsType(source, R.id.tv_game_rank, "field 'tvGameRank'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.ryComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'ryComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameUserDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so this binding no longer holds the activity.
    this.target = null;

    target.tvAvatar = null;
    target.iv_back = null;
    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvGameCount = null;
    target.rlVoice = null;
    target.tvDesc = null;
    target.flCard = null;
    target.tvEvaluate = null;
    target.tvMsg = null;
    target.tvSubmitOrder = null;
    target.tvScore = null;
    target.tvGameName = null;
    target.sml_game = null;
    target.tv_toolbar_username = null;
    target.tvGameRank = null;
    target.tvDuration = null;
    target.rl_toolbar = null;
    target.sv_main = null;
    target.ryComment = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the activity.
    view2131427808.setOnClickListener(null);
    view2131427808 = null;
    view2131427837.setOnClickListener(null);
    view2131427837 = null;
  }
}
