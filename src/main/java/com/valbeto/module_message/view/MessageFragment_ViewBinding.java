/*
 * Wires a message fragment's layout to its fields. The constructor looks up a list and five
 * clickable views inside source, stores them in the fragment, and points every clickable one at
 * the fragment's single onViewClicked handler. The clickable views are also kept here so unbind
 * can detach their listeners. unbind must follow the constructor and run only once; afterwards the
 * fragment's view fields are null.
 */
package com.valbeto.module_message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_message.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private MessageFragment target;

  /**
   * These five references are needed because unbind nulls the fragment's own fields before it
   * detaches the listeners.
   */
  private View notificationView;
  private View userFriendsView;
  private View fansView;
  private View observeView;
  private View thumbView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another class; the
    // quoted text names the field in that error.
    target.ryMsgList = Utils.findRequiredViewAsType(source, R.id.ry_msg_list, "field 'ryMsgList'", RecyclerView.class);
    // Fetched as a plain View first so the same reference serves for the cast, the stored copy and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    notificationView = view;
    // The debouncing listener suppresses rapid repeat clicks; all five views share onViewClicked,
    // so the fragment must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_friends, "field 'ivUserFriends' and method 'onViewClicked'");
    target.ivUserFriends = Utils.castView(view, R.id.iv_user_friends, "field 'ivUserFriends'", TextView.class);
    userFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fans, "field 'ivFans' and method 'onViewClicked'");
    target.ivFans = Utils.castView(view, R.id.iv_fans, "field 'ivFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_observe, "field 'ivObserve' and method 'onViewClicked'");
    target.ivObserve = Utils.castView(view, R.id.iv_observe, "field 'ivObserve'", TextView.class);
    observeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onViewClicked'");
    target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", TextView.class);
    thumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryMsgList = null;
    target.ivNotification = null;
    target.ivUserFriends = null;
    target.ivFans = null;
    target.ivObserve = null;
    target.ivThumb = null;

    // Each anonymous listener holds the fragment, so removing them keeps the fragment from staying
    // reachable through views that outlive the binding.
    notificationView.setOnClickListener(null);
    notificationView = null;
    userFriendsView.setOnClickListener(null);
    userFriendsView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    observeView.setOnClickListener(null);
    observeView = null;
    thumbView.setOnClickListener(null);
    thumbView = null;
  }
}
