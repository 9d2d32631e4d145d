/*
 * Lists game-play invitations fetched from the server page by page. The user can pull to refresh,
 * load more, open a chat with an inviter or go on to add a game. initView binds the views and
 * attaches an adapter built over the shared gameInviteGsons list. initData sends the first request
 * for page 1 and then installs the refresh and load-more listeners. The page counter is shared by
 * those two listeners: refresh sets it back to 1, and load more raises it before each request and
 * lowers it again when the request fails. All results are delivered on the main thread.
 */
package com.valbeto.module_circle.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.conversation.SingleConversationActivity;
import com.valbeto.module_lib.gson.GameInviteGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.TimeUtils;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteUserPlayGameActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.ry_game)
    RecyclerView ryGame;
    @BindView(R2.id.add_game)
    FloatingActionButton addGame;
    private GameIniviteAdapter gameIniviteAdapter;
    /**
     * Handed to the adapter at construction; the first load and each refresh write their rows into
     * this list.
     */
    private List<GameInviteGson> gameInviteGsons = new ArrayList<>();
    @BindView(R2.id.sml_game)
    SmartRefreshLayout smlGame;
    /**
     * Number of the last page requested; it starts at 1 because initData always loads the first
     * page.
     */
    private int page = 1;

    @Override
    public EmptyPresenter getPresenter() {
        // No presenter is used here; every request goes straight through RetrofitUtils.
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_invite_user_play_game;
    }

    @Override
    public void initView() {
        // Binding must come first, because ryGame and the other fields stay null until it runs.
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("找人玩");

        gameIniviteAdapter = new GameIniviteAdapter(gameInviteGsons);
        ryGame.setLayoutManager(new LinearLayoutManager(this));
        ryGame.setAdapter(gameIniviteAdapter);
    }

    @Override
    public void initData() {
        // The loading dialog covers only this first request; onNext and onError both hide it.
        mshowDialog();
        RetrofitUtils.getInstance().create()
                .queryUserGameInvite("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<GameInviteGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.show("获取数据失败：" + msg);
                        mhideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<GameInviteGson> gson) {
                        // If the status is false the list is left as it was, but the dialog is
                        // still hidden below.
                        if (gson.isStatus()) {
                            // Page 1 is appended to the shared list, which is then handed to the
                            // adapter so it redraws.
                            gameInviteGsons.addAll(gson.getData());
                            gameIniviteAdapter.replaceData(gameInviteGsons);
                        }
                        mhideDialog();
                    }
                });


        smlGame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the counter means the next load more asks for page 2.
                page = 1;
                mhideDialog();
                RetrofitUtils.getInstance().create()
                        .queryUserGameInvite("1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseGson<GameInviteGson>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.show("获取数据失败：" + msg);
                                mhideDialog();
                                smlGame.finishRefresh();
                            }

                            @Override
                            public void onNext(BaseGson<GameInviteGson> gson) {
                                if (gson.isStatus()) {
                                    // Both the shared list and the adapter's own data list are
                                    // emptied before page 1 is added, so old rows do not survive
                                    // the refresh.
                                    gameInviteGsons.clear();
                                    gameIniviteAdapter.getData().clear();
                                    gameInviteGsons.addAll(gson.getData());
                                    gameIniviteAdapter.notifyDataSetChanged();
                                }
                                // Called whether or not the status is true, and again in onError,
                                // so the refresh header always stops.
                                smlGame.finishRefresh();
                                mhideDialog();
                            }
                        });
            }
        });

        smlGame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter goes up before the request: after the first load and one load more,
                // it is 2 and page "2" is requested.
                page++;
                RetrofitUtils.getInstance().create()
                        .queryUserGameInvite(String.valueOf(page))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseGson<GameInviteGson>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.show("获取数据失败：" + msg);
                                // The failed page is asked for again by the next load more.
                                page--;
                                mhideDialog();
                                smlGame.finishLoadMore();
                            }

                            @Override
                            public void onNext(BaseGson<GameInviteGson> gson) {
                                if (gson.isStatus()) {
                                    // Each item is inserted at the current end of the adapter's
                                    // data, so a new page shows below the existing rows in server
                                    // order.
                                    for (int i = 0; i < gson.getData().size(); i++) {
                                        gameIniviteAdapter.addData(gameIniviteAdapter.getData().size(), gson.getData().get(i));
                                    }
                                }
                                // Stops the footer's loading state on success or a false status;
                                // onError does the same.
                                smlGame.finishLoadMore();
                                mhideDialog();
                            }
                        });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The floating add button opens the screen for adding a game.
     */
    @OnClick(R2.id.add_game)
    public void onViewClicked() {
        startActivity(new Intent(this, AddGameByUserActivity.class));
    }

    /**
     * Builds one invitation row from ry_game_user_item for each GameInviteGson.
     */
    private class GameIniviteAdapter extends BaseQuickAdapter<GameInviteGson, BaseViewHolder> {
        public GameIniviteAdapter(@Nullable List<GameInviteGson> gameInviteGsons) {
            super(R.layout.ry_game_user_item, gameInviteGsons);
        }

        @Override
        protected void convert(BaseViewHolder holder, GameInviteGson item) {
            // The game logo is loaded with a corner value of 10 into iv_logo.
            GlideUtil.loadRoundCornerAvatarImage(item.getGameLogo(), holder.getView(R.id.iv_logo), 10);

            // The creation time string is turned into a Date and passed to TimeUtils.natureTime
            // for tv_time.
            Date date = TimeUtils.strToDate(item.getCreateTime());

            // An isOnline value of "1" shows 在线; any other value shows 等待中. Tapping the row opens
            // a single conversation, using the inviter's username and nickname as extras.
            holder.setText(R.id.tv_title, item.getGameTitle())
                    .setText(R.id.tv_game_name, item.getGame())
                    .setText(R.id.tv_desc, item.getGameSlogan())
                    .setText(R.id.tv_username, item.getIsOnline().equals("1") ? "在线" : "等待中")
                    .setText(R.id.tv_time, TimeUtils.natureTime(date))
                    .setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(InviteUserPlayGameActivity.this, SingleConversationActivity.class);
                            intent.putExtra("username", item.getUsername());
                            intent.putExtra("nickname", item.getNickname());
                            startActivity(intent);
                        }
                    });

            // The inviter's avatar fills iv_head with rounded corners.
            GlideUtil.loadRoundCornerImage(item.getAvatar(), holder.getView(R.id.iv_head));
        }
    }

}
