/*
 * Looks up five required views in the activity's layout, stores them in the activity's fields, and
 * sends clicks on the ll_qq and ll_wx rows to the activity's onViewClicked. The two clicked views
 * are also kept here so that unbind can remove their listeners. unbind clears the activity's
 * fields first and then these references, and it can run only once for each binding.
 */
package com.valbeto.module_login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_login.R;

public class UserLoginAndRegisterActivity_ViewBinding implements Unbinder {

    private UserLoginAndRegisterActivity target;

    /**
     * Kept only so unbind can detach the listener, because the activity's llQq field is set to
     * null before that happens.
     */
    private View llQqClickView;

    private View llWxClickView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required-view lookups fail.
     */
    @UiThread
    public UserLoginAndRegisterActivity_ViewBinding(UserLoginAndRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginAndRegisterActivity_ViewBinding(final UserLoginAndRegisterActivity target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvQqLogin = Utils.findRequiredViewAsType(source, R.id.tv_qq_login, "field 'tvQqLogin'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener. castView then checks that the
        // view is a LinearLayout and names the field in its error if it is not.
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        llQqClickView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession
        // before passing the click on through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        llWxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserLoginAndRegisterActivity target = this.target;
        // target is set to null on the first call, so a second call throws here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvQqLogin = null;
        target.llQq = null;
        target.tvWxLogin = null;
        target.llWx = null;

        // Each listener refers to the activity through target, so removing the listeners lets the
        // views stop holding the activity.
        llQqClickView.setOnClickListener(null);
        llQqClickView = null;
        llWxClickView.setOnClickListener(null);
        llWxClickView = null;
    }
}
