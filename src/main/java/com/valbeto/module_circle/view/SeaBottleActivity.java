/*
 * Runs a sea scene where users throw and pick up message bottles. initView starts four looping
 * drift animations and a looping wave sound. The sound follows the activity's resume and stop and
 * the screen turning on and off. The three buttons throw a bottle, pick one up, or open the list
 * of the user's own bottles. Picking sends a throttled, delayed request and shows a moving net
 * until the presenter answers. A success opens a dialog with the bottle; failure, an error or
 * hideDialog hides the net. One alertDialog field holds whichever throw or pick dialog was created
 * last, so closing it always acts on the newest one.
 */
package com.valbeto.module_circle.view;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.contract.BottleContract;
import com.valbeto.module_circle.presenter.BottlePresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.BottleGson;
import com.valbeto.module_lib.gson.UserMineBottleGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.ScreenListener;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.util.StatusBarUtil;
import com.valbeto.module_lib.util.TimeUtils;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.io.IOException;
import java.util.List;

public class SeaBottleActivity extends BaseActivity<BottleContract.View, BottlePresenter> implements BottleContract.View {

    @BindView(R2.id.iv_close)
    ImageView ivBack;
    @BindView(R2.id.iv_boat_1)
    ImageView ivBoat1;
    @BindView(R2.id.iv_boat_2)
    ImageView ivBoat2;
    @BindView(R2.id.iv_boat_3)
    ImageView ivBoat3;
    @BindView(R2.id.iv_bottle)
    ImageView ivBottle;
    @BindView(R2.id.iv_net)
    ImageView ivNet;
    @BindView(R2.id.iv_lost_one)
    TextView ivLostOne;
    @BindView(R2.id.iv_get_one)
    TextView ivGetOne;
    @BindView(R2.id.iv_my_bottle)
    TextView ivMyBottle;
    /**
     * Created in playSeaWave from initView, then started, paused and released by the lifecycle
     * methods and the screen listener.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Kept so the failure, error and hideDialog paths can cancel the net's animation; it stays
     * null until the first pick click.
     */
    private TranslateAnimation netAnimation;
    private AlertDialog alertDialog;
    /**
     * Kept so onDestroy can end the listener that began in playSeaWave.
     */
    private ScreenListener screenListener;

    @Override
    public BottlePresenter getPresenter() {
        return new BottlePresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sea_bottle;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // The back button ends the activity, which leads to onDestroy releasing the player.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.setStatusBarTranslucent(this);
        StatusBarUtil.setStatusBarTextColor(this);

        // Boat 1 slides from 0 to 50 px on x over 1000 ms and then back again. Each boat gets its
        // own distance and duration, so the three never move in step.
        setBoatAnimation(ivBoat1, 0, 50, 0, 0, 1000);
        setBoatAnimation(ivBoat2, 50, 0, 0, 0, 1500);
        setBoatAnimation(ivBoat3, -20, 30, 0, 0, 2000);
        // The bottle moves only on y, from 0 to 20 px over 2000 ms, so it bobs up and down instead
        // of drifting sideways.
        setBoatAnimation(ivBottle, 0, 0, 0, 20, 2000);

        playSeaWave();
    }

    @Override
    public void initData() {

    }

    /**
     * 设置小船行走动画
     *
     * @param ivBoat   iv
     * @param startX   动画起始X轴坐标值
     * @param toXDelta 滑动距离 x轴
     * @param startY   动画起始Y轴坐标值
     * @param toYDelta 滑动距离 y轴
     * @param duration 持续时间
     */
    private void setBoatAnimation(View ivBoat, float startX, float toXDelta, float startY, float toYDelta, int duration) {
        // The four values are the start and end offsets from the view's position on x and then on
        // y, so startX is where the slide begins and toXDelta is where it ends.
        TranslateAnimation boatAnimation = new TranslateAnimation(startX, toXDelta, startY, toYDelta);
        boatAnimation.setDuration(duration);
        // INFINITE with REVERSE plays forward, then backward, and keeps repeating until the view
        // is destroyed.
        boatAnimation.setRepeatCount(Animation.INFINITE);
        boatAnimation.setRepeatMode(Animation.REVERSE);
        ivBoat.setAnimation(boatAnimation);
        boatAnimation.start();
    }

    /**
     * 播放后台海浪音乐
     */
    private void playSeaWave() {
        try {
            AssetManager assets = getAssets();
            // Opens the audio straight from the APK assets; the offset and length passed below
            // mark where the file sits inside that package file.
            AssetFileDescriptor assetFileDescriptor = assets.openFd("sea-wave.mp3");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The player is prepared on the calling thread, so it is ready by the time onResume
            // calls start.
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);//循环播放
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Screen on and off resume and pause the sound on top of the onResume/onStop calls below;
        // a stopped screen stays silent until onResume, and onDestroy ends the listener.
        screenListener = new ScreenListener(this);

        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {
                Log.e("onUserPresent", "onUserPresent");
            }

            @Override
            public void onScreenOn() {
                // Restarts the sound only while the activity is at least started, so turning the
                // screen on does not play audio behind another activity.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    mediaPlayer.start();
                }
                Log.e("onScreenOn", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                // pause keeps the player prepared so start() can resume it
                mediaPlayer.pause();
                Log.e("onScreenOff", "onScreenOff");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts or resumes the looping sound each time the activity comes to the foreground.
        mediaPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing keeps the player prepared, so the next onResume can continue without setting it
        // up again.
        mediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screen listener ends before the player is released, so no screen callback can reach
        // a released player after this.
        screenListener.end();
        mediaPlayer.release();
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Time of the last accepted pick click in ms; the starting 0 lets the first click always pass.
     */
    private long mLastClickTime = 0;
    /**
     * Shortest gap in ms between two accepted pick requests.
     */
    public static final long TIME_INTERVAL = 1000L;

    @OnClick({R2.id.iv_lost_one, R2.id.iv_get_one, R2.id.iv_my_bottle})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_lost_one) {  //丢一个瓶子
            showBottle();
        } else if (id == R.id.iv_get_one) {   //捞一个瓶子
            // The net shows and swings 80 px back and forth on every click, even one that the
            // throttle below rejects.
            ivNet.setVisibility(View.VISIBLE);
            netAnimation = new TranslateAnimation(0, 80, 0, 0);
            netAnimation.setDuration(800);
            netAnimation.setRepeatCount(Animation.INFINITE);
            netAnimation.setRepeatMode(Animation.REVERSE);
            ivNet.setAnimation(netAnimation);
            netAnimation.start();

            long currentTime = System.currentTimeMillis();
            // For example, a click at t=10,000 passes (10,000 − 0 > 1000) and is stored. A click
            // at t=10,600 gives 600, which is not above 1000, so it only shows a toast.
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime;
                // The request is sent 1500 ms later so the net can swing first; the Handler is
                // bound to the main thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user id is turned into a string with String.valueOf rather than a
                        // cast.
                        mPresenter.getBottle(String.valueOf(SharePreferenceUtil.getUser("id", "String")));
                    }
                }, 1500);
            } else {
                ToastUtils.show("不要重复点击");
            }
        } else if (id == R.id.iv_my_bottle) {
            // 查看我的瓶子
            startActivity(new Intent(this, MyBottleActivity.class));
        }
    }

    /**
     * 丢个瓶子
     */
    private void showBottle() {
        // Builds the throw dialog and stores it in the shared alertDialog field, so
        // submitMsgByUser can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.pop_evelop_layout, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_send = dialogView.findViewById(R.id.tv_send);
        EditText et_content = dialogView.findViewById(R.id.et_content);

        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传递过去
                mPresenter.submitMsgByUser((String) SharePreferenceUtil.getUser("id", "String"),
                        et_content.getText().toString(),
                        String.valueOf(SharePreferenceUtil.getUser("currentCity", "String")));

            }
        });


    }

    @Override
    public void submitMsgByUser(boolean result) {
        // Closes whatever dialog was created last, whatever the result, and does nothing if no
        // dialog has been shown yet.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void getBottle(BottleGson bottleGson) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.pop_get_bottle_layout, null);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_send = dialogView.findViewById(R.id.tv_send);
        TextView tv_username = dialogView.findViewById(R.id.tv_username);
        // Reads nickname, sex and avatar from the bottle's user object, so a bottle without a user
        // would fail here.
        tv_username.setText(bottleGson.getUser().getNickname());

        ImageView iv_sex = dialogView.findViewById(R.id.iv_sex);
        // A sex value of "1" shows the male icon; any other value shows the female one.
        if (bottleGson.getUser().getSex().equals("1")) {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_male, iv_sex);
        } else {
            GlideUtil.loadGeneralImage(R.mipmap.ic_user_famale, iv_sex);
        }

        ImageView iv_avatar = dialogView.findViewById(R.id.iv_avatar);
        GlideUtil.loadGeneralImage(bottleGson.getUser().getAvatar(), iv_avatar);
        TextView tv_time = dialogView.findViewById(R.id.tv_from);
        // Joins the relative creation time and the bottle's city into one line.
        tv_time.setText(TimeUtils.natureTime(TimeUtils.strToDate(bottleGson.getCreateTime())) + "  |  来自  " + bottleGson.getCity());
        TextView et_content = dialogView.findViewById(R.id.et_content);
        et_content.setText(bottleGson.getContent());

        builder.setView(dialogView);
        alertDialog = builder.create();
        // The net is hidden before the dialog appears, because a successful pick ends the fishing
        // animation.
        ivNet.setVisibility(View.GONE);
        alertDialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传递过去
                mPresenter.submitMsgByUser((String) SharePreferenceUtil.getUser("id", "String"),
                        et_content.getText().toString(),
                        String.valueOf(SharePreferenceUtil.getUser("currentCity", "String")));
            }
        });

    }

    @Override
    public void getBottleFail() {
        // A failed pick stops the net without showing any message.
        ivNet.setVisibility(View.GONE);
        if (netAnimation != null) {
            // netAnimation is null until the first pick click, so the check avoids cancelling a
            // net that never started.
            netAnimation.cancel();
        }
    }


    @Override
    public void queryUserBottleByUid(List<UserMineBottleGson> userMineBottleGsons) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        // Errors stop the net too, so a failed request never leaves it swinging.
        ivNet.setVisibility(View.GONE);
        if (netAnimation != null) {
            netAnimation.cancel();
        }
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
        // Hiding the loading dialog also ends the net, since it marks the end of any pending
        // request.
        ivNet.setVisibility(View.GONE);
        if (netAnimation != null) {
            netAnimation.cancel();
        }
    }
}
