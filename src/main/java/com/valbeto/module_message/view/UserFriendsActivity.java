/*
 * Shows the friend list from ContactManager in a RecyclerView. initView binds the views, attaches
 * an empty adapter, then requests the friends; the callback fills the adapter on success or shows
 * a toast on failure. No presenter is used, and initData does nothing.
 */
package com.valbeto.module_message.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_message.R;
import com.valbeto.module_message.R2;
import com.valbeto.module_message.adapter.UserFriendsRelationAdapter;

import java.util.List;

public class UserFriendsActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.ry_friends)
    RecyclerView ryFriends;
    @BindView(R2.id.sml_friends)
    SmartRefreshLayout smlFriends;

    @Override
    public int intiLayout() {
        return R.layout.activity_user_friends;
    }

    private UserFriendsRelationAdapter userFriendsRelationAdapter;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Starts with no data; the list stays empty until the callback below replaces it.
        userFriendsRelationAdapter = new UserFriendsRelationAdapter(null);
        ryFriends.setLayoutManager(new LinearLayoutManager(this));
        ryFriends.setAdapter(userFriendsRelationAdapter);
        // The request is asynchronous, so initView returns before the list arrives.
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int status, String desc, List<UserInfo> list) {
                // Status 0 is treated as success; any other status keeps the current, empty list
                // and appends desc to the toast text.
                if (status==0){
                    userFriendsRelationAdapter.replaceData(list);
                }else {
                    ToastUtils.show("获取好友列表失败"+desc);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public EmptyPresenter getPresenter() {
        // No presenter is supplied; nothing in this activity calls one.
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
