/*
 * Lists users returned by the server for the stored user id and the type passed in the intent.
 * initData starts the first query through the presenter; a pull-to-refresh empties the list and
 * repeats it. The presenter calls showDialog before the request and hideDialog after it, which
 * also stops the refresh spinner, and on success queryUserObserve puts the new list in the
 * adapter.
 */
package com.valbeto.module_message.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_message.R;
import com.valbeto.module_message.R2;
import com.valbeto.module_message.adapter.UserObserveAdapter;
import com.valbeto.module_message.contract.UserObserveContract;
import com.valbeto.module_message.presenter.UserObservePresenter;

import java.util.List;

public class UserObserveActivity extends BaseActivity<UserObserveContract.View,UserObservePresenter> implements UserObserveContract.View {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.ry_observe)
    RecyclerView ryObserve;
    @BindView(R2.id.sml_observe)
    SmartRefreshLayout smlObserve;

    @Override
    public UserObservePresenter getPresenter() {
        return new UserObservePresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_observe;
    }

    private UserObserveAdapter userObserveAdapter;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Title and type both come from intent extras named "title" and "type"; a missing extra
        // yields null.
        initToolBar().setToolBarTitle(getIntent().getStringExtra("title"));

        // Starts empty; replaceData in queryUserObserve fills it.
        userObserveAdapter = new UserObserveAdapter(null);

        ryObserve.setLayoutManager(new LinearLayoutManager(this));
        ryObserve.setAdapter(userObserveAdapter);

        smlObserve.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows are dropped before the request, so a failed refresh leaves the list
                // empty.
                userObserveAdapter.getData().clear();
                userObserveAdapter.notifyDataSetChanged();
                // Same call as initData; String.valueOf turns a missing stored id into the text
                // "null" rather than throwing.
                mPresenter.queryUserObserve(String.valueOf(SharePreferenceUtil.getUser("id","String")),getIntent().getStringExtra("type"));
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.queryUserObserve(String.valueOf(SharePreferenceUtil.getUser("id","String")),getIntent().getStringExtra("type"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public void queryUserObserve(List<UserGson> data) {
        // Replaces rather than appends, so a refresh cannot duplicate rows; the presenter has
        // already called hideDialog just before, so finishRefresh runs twice on success.
        userObserveAdapter.replaceData(data);
        smlObserve.finishRefresh();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        // Ends the refresh here too: a failed query never reaches queryUserObserve.
        smlObserve.finishRefresh();
        mhideDialog();
    }
}
