/*
 * Connects ChatRoomsActivity's view fields to its layout and sends taps on the five type buttons
 * to its onClick method. Each required view is looked up under the given root and checked for
 * type, and a missing or mismatched view throws during binding. The five clickable views are also
 * kept in fields of their own because unbind must remove their listeners after it has nulled the
 * activity's fields. unbind clears the target, every field and every listener, and may run only
 * once.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_circle.R;

public class ChatRoomsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private ChatRoomsActivity target;

  /**
   * This field and the four below hold the type buttons only so unbind can detach their listeners.
   */
  private View view2131427392;

  private View view2131427397;

  private View view2131427394;

  private View view2131427393;

  private View view2131427396;

  @UiThread
  public ChatRoomsActivity_ViewBinding(ChatRoomsActivity target) {
    // The window's decor view is the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomsActivity_ViewBinding(final ChatRoomsActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
    // The all button is fetched once as a View, cast for the field, stored, and given a listener
    // that calls onClick; the four other type buttons repeat these steps.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", RadioButton.class);
    view2131427392 = view;
    // Debouncing ignores a click posted while an earlier one is still pending, so a double tap
    // sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_music, "field 'cbMusic' and method 'onClick'");
    target.cbMusic = Utils.castView(view, R.id.cb_music, "field 'cbMusic'", RadioButton.class);
    view2131427397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_game, "field 'cbGame' and method 'onClick'");
    target.cbGame = Utils.castView(view, R.id.cb_game, "field 'cbGame'", RadioButton.class);
    view2131427394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_chat, "field 'cbChat' and method 'onClick'");
    target.cbChat = Utils.castView(view, R.id.cb_chat, "field 'cbChat'", RadioButton.class);
    view2131427393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_love, "field 'cbLove' and method 'onClick'");
    target.cbLove = Utils.castView(view, R.id.cb_love, "field 'cbLove'", RadioButton.class);
    view2131427396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group, the list and the refresh layout take no clicks here, so they are only assigned to
    // fields.
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    target.ryChatroom = Utils.findRequiredViewAsType(source, R.id.ry_chatroom, "field 'ryChatroom'", RecyclerView.class);
    target.smlRoom = Utils.findRequiredViewAsType(source, R.id.sml_room, "field 'smlRoom'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomsActivity target = this.target;
    // Throws on a second call rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.ivClose = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.tbCommon = null;
    target.cbAll = null;
    target.cbMusic = null;
    target.cbGame = null;
    target.cbChat = null;
    target.cbLove = null;
    target.rgAll = null;
    target.ryChatroom = null;
    target.smlRoom = null;

    // Each stored button loses its listener, which refers to the activity, and then this binding's
    // reference to it.
    view2131427392.setOnClickListener(null);
    view2131427392 = null;
    view2131427397.setOnClickListener(null);
    view2131427397 = null;
    view2131427394.setOnClickListener(null);
    view2131427394 = null;
    view2131427393.setOnClickListener(null);
    view2131427393 = null;
    view2131427396.setOnClickListener(null);
    view2131427396 = null;
  }
}
