/*
 * Generated view binder for the video chooser. The constructors find R.id.gridView, by default
 * under the activity's decor view, and store it in mGridView; unbind later clears that field.
 */
package com.valbeto.module_lib.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbeto.module_lib.R;

public class UserPostVideoChooseActivity_ViewBinding implements Unbinder {
  private UserPostVideoChooseActivity target;

  @UiThread
  public UserPostVideoChooseActivity_ViewBinding(UserPostVideoChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPostVideoChooseActivity_ViewBinding(UserPostVideoChooseActivity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPostVideoChooseActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
