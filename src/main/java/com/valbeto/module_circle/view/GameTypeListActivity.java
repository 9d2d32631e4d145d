/*
 * Lists games fetched page by page from the server in a RecyclerView inside a pull-to-refresh
 * layout, and returns the tapped game's name and id to the calling screen as the activity result.
 * initData binds views, requests page "1", then installs a refresh listener that clears the list
 * and fetches page 1 again, and a load-more listener that fetches the next page and appends it.
 * The list field holds the rows from every response, and after each change it is handed to the
 * adapter through replaceData. Requests run on the io scheduler and deliver on the main thread.
 */
package com.valbeto.module_circle.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.valbeto.module_lib.gson.GameTypeGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 游戏类型列表
 */
public class GameTypeListActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {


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
    @BindView(R2.id.sml_game)
    SmartRefreshLayout smlGame;

    /**
     * Starts with no data; rows arrive later through replaceData.
     */
    private GameAdapter gameAdapter = new GameAdapter(null);
    /**
     * Rows from every page loaded since the last refresh, in page order.
     */
    private List<GameTypeGson> list = new ArrayList<>();
    // One-based page; refresh starts again at 1, load more asks for the next one.
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_game_type_list;
    }

    @Override
    public void initView() {
        initToolBar().setToolBarTitle("选择游戏");
    }

    @Override
    public void initData() {
        // Binding must happen before ryGame and smlGame are used below.
        ButterKnife.bind(this);

        // Hidden again in both onError and onNext of the first request.
        mshowDialog();
        ryGame.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter.replaceData(list);
        ryGame.setAdapter(gameAdapter);

        ButterKnife.bind(this);
        RetrofitUtils.getInstance().create().queryAllGame("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<GameTypeGson>>() {
                    @Override
                    public void onError(String msg) {
                        mhideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<GameTypeGson> gson) {
                        mhideDialog();
                        // Added to the shared list, so later load-more pages go after these rows.
                        list.addAll(gson.getData());
                        gameAdapter.replaceData(list);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        smlGame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and page reset to 1 before the request, so a later load more
                // asks for page 2.
                list.clear();
                page = 1;
                mshowDialog();
                RetrofitUtils.getInstance().create().queryAllGame("1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseGson<GameTypeGson>>() {
                            @Override
                            public void onError(String msg) {
                                mhideDialog();
                                // Called on both the error and the success path, so the refresh
                                // indicator always stops.
                                smlGame.finishRefresh();
                            }

                            @Override
                            public void onNext(BaseGson<GameTypeGson> gson) {
                                gameAdapter.getData().clear();
                                list.addAll(gson.getData());
                                mhideDialog();
                                smlGame.finishRefresh();
                                gameAdapter.replaceData(list);
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
            }


        });
        smlGame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. With page at 1, the request asks for "2";
                // on error it drops back to 1, so the next attempt asks for "2" again.
                page++;
                RetrofitUtils.getInstance().create().queryAllGame(String.valueOf(page))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseGson<GameTypeGson>>() {
                            @Override
                            public void onError(String msg) {
                                ToastUtils.show("获取游戏列表出错：" + msg);
                                // The failed page is asked for again by the next load more.
                                page--;
                                smlGame.finishLoadMore();
                            }

                            @Override
                            public void onNext(BaseGson<GameTypeGson> gson) {
                                // Inserting at list.size() appends the new page after the rows
                                // already loaded.
                                list.addAll(list.size(), gson.getData());
                                gameAdapter.replaceData(list);

                                // Ends the load-more indicator once the new rows are shown.
                                smlGame.finishLoadMore();
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }


    /**
     * Binds each GameTypeGson to one ry_game_type_item row.
     */
    private class GameAdapter extends BaseQuickAdapter<GameTypeGson, BaseViewHolder> {

        public GameAdapter(@Nullable List<GameTypeGson> data) {
            super(R.layout.ry_game_type_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GameTypeGson game) {

            // Loads the game's logo with rounded corners into iv_logo.
            GlideUtil.loadRoundCornerImage(game.getGameLogo(), holder.getView(R.id.iv_logo));

            // The view with id tv_username shows the game's name here.
            holder.setText(R.id.tv_username, game.getGame());

            // A listener is set on each bind, so it always captures the game currently shown in
            // that row.
            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This Intent only carries the result back with result code 1 and is never
                    // started. gameName and gameId are both strings; the id is converted with
                    // String.valueOf.
                    Intent intent = new Intent(GameTypeListActivity.this, AddGameByUserActivity.class);
                    intent.putExtra("gameName",game.getGame());
                    intent.putExtra("gameId",String.valueOf(game.getId()));
                    setResult(1,intent);
                    // Finishing sends the result set above back to the caller.
                    finish();
                }
            });
        }
    }


}
