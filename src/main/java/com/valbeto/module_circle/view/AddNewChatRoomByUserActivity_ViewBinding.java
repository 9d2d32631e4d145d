/*
 * Connects AddNewChatRoomByUserActivity's fields to views under a given root. Taps on the type
 * field, the picture and the submit button are sent to onViewClicked. The constructor does every
 * lookup and wiring at once. unbind clears the fields, detaches the three listeners and throws if
 * run twice.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;

public class AddNewChatRoomByUserActivity_ViewBinding implements Unbinder {
  private AddNewChatRoomByUserActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View tvChooseTypeView;

  private View ivAddPictureView;

  private View tvSubmitView;

  @UiThread
  public AddNewChatRoomByUserActivity_ViewBinding(AddNewChatRoomByUserActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewChatRoomByUserActivity_ViewBinding(final AddNewChatRoomByUserActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onViewClicked'");
    target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    tvChooseTypeView = view;
    // For all three clickable views, debouncing lets a burst of rapid taps through only once until
    // it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field is looked up by type directly, since it has no click handler.
    target.et_room_name = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'et_room_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_picture, "field 'ivAddPicture' and method 'onViewClicked'");
    target.ivAddPicture = Utils.castView(view, R.id.iv_add_picture, "field 'ivAddPicture'", ImageView.class);
    ivAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewChatRoomByUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.tvChooseType = null;
    target.et_room_name = null;
    target.ivAddPicture = null;
    target.tvSubmit = null;

    tvChooseTypeView.setOnClickListener(null);
    tvChooseTypeView = null;
    ivAddPictureView.setOnClickListener(null);
    ivAddPictureView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
