/*
 * Binds the views of the invite screen onto the activity's fields and routes the floating add
 * button to onViewClicked. The constructor looks up six views by type, and it casts the button by
 * hand so it can keep it for its listener. unbind clears every field and removes that listener.
 * After unbind the target is null, and a second call throws.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_circle.R;

public class InviteUserPlayGameActivity_ViewBinding implements Unbinder {
  /**
   * Read back by unbind; nulling it marks the bindings as cleared.
   */
  private InviteUserPlayGameActivity target;

  /**
   * The add button, kept only so unbind can remove its click listener.
   */
  private View view2131427363;

  @UiThread
  public InviteUserPlayGameActivity_ViewBinding(InviteUserPlayGameActivity target) {
    // The activity's decor view is the root, so ids are searched across its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserPlayGameActivity_ViewBinding(final InviteUserPlayGameActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    target.ryGame = Utils.findRequiredViewAsType(source, R.id.ry_game, "field 'ryGame'", RecyclerView.class);
    // Looked up as a plain view first so it can be stored and given a listener; the cast
    // afterwards fills the addGame field.
    view = Utils.findRequiredView(source, R.id.add_game, "field 'addGame' and method 'onViewClicked'");
    target.addGame = Utils.castView(view, R.id.add_game, "field 'addGame'", FloatingActionButton.class);
    view2131427363 = view;
    // The debouncing listener ignores repeat taps that come before the previous click is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.smlGame = Utils.findRequiredViewAsType(source, R.id.sml_game, "field 'smlGame'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserPlayGameActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.ryGame = null;
    target.addGame = null;
    target.smlGame = null;

    // Removing the listener drops the reference to the activity held by the anonymous class.
    view2131427363.setOnClickListener(null);
    view2131427363 = null;
  }
}
