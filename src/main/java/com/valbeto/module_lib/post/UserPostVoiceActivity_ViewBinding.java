/*
 * Connects the voice-post activity's views to its fields and sends clicks on six of those views to
 * the activity's single onViewClicked handler. The constructor looks up every view by id in the
 * source hierarchy and assigns it to a field on the target. For each clickable view it also keeps
 * the raw view in a field here, so that unbind can remove the listener later. unbind must be
 * called once only: it clears the target's view fields, detaches the six listeners and drops its
 * own reference to the activity, and a second call throws.
 */
package com.valbeto.module_lib.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_lib.R;

public class UserPostVoiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a null value here marks the bindings as already released.
     */
    private UserPostVoiceActivity target;

    /**
     * These view fields exist only so unbind can detach the click listeners. rlListenerView is the
     * only reference kept to rl_listener, because the activity has no field for it.
     */
    private View ivRecordView;
    private View ivChangeView;

    private View tvTopicView;
    private View tvRedoView;
    private View tvUploadView;

    private View rlListenerView;

    @UiThread
    public UserPostVoiceActivity_ViewBinding(UserPostVoiceActivity target) {
        // The decor view is the root of the activity's window, so every lookup searches the whole
        // window. The layout must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPostVoiceActivity_ViewBinding(final UserPostVoiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is not in the source
        // hierarchy or the view is not of the given class. The quoted description names the field
        // in that message.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", android.widget.ImageView.class);
        target.flRecord = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_record, "field 'flRecord'", android.widget.FrameLayout.class);
        target.ivVoiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_status, "field 'ivVoiceStatus'", android.widget.ImageView.class);
        View view;
        // The lookup and the cast are done as separate steps so the untyped view can be kept and
        // given a click listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
        target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", android.widget.ImageView.class);
        ivRecordView = view;
        // DebouncingOnClickListener drops a further click that arrives before the frame of the
        // current click has finished. Each of the six listeners passes the clicked view to the
        // same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", android.widget.ImageView.class);
        ivChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", android.widget.TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", android.widget.TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClicked'");
        target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", android.widget.TextView.class);
        tvTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_redo, "field 'tvRedo' and method 'onViewClicked'");
        target.tvRedo = Utils.castView(view, R.id.tv_redo, "field 'tvRedo'", android.widget.TextView.class);
        tvRedoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", android.widget.TextView.class);
        tvUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", android.widget.TextView.class);
        target.tvTimeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_time_submit, "field 'tvTimeSubmit'", android.widget.TextView.class);
        target.tbCommon = Utils.findRequiredViewAsType(source, R.id.tb_common, "field 'tbCommon'", android.widget.RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", android.widget.ImageView.class);
        // The view at mg_title must be an instance of the MagicIndicator library class, or binding
        // fails here.
        target.mgTitle = Utils.findRequiredViewAsType(source, R.id.mg_title, "field 'mgTitle'", net.lucode.hackware.magicindicator.MagicIndicator.class);
        target.vpVoice = Utils.findRequiredViewAsType(source, R.id.vp_voice, "field 'vpVoice'", ViewPager.class);
        target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", android.widget.RelativeLayout.class);
        target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", android.widget.RelativeLayout.class);
        target.voisePlayingIcon = Utils.findRequiredViewAsType(source, R.id.voisePlayingIcon, "field 'voisePlayingIcon'", com.valbeto.module_lib.view.VoisePlayingIcon.class);
        // No field is bound for rl_listener, so the error description mentions only the click
        // method.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.rl_listener, "method 'onViewClicked'");
        rlListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserPostVoiceActivity target = this.target;
        // A second unbind call fails here instead of calling setOnClickListener on the view
        // fields, which were set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before anything else, so later calls see the bindings as released
        // even if a step below throws.
        this.target = null;

        target.ivClose = null;
        target.flRecord = null;
        target.ivVoiceStatus = null;
        target.ivRecord = null;
        target.ivChange = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvMenu = null;
        target.tvTopic = null;
        target.tvRedo = null;
        target.tvUpload = null;
        target.tvSys = null;
        target.tvTimeSubmit = null;
        target.tbCommon = null;
        target.ivBg = null;
        target.mgTitle = null;
        target.vpVoice = null;
        target.rlVoice = null;
        target.rlSubmit = null;
        target.voisePlayingIcon = null;

        // Each anonymous listener holds the final target parameter. Removing the listeners stops
        // any view that outlives this binding from keeping the activity reachable.
        ivRecordView.setOnClickListener(null);
        ivRecordView = null;
        ivChangeView.setOnClickListener(null);
        ivChangeView = null;
        tvTopicView.setOnClickListener(null);
        tvTopicView = null;
        tvRedoView.setOnClickListener(null);
        tvRedoView = null;
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
        rlListenerView.setOnClickListener(null);
        rlListenerView = null;
    }
}
