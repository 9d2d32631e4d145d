/*
 * Lists posts from the users the current user follows, one page at a time, in a pull-to-refresh
 * RecyclerView. initData asks the presenter for page 1 with the stored user id, and the pull-down
 * and pull-up gestures ask for page 1 again or for the next page. The gestures also set
 * isFirstLoad and loadMore, which tell queryUserObservePostList whether to put a reply's posts at
 * the top or append them. showError rolls the page back after a failed load more, and rows that
 * scroll away may stop the playing video.
 */
package com.valbeto.module_home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_home.R;
import com.valbeto.module_home.contract.UserTopicListContract;
import com.valbeto.module_lib.adapter.UserPostAdapter;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.contract.UserPostAllContract;
import com.valbeto.module_lib.entity.UserPostEntity;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.presenter.UserPostAllPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.snack.TSnackbar;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ObserveFragment extends BaseFragment<UserPostAllPresenter> implements UserTopicListContract.View, UserPostAllContract.View {
    /**
     * Scratch list reused by each reply: it is cleared first, filled with entities built from the
     * reply, then handed to the adapter.
     */
    private List<UserPostEntity> userPostEntities = new ArrayList<>();
    private UserPostAdapter userPostAdapter;
    /**
     * Last page requested: refresh resets it to 1, each load more adds 1 and a failed one takes it
     * back.
     */
    private int page = 1;
    /**
     * isFirstLoad and loadMore are always set as a pair, one true and one false, and the reply
     * handler reads them to choose between inserting at position 0 and appending at the end.
     */
    private boolean isFirstLoad = true;
    private boolean loadMore = false;


    @BindView(R.id.sml_observe)
    SmartRefreshLayout smlObserve;
    @BindView(R.id.ry_observe)
    RecyclerView ryObserve;

    private static final String TAG = "ObserveFragment";

    @Override
    public int initLayout() {
        return R.layout.fragment_observe;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts with no items, and posts arrive later through addData. smlObserve and
        // ryObserve must already be bound here, since both are used directly.
        userPostAdapter = new UserPostAdapter(null, getActivity());
        ryObserve.setLayoutManager(new LinearLayoutManager(getContext()));
        ryObserve.setAdapter(userPostAdapter);
        smlObserve.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging and clears the shown list, so the first-load branch of
                // the reply inserts the new page into an empty adapter instead of above the old
                // posts.
                page = 1;
                mPresenter.queryUserObservePostList(String.valueOf(page), (String) SharePreferenceUtil.getUser("id", "String"));
                userPostAdapter.getData().clear();
                userPostAdapter.notifyDataSetChanged();
                isFirstLoad = true;
                loadMore = false;

            }
        });
        smlObserve.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Example: with pages 1 and 2 shown, page becomes 3 here; if the request fails,
                // showError sets it back to 2, and the next pull asks for 3 again.
                isFirstLoad = false;
                loadMore = true;
                page++;
                mPresenter.queryUserObservePostList(String.valueOf(page), (String) SharePreferenceUtil.getUser("id", "String"));
            }
        });

        userPostAdapter.bindToRecyclerView(ryObserve);
        // Each item appears with a pulse, scaled from 1 to 1.2 and back to 1 on both axes at once.
        userPostAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "scaleY", 1, 1.2f, 1),
                        ObjectAnimator.ofFloat(view, "scaleX", 1, 1.2f, 1)
                };
            }
        });

        ryObserve.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a vd_video view give null here and are ignored. Playback is
                // released only when the detached row's player holds the URL now playing, so
                // scrolling other rows away leaves it alone.
                Jzvd jzvd = view.findViewById(R.id.vd_video);
                Object currentUrl = JZMediaManager.getCurrentUrl();
                if (currentUrl != null && jzvd != null && jzvd.jzDataSource.containsTheUrl(currentUrl)) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // keep playing only when the current player is in full-screen mode (2)
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // The adapter shows this view while its list is empty, with a message about followed users
        // having no posts.
        View emptyView = View.inflate(getContext(), R.layout.common_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText("你关注的用户还没有数据哦！");
        userPostAdapter.setEmptyView(emptyView);
    }

    @Override
    public UserPostAllPresenter initPresenter() {
        return new UserPostAllPresenter(this);
    }

    @Override
    public void initData() {
        Log.i(TAG, "initData: " + SharePreferenceUtil.getUser("id", "String"));
        // The user id is read from preferences and cast to String, and the page is fixed at 1, the
        // initial value of page.
        mPresenter.queryUserObservePostList(String.valueOf(1), (String) SharePreferenceUtil.getUser("id", "String"));
    }


    @Override
    public void queryUserPostByPage(List<UserPostGson> userPostGsons) {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view and keeps the Unbinder so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so nothing may touch smlObserve or ryObserve once
        // the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void queryTopicParent(List<UserTopicGson> topicGsons) {

    }

    @Override
    public void showError(String msg) {
        // A failed load more asks for the same page next time.
        if (loadMore) {
            page--;
        }
        ToastUtils.show(msg);
    }

    @Override
    public void showDialog() {
        createDialog();
    }

    @Override
    public void hideDialog() {
        // Both indicators are stopped because this method does not know which gesture started the
        // request.
        smlObserve.finishRefresh();
        smlObserve.finishLoadMore();
        dialogCancel();
    }

    @Override
    public void queryUserObservePostList(List<UserPostGson> userPostGsons) {
        // An empty reply only shows an end-of-data snackbar and adds nothing, and page keeps its
        // raised value.
        userPostEntities.clear();
        if (userPostGsons.size() == 0) {
            TSnackbar.make(ryObserve, "木有数据了哦！", 0)
                    .setBackgroundColor(0xffd1f0f0).setMessageTextColor(0xff77d1d1).show();
        } else {
            if (isFirstLoad) {
                userPostAdapter.addData(userPostAdapter.getData().size(), userPostEntities);
                for (int i = 0; i < userPostGsons.size(); i++) {
                    userPostEntities.add(new UserPostEntity(userPostGsons.get(i)));
                }
                // Inserts the page at the top of the adapter's list; after a refresh that list is
                // empty.
                userPostAdapter.addData(0, userPostEntities);
                TSnackbar.make(ryObserve, "嘻嘻！刷新成功", 0)
                        .setBackgroundColor(0xffd1f0f0).setMessageTextColor(0xff77d1d1).show();
            } else if (loadMore) {
                for (int i = 0; i < userPostGsons.size(); i++) {
                    userPostEntities.add(new UserPostEntity(userPostGsons.get(i)));
                }
                // Load more appends at the current end, so page 3 follows pages 1 and 2 already
                // shown.
                userPostAdapter.addData(userPostAdapter.getData().size(), userPostEntities);
                TSnackbar.make(ryObserve, "为你加载了" + userPostGsons.size() + "条数据", 0)
                        .setBackgroundColor(0xffd1f0f0).setMessageTextColor(0xff77d1d1).show();
            } else {

                TSnackbar.make(ryObserve, "为你加载了" + userPostGsons.size() + "条数据", 0)
                        .setBackgroundColor(0xffd1f0f0).setMessageTextColor(0xff77d1d1).show();
            }
        }
        // Redraws the list once after every reply, including an empty one.
        userPostAdapter.notifyDataSetChanged();
        smlObserve.finishRefresh();
        smlObserve.finishLoadMore();
    }
}
