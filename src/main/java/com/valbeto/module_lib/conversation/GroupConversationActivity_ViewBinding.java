/*
 * Looks up the group conversation screen's views and stores them in fields of a
 * GroupConversationActivity, then routes clicks on the menu text and the send button to the
 * activity's onViewClicked method. The one-argument constructor passes the activity's window decor
 * view to the two-argument one, which does all the lookups. unbind reverses this once: it nulls
 * every view field, detaches both click listeners, and throws if called again.
 */
package com.valbeto.module_lib.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_lib.R;

public class GroupConversationActivity_ViewBinding implements Unbinder {
  private GroupConversationActivity target;

  /**
   * Holds the same view as tvMenu so that unbind can still detach its click listener after the
   * target's fields are cleared.
   */
  private View view2131427694;

  /**
   * Holds the same view as btnMessageSend so that unbind can detach its click listener.
   */
  private View view2131427384;

  @UiThread
  public GroupConversationActivity_ViewBinding(GroupConversationActivity target) {
    // Searching from the decor view means the activity's layout must already be set, otherwise
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupConversationActivity_ViewBinding(final GroupConversationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    // Fetched as a plain View first because this one view both fills a field and gets a listener,
    // which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view2131427694 = view;
    // The debouncing listener drops rapid repeat clicks; both click sites call the same
    // onViewClicked and pass the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.detailBar = Utils.findRequiredViewAsType(source, R.id.detail_bar, "field 'detailBar'", RelativeLayout.class);
    target.messageDetailRecycleList = Utils.findRequiredViewAsType(source, R.id.message_detail_recycle_list, "field 'messageDetailRecycleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_message_send, "field 'btnMessageSend' and method 'onViewClicked'");
    target.btnMessageSend = Utils.castView(view, R.id.btn_message_send, "field 'btnMessageSend'", Button.class);
    view2131427384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etMessageInput = Utils.findRequiredViewAsType(source, R.id.et_message_input, "field 'etMessageInput'", EditText.class);
    target.messageDetailBottom = Utils.findRequiredViewAsType(source, R.id.message_detail_bottom, "field 'messageDetailBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the resets, so a second unbind call fails
    // the null check and throws.
    GroupConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvLine = null;
    target.ivLine = null;
    target.tvMenu = null;
    target.detailBar = null;
    target.messageDetailRecycleList = null;
    target.btnMessageSend = null;
    target.etMessageInput = null;
    target.messageDetailBottom = null;

    // Removing the anonymous listeners also drops their captured reference to the target.
    view2131427694.setOnClickListener(null);
    view2131427694 = null;
    view2131427384.setOnClickListener(null);
    view2131427384 = null;
  }
}
