/*
 * Binds each annotated field of UserPostDetailActivity to its view by id, and wires the avatar's
 * click to onViewClicked. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. unbind clears the fields and the avatar listener, and
 * a second unbind is refused.
 */
package com.valbeto.module_lib.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.valbeto.module_lib.R;
import com.valbeto.module_lib.view.CircleImageView;

public class UserPostDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private UserPostDetailActivity target;

    /**
     * The avatar view is kept so that unbind can detach its click listener.
     */
    private View view2131427482;

    @UiThread
    public UserPostDetailActivity_ViewBinding(UserPostDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPostDetailActivity_ViewBinding(final UserPostDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, with the quoted field description, when the view is
        // missing or has the wrong type.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
        // The avatar is both a bound field and a click source, so it is found once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        view2131427482 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // passing a click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.etcomment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etcomment'", EditText.class);
        target.ryPicture = Utils.findRequiredViewAsType(source, R.id.ry_picture, "field 'ryPicture'", RecyclerView.class);
        target.ryComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'ryComment'", RecyclerView.class);
        target.vd_video = Utils.findRequiredViewAsType(source, R.id.vd_video, "field 'vd_video'", JzvdStd.class);
        target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPostDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivSex = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tbCommon = null;
        target.ivAvatar = null;
        target.tvUsername = null;
        target.ivContent = null;
        target.tvSubmit = null;
        target.tv_comment_count = null;
        target.etcomment = null;
        target.ryPicture = null;
        target.ryComment = null;
        target.vd_video = null;
        target.cbLike = null;
        target.tvComment = null;

        // Detaching the listener stops the avatar view from holding a reference to the activity
        // once unbound.
        view2131427482.setOnClickListener(null);
        view2131427482 = null;
    }
}
