/*
 * Looks up five required views of the single conversation screen and stores them in fields of a
 * SingleConversationActivity. Unlike the group screen's binding, it attaches no click listeners,
 * so unbind only nulls those fields. The activity's layout must be set before construction, and
 * unbind may run only once.
 */
package com.valbeto.module_lib.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_lib.R;

public class SingleConversationActivity_ViewBinding implements Unbinder {
  private SingleConversationActivity target;

  @UiThread
  public SingleConversationActivity_ViewBinding(SingleConversationActivity target) {
    // The decor view is the search root, so lookups fail unless the content view is already in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleConversationActivity_ViewBinding(SingleConversationActivity target, View source) {
    this.target = target;

    // The send button is stored but no click handler is attached here.
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_message_send, "field 'mBtnSend'", Button.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.mMsgInput = Utils.findRequiredViewAsType(source, R.id.et_message_input, "field 'mMsgInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_detail_recycle_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a repeated unbind throws instead of running twice.
    this.target = null;

    target.mBtnSend = null;
    target.tvLine = null;
    target.ivLine = null;
    target.mMsgInput = null;
    target.mRecyclerView = null;
  }
}
