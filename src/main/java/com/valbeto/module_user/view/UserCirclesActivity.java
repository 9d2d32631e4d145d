/*
 * Shows the current user's circles as a vertical list. initView binds the views, sets the toolbar
 * title, attaches an empty UserTopicAdapter, and asks the presenter for the topics of the user id
 * stored in preferences. The presenter answers through queryUserPostTopic with the list or through
 * showError, and drives the progress dialog through showDialog and hideDialog.
 */
package com.valbeto.module_user.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.UserTopicContract;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.presenter.UserTopicPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_user.R;
import com.valbeto.module_user.R2;
import com.valbeto.module_user.adapter.UserTopicAdapter;

import java.util.List;

/**
 * describe：我的圈子
 */
public class UserCirclesActivity extends BaseActivity<UserTopicContract.View, UserTopicPresenter>
        implements UserTopicContract.View {


    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.ry_topic)
    RecyclerView ryTopic;

    private UserTopicAdapter userTopicAdapter;

    @Override
    public UserTopicPresenter getPresenter() {
        // Passes this activity to the presenter as its view, so results come back through the
        // callbacks below.
        return new UserTopicPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_circles;
    }

    @Override
    public void initView() {
        // Binding has to happen before ryTopic is used a few lines below.
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("我的圈子");
        // The adapter starts with no data; replaceData later swaps in the whole result list.
        userTopicAdapter = new UserTopicAdapter(null);
        ryTopic.setLayoutManager(new LinearLayoutManager(this));
        ryTopic.setAdapter(userTopicAdapter);
        // The user id comes from shared preferences, and the second argument is an empty string.
        mPresenter.queryUserPostTopic((String) SharePreferenceUtil.getUser("id", "String"), "");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void queryUserPostTopic(List<UserTopicGson> userTopicGsonList) {
        // Replaces the adapter's data rather than appending, so each query result is shown on its
        // own.
        userTopicAdapter.replaceData(userTopicGsonList);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }
}
