/*
 * Runs a user-matching screen. initView starts a pulsing wave around the avatar. Tapping the begin
 * text hides any shown card and asks the presenter for a match using the stored user id. The
 * presenter answers through matchUserByUserId, which fills the card after a delay on the shared
 * handler, or through showError. showError and onDestroy both clear the handler's pending posts,
 * so a late result cannot fill a card on a failed or closed screen.
 */
package com.valbeto.module_circle.view;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.contract.UserMatchContract;
import com.valbeto.module_circle.presenter.UserMatchPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.StatusBarUtil;
import com.valbeto.module_lib.util.TimeUtils;
import com.valbeto.module_lib.view.WaveView;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.Date;

public class UserMatchActivity extends BaseActivity<UserMatchContract.View, UserMatchPresenter> implements UserMatchContract.View {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_begin)
    TextView tvBegin;
    @BindView(R2.id.tv_username)
    TextView tvUsername;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.ll_user)
    LinearLayout llUser;

    /**
     * This view is not bound by ButterKnife. It is looked up by hand in initView, so it is still
     * null before initView runs.
     */
    private WaveView wave_avatar;
    // Holds the delayed match card, so a failed retry or closing the screen can drop it.
    private Handler handler = new Handler();

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public UserMatchPresenter getPresenter() {
        return new UserMatchPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_match;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        StatusBarUtil.setStatusBarTranslucent(this);
        wave_avatar = findViewById(R.id.wave_avatar);
        // Each wave lasts 2000 ms and is drawn filled. The interpolator makes it move fast at
        // first and slow down near the end.
        wave_avatar.setDuration(2000);
        wave_avatar.setStyle(Paint.Style.FILL);
        wave_avatar.setColor(0xff77d1d1);
        wave_avatar.setInterpolator(new LinearOutSlowInInterpolator());
        // The wave keeps running for the whole screen. Nothing here stops it after a match
        // succeeds or fails.
        wave_avatar.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void matchUserByUserId(final UserGson user) {
        // The card appears 3000 ms after the result arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The handler was created on the thread that built the activity, which is the main
                // thread, so setting views here is allowed.
                tvBegin.setText("匹配成功");
                GlideUtil.loadGeneralImage(user.getAvatar(), ivAvatar);
                tvUsername.setText(user.getNickname());
                // The second line shows the time formatted from the user's updateTime string, then
                // three spaces, then the city.
                Date date = TimeUtils.strToDate(user.getUpdateTime());
                tvTime.setText(TimeUtils.natureTime(date) + "   " + user.getCity());
                llUser.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    @Override
    public void showError(String errorStr) {
        ToastUtils.show(errorStr);
        // The button text becomes a retry prompt, and any earlier match card is hidden or dropped.
        handler.removeCallbacksAndMessages(null);
        tvBegin.setText("点击重试");
        llUser.setVisibility(View.GONE);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout to be in place already. If a required view is missing,
        // ButterKnife throws here.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pending posts are dropped before the screen is torn down, so the delayed card never
        // writes to views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R2.id.iv_close, R2.id.tv_begin})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_begin) {
            // The card is hidden right away, so an old result stays hidden while the new request
            // is in flight.
            tvBegin.setText("匹配中...");
            llUser.setVisibility(View.GONE);
            // The stored user id is read from shared preferences and passed to the presenter as
            // text.
            mPresenter.matchUserByUserId(String.valueOf(SharePreferenceUtil.getUser("id", "String")));
        }
    }
}
