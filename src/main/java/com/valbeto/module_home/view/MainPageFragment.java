/*
 * Pages through every user's posts into a list with an empty view. page holds the number of the
 * last page requested: initData and pull to refresh ask for page 1, load more asks for the next
 * one. A result replaces the list, extends it, or, when it is empty beyond page 1, steps page
 * back. showError also steps page back, and hideDialog ends both the refresh and the load-more
 * spinners.
 */
package com.valbeto.module_home.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_home.R;
import com.valbeto.module_lib.adapter.UserPostAdapter;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.contract.UserPostAllContract;
import com.valbeto.module_lib.entity.UserPostEntity;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.presenter.UserPostAllPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed of everyone's posts, newest first: pull to refresh reloads page 1, load more appends
 * the next page.
 */
public class MainPageFragment extends BaseFragment<UserPostAllPresenter> implements UserPostAllContract.View {
    @BindView(R.id.ry_purse)
    RecyclerView ryPurse;
    @BindView(R.id.sml_home)
    SmartRefreshLayout smlHome;
    Unbinder unbinder;

    private UserPostAdapter userPostAdapter;
    /**
     * 1-based; starting at 1 makes initData's first query load the first page.
     */
    private int page = 1;

    @Override
    public int initLayout() {
        return R.layout.fragment_main_page;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Starts with no data; bindToRecyclerView attaches the adapter to ryPurse, and the empty
        // view set below shows while the list has no items.
        userPostAdapter = new UserPostAdapter(null, getActivity());
        ryPurse.setLayoutManager(new LinearLayoutManager(getContext()));
        userPostAdapter.bindToRecyclerView(ryPurse);
        View emptyView = View.inflate(getContext(), R.layout.common_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("还没有人发帖哦！");
        userPostAdapter.setEmptyView(emptyView);
        smlHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                queryPage();
            }
        });
        smlHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 2 this asks for page 3; if that page comes back empty or fails, the
                // result or error handler steps page back to 2.
                page++;
                queryPage();
            }
        });
    }

    private void queryPage() {
        // "0": the posts of every user, not only the stored user's own.
        mPresenter.queryUserPostByPage(String.valueOf(page), (String) SharePreferenceUtil.getUser("id", "String"), "0");
    }

    @Override
    public UserPostAllPresenter initPresenter() {
        return new UserPostAllPresenter(this);
    }

    @Override
    public void initData() {
        queryPage();
    }

    @Override
    public void queryUserPostByPage(List<UserPostGson> list) {
        List<UserPostEntity> entities = new ArrayList<>();
        for (UserPostGson gson : list) {
            entities.add(new UserPostEntity(gson));
        }
        // Page 1 always replaces the list, so a refresh drops the pages appended before; an empty
        // first page leaves the list empty and shows the empty view.
        if (page == 1) {
            userPostAdapter.replaceData(entities);
        } else if (list.isEmpty()) {
            // Nothing on this page: ask for it again next time.
            page--;
            ToastUtils.show("木有数据了哦！");
        } else {
            // Appends at the current end, after every post already shown.
            userPostAdapter.addData(userPostAdapter.getData().size(), entities);
        }
    }

    /**
     * Left empty: this feed uses only the results of queryUserPostByPage.
     */
    @Override
    public void queryUserObservePostList(List<UserPostGson> list) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showDialog() {
        createDialog();
    }

    @Override
    public void hideDialog() {
        // Both spinners are finished because the same callback ends a refresh and a load more.
        smlHome.finishRefresh();
        smlHome.finishLoadMore();
        dialogCancel();
    }

    @Override
    public void showError(String msg) {
        // A failed load more asks for the same page next time.
        if (page > 1) {
            page--;
        }
        ToastUtils.show(msg);
    }
}
