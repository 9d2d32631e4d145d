/*
 * Shows the signed-in user's posts as a paged list with pull-to-refresh and load-more. Refresh
 * sets page back to 1 and empties the adapter; load-more raises page by one; both ask the
 * presenter for that page with the stored user id. Results come back through queryUserPostByPage,
 * where isFirstLoad and loadMore decide whether rows go in at the top or are appended. hideDialog
 * stops both indicators and showError steps the page back after a failed load-more. A video player
 * in a row that scrolls out of view is released unless it is playing fullscreen.
 */
package com.valbeto.module_user.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.UserPostAllContract;
import com.valbeto.module_lib.entity.UserPostEntity;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.presenter.UserPostAllPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.snack.TSnackbar;
import com.valbeto.module_user.R;
import com.valbeto.module_user.R2;
import com.valbeto.module_user.adapter.UserPostListAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserPostListActivity extends BaseActivity<UserPostAllContract.View, UserPostAllPresenter> implements UserPostAllContract.View {

    @BindView(R2.id.ry_post)
    RecyclerView ryPost;
    @BindView(R2.id.smlHome)
    SmartRefreshLayout smlHome;
    private UserPostListAdapter userPostListAdapter;
    /**
     * Scratch list reused for every reply: it is cleared at the start of each callback and
     * refilled with that page's rows before being handed to the adapter.
     */
    private List<UserPostEntity> userPostEntities = new ArrayList<>();
    /**
     * One-based page number; it keeps the last requested page so showError can step it back.
     */
    private int page = 1;
    /**
     * isFirstLoad and loadMore are set together by the refresh and load-more listeners and choose
     * the branch taken in queryUserPostByPage.
     */
    private boolean isFirstLoad = true;
    private boolean loadMore = false; //上滑加载

    @Override
    public UserPostAllPresenter getPresenter() {
        return new UserPostAllPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_post_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("我的发帖");
        // A null list leaves the adapter with its own empty list, which refresh clears and replies
        // add to.
        userPostListAdapter = new UserPostListAdapter(null, this);
        ryPost.setLayoutManager(new LinearLayoutManager(this));
        ryPost.setAdapter(userPostListAdapter);
        smlHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;//默认锁定为第一页
                mPresenter.queryUserPostByPage(String.valueOf(page), (String) SharePreferenceUtil.getUser("id", "String"), "1");
                userPostListAdapter.getData().clear();
                userPostListAdapter.notifyDataSetChanged();
                // Marks the next reply as a first load so queryUserPostByPage puts its rows at the
                // top of the emptied list.
                isFirstLoad = true;
                loadMore = false;
            }
        });
        smlHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isFirstLoad = false;
                loadMore = true;
                // Example: after the first page, page becomes 2; if that request fails, showError
                // sets it back to 1.
                page += 1;
                mPresenter.queryUserPostByPage(String.valueOf(page), (String) SharePreferenceUtil.getUser("id", "String"), "1");
            }
        });
        userPostListAdapter.bindToRecyclerView(ryPost);
        // Each row animates in by scaling both axes from 1 up to 1.2 and back to 1.
        userPostListAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{ObjectAnimator.ofFloat(view, "scaleY",1f,1.2f,1f),ObjectAnimator.ofFloat(view, "scaleX",1f,1.2f,1f)};
            }
        });

        ryPost.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video player return null here and fail the check below.
                Jzvd jzvd = view.findViewById(R.id.vd_video);
                Object url = JZMediaManager.getCurrentUrl();
                // Only the row whose data source holds the URL now playing can trigger a release;
                // detaching any other row leaves playback running.
                if (url != null && jzvd != null && jzvd.jzDataSource.containsTheUrl(url)) {
                    //非全屏播放时滑出屏幕则释放
                    if (JzvdMgr.getCurrentJzvd() != null
                            && JzvdMgr.getCurrentJzvd().currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load always asks for page 1 while isFirstLoad is still true, so the reply
        // fills the list from the top.
        mPresenter.queryUserPostByPage(String.valueOf(1), (String) SharePreferenceUtil.getUser("id", "String"),"1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void queryUserObservePostList(List<UserPostGson> userPostGsons) {
        //空实现，此界面无用
    }

    @Override
    public void queryUserPostByPage(List<UserPostGson> userPostGsons) {
        // Cleared first so rows from the previous reply are not added a second time.
        userPostEntities.clear();
        //空数据
        if (userPostGsons.size() == 0) {
            // An empty reply only shows a snackbar; the list keeps its rows and page is not
            // stepped back.
            TSnackbar.make(ryPost, "木有数据了哦！", 0)
                    .setBackgroundColor(0xffd1f0f0)
                    .setMessageTextColor(0xff77d1d1).show();
            //第一次加载
        } else if (isFirstLoad) {
            userPostListAdapter.addData(userPostListAdapter.getData().size(), userPostEntities);
            for (int i = 0; i < userPostGsons.size(); i++) {
                userPostEntities.add(new UserPostEntity(userPostGsons.get(i)));
            }
            // New rows are inserted at position 0, ahead of anything already in the adapter.
            userPostListAdapter.addData(0, userPostEntities);
            TSnackbar.make(ryPost, "嘻嘻！刷新成功", 0)
                    .setBackgroundColor(0xffd1f0f0)
                    .setMessageTextColor(0xff77d1d1).show();
            //上拉加载
        } else {
            Log.i(TAG, "queryUserPostByPage: " + page + loadMore);
            // The rows are added after the adapter's current last item, so earlier pages stay
            // above them.
            if (loadMore) {
                for (int i = 0; i < userPostGsons.size(); i++) {
                    userPostEntities.add(new UserPostEntity(userPostGsons.get(i)));
                }
                userPostListAdapter.addData(userPostListAdapter.getData().size(), userPostEntities);
            }
            TSnackbar.make(ryPost, "为你加载了" + userPostGsons.size() + "条数据", 0)
                    .setBackgroundColor(0xffd1f0f0)
                    .setMessageTextColor(0xff77d1d1).show();
        }
        // Redraws the list once for all changes, then stops both indicators, whichever of them
        // started the request.
        userPostListAdapter.notifyDataSetChanged();
        smlHome.finishRefresh();
        smlHome.finishLoadMore();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {
        // Ends both indicators also when the reply fails or has a false status.
        smlHome.finishRefresh();
        smlHome.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        // A failed load more asks for the same page next time.
        if (loadMore) {
            // Example: load-more moves page from 2 to 3; if that fails page returns to 2, so the
            // next swipe requests 3 again.
            page -= 1;
        }
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
