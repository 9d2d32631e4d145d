/*
 * Connects GameCompareEditActivity's annotated fields to views found by id, and sends clicks on
 * the two cover images and the next button to its onViewClicked. The constructor looks up each
 * required view, casts it to the declared type, and keeps the three clickable views so unbind can
 * detach their listeners. unbind clears every field on the activity and on itself, and can succeed
 * only once.
 */
package com.valbeto.module_user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_user.R;

public class GameCompareEditActivity_ViewBinding implements Unbinder {
    private GameCompareEditActivity target;

    @UiThread
    public GameCompareEditActivity_ViewBinding(GameCompareEditActivity target) {
        // The single-argument form searches from the window's decor view, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameCompareEditActivity_ViewBinding(GameCompareEditActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field description if the id is missing or the view has a
        // different type.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", RelativeLayout.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cover_1, "field 'ivCover1' and method 'onViewClicked'");
        target.ivCover1 = Utils.castView(view, R.id.iv_cover_1, "field 'ivCover1'", ImageView.class);
        ivCover1View = view;
        // ButterKnife's debouncing listener ignores further clicks on debounced views until a
        // reset posted to the main thread has run, so rapid repeated taps are collapsed into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cover_2, "field 'ivCover2' and method 'onViewClicked'");
        target.ivCover2 = Utils.castView(view, R.id.iv_cover_2, "field 'ivCover2'", ImageView.class);
        ivCover2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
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
        GameCompareEditActivity target = this.target;
        // target is cleared before anything else, so a second call to unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.tvMenu = null;
        target.tbCommon = null;
        target.etUsername = null;
        target.etCount = null;
        target.ivCover1 = null;
        target.ivCover2 = null;
        target.tvNext = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        ivCover1View.setOnClickListener(null);
        ivCover1View = null;
        ivCover2View.setOnClickListener(null);
        ivCover2View = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }

    private View ivCover1View;
    private View ivCover2View;
    private View tvNextView;
}
