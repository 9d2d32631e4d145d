/*
 * Shows one user's game profile: avatar, background image, description, rank, game type, voice
 * duration, nickname, price and evaluations. The screen opens through the ARouter path
 * "/game/invite". initData starts a refresh, and the refresh listener asks the presenter to load
 * the profile for the "userId" intent extra. The presenter answers through queryUserGameByUserId
 * on success or showError on failure. Once data arrives, a scroll listener fades a white toolbar
 * name bar in over the first 210dp of scroll and swaps the back icon.
 */
package com.valbeto.module_circle.view;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.GameUserCommentAdapter;
import com.valbeto.module_circle.contract.GameUserDetailContract;
import com.valbeto.module_circle.presenter.GameUserDetailPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.StatusBarUtil;
import com.valbeto.module_lib.view.CircleImageView;
import com.valbeto.module_lib.view.snack.Util;
import com.valbeto.module_lib.view.toast.ToastUtils;

@Route(path = "/game/invite")
public class GameUserDetailActivity extends BaseActivity<GameUserDetailContract.View, GameUserDetailPresenter>
        implements GameUserDetailContract.View {


    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_duration)
    TextView tvDuration;
    @BindView(R2.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R2.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R2.id.tv_msg)
    TextView tvMsg;
    @BindView(R2.id.ry_comment)
    RecyclerView ryComment;
    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.tv_game_rank)
    TextView tvGameRank;
    @BindView(R2.id.tv_game_name)
    TextView tvGameName;
    @BindView(R2.id.sml_game)
    SmartRefreshLayout sml_game;
    @BindView(R2.id.tv_avatar)
    ImageView tvAvatar;
    @BindView(R2.id.fl_card)
    FrameLayout flCard;

    private GameUserCommentAdapter gameUserCommentAdapter;
    @BindView(R2.id.iv_back)
    ImageView iv_back;
    @BindView(R2.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R2.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R2.id.tv_toolbar_username)
    TextView tv_toolbar_username;
    @BindView(R2.id.tv_username)
    TextView tvUsername;

    @BindView(R2.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R2.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R2.id.tv_game_count)
    TextView tvGameCount;

    @Override
    public GameUserDetailPresenter getPresenter() {
        // Builds a new presenter with this activity as its view.
        return new GameUserDetailPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_game_user_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarTranslucent(this);
        StatusBarUtil.setStatusBarTextColor(this);
        gameUserCommentAdapter = new GameUserCommentAdapter(null);
        ryComment.setLayoutManager(new LinearLayoutManager(this));
        ryComment.setAdapter(gameUserCommentAdapter);
        // With nested scrolling off, the comment list scrolls as part of the NestedScrollView
        // instead of on its own.
        ryComment.setNestedScrollingEnabled(false);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        sml_game.autoRefresh();

        sml_game.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The user id is read from the intent on each refresh, so every pull reloads the
                // same user.
                mPresenter.queryUserGameByUserId(getIntent().getStringExtra("userId"));
            }
        });
    }

    /**
     * The lambda is cast to NestedScrollView.OnScrollChangeListener so that it uses
     * NestedScrollView's own setter rather than the framework View one.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void queryUserGameByUserId(GameUserDetailGson gson) {
        sml_game.finishRefresh();
        // Replaces, rather than adds to, the evaluations from any earlier load.
        gameUserCommentAdapter.replaceData(gson.getEvaluate());
        GlideUtil.loadGeneralImage(gson.getUser().getAvatar(),ivUserAvatar);
        GlideUtil.loadGeneralImage(gson.getUserBackGround(),tvAvatar);
        tvDesc.setText(gson.getDescribetion());
        tvGameRank.setText(gson.getGameRank());
        tvGameName.setText(gson.getGameType());
        tvDuration.setText(gson.getVoiceDuration());
        tvUsername.setText(gson.getUser().getNickname());
        tvScore.setText(gson.getScorePrice());

        // Set again on each successful load, so the listener always reads the nickname from the
        // latest response.
        sv_main.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The fade distance is 210dp converted to pixels for this screen's density.
            int height = Util.dp2px(GameUserDetailActivity.this, 210);

            // At the top, the name bar is fully transparent and the white back icon is shown.
            if (scrollY <= 0) {
                tv_toolbar_username.setText(gson.getUser().getNickname());
                tv_toolbar_username.setAlpha(0f);
                GlideUtil.loadGeneralImage(R.mipmap.ic_back_white, iv_back);
                tv_toolbar_username.setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if (scrollY > 0 && scrollY < height) {

                tv_toolbar_username.setText(gson.getUser().getNickname());
                iv_back.setAlpha(1f);
                // Scroll progress is mapped to 0 to 255. For example, with height 630px and
                // scrollY 315, alpha is 127.5, so the background uses alpha 127 and the text alpha
                // 0.5.
                float alpha = (float) scrollY / (float) height * 255;
                GlideUtil.loadGeneralImage(R.mipmap.ic_back_white, iv_back);

                tv_toolbar_username.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                tv_toolbar_username.setAlpha(alpha / 255);
            } else {
                // Past the fade distance, the bar is opaque white and the back icon switches to
                // ic_back.
                iv_back.setAlpha(1f);

                GlideUtil.loadGeneralImage(R.mipmap.ic_back, iv_back);

                tv_toolbar_username.setAlpha(1f);
                tv_toolbar_username.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        });

    }

    @Override
    public void showError(String msg) {
        // Shows the message and stops the refresh indicator, so a failed load does not leave it
        // spinning.
        ToastUtils.show(msg);
        sml_game.finishRefresh();

    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
        // Also stops the refresh indicator whenever the presenter hides its dialog.
        sml_game.finishRefresh();
    }


    @OnClick({R2.id.tv_submit_order, R2.id.tv_msg})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_msg) {
        } else if (id == R.id.tv_submit_order) {
        }
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
