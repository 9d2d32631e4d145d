/*
 * Shows a list of drift-bottle messages for the user id kept in shared preferences, with pull to
 * refresh. A refresh clears the rows and asks BottlePresenter for that user's bottles. The
 * presenter answers through the BottleContract.View methods: queryUserBottleByUid supplies the
 * rows, and showError reports a failure; both stop the refresh. showDialog and hideDialog pass
 * through to the base class dialog. The remaining contract callbacks do nothing on this screen.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.contract.BottleContract;
import com.valbeto.module_circle.presenter.BottlePresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.conversation.SingleConversationActivity;
import com.valbeto.module_lib.gson.BottleGson;
import com.valbeto.module_lib.gson.UserMineBottleGson;
import com.valbeto.module_lib.util.GlideUtil;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.List;

public class MyBottleActivity extends BaseActivity<BottleContract.View, BottlePresenter> implements BottleContract.View {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.rl_bottle)
    RecyclerView rlBottle;
    private MyBottleAdapter myBottleAdapter;
    @BindView(R2.id.sml_bottle)
    SmartRefreshLayout smlBottle;


    @Override
    public BottlePresenter getPresenter() {
        // Returns a new presenter that holds this activity as its view.
        return new BottlePresenter(this);
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_my_bottle;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("我的漂流瓶");

        rlBottle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive later through replaceData.
        myBottleAdapter = new MyBottleAdapter(null);
        rlBottle.setAdapter(myBottleAdapter);

    }

    @Override
    public void initData() {
        // Starts a refresh on open, so the first list comes through the same path as a manual
        // pull.
        smlBottle.autoRefresh();
        smlBottle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Existing rows are cleared and redrawn before the request, so old bottles are not
                // shown while the new list loads.
                myBottleAdapter.getData().clear();
                myBottleAdapter.notifyDataSetChanged();
                // The user id read from shared preferences is turned into a String before being
                // passed to the presenter.
                mPresenter.queryUserBottleByUid(String.valueOf(SharePreferenceUtil.getUser("id", "String")));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void queryUserBottleByUid(List<UserMineBottleGson> userMineBottleGsons) {
        // Swaps in the new list in one step, then stops the refresh header.
        myBottleAdapter.replaceData(userMineBottleGsons);
        smlBottle.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
        // Ending the refresh on error too keeps the header from staying in its loading state.
        smlBottle.finishRefresh();
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }

    /**
     * This screen only lists bottles, so the send and fetch callbacks from the shared contract are
     * left empty.
     */
    @Override
    public void submitMsgByUser(boolean result) {

    }

    @Override
    public void getBottle(BottleGson bottleGson) {

    }

    @Override
    public void getBottleFail() {

    }

    private class MyBottleAdapter extends BaseQuickAdapter<UserMineBottleGson, BaseViewHolder> {

        public MyBottleAdapter(@Nullable List<UserMineBottleGson> data) {
            super(R.layout.ry_mine_bottle_item, data);
        }

        /**
         * Fills a ry_mine_bottle_item row: avatar, nickname, the bottle text after the 漂流瓶消息：
         * prefix, a button that opens a chat, and a sex icon.
         */
        @Override
        protected void convert(BaseViewHolder helper, UserMineBottleGson item) {
            GlideUtil.loadGeneralImage(item.getAvatar(), helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_username, item.getNickname())
                    .setText(R.id.tv_msg, "漂流瓶消息：" + item.getContent())
                    .setOnClickListener(R.id.tv_observe, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyBottleActivity.this, SingleConversationActivity.class);
                            intent.putExtra("nickname", item.getNickname());
                            intent.putExtra("username",item.getUsername());
                            startActivity(intent);
                        }
                    });
            // A sex value of "1" picks the male icon; any other value picks the other icon. Both
            // icons come from module_lib's resources.
            if (item.getSex().equals("1")) {
                GlideUtil.loadGeneralImage(com.valbeto.module_lib.R.mipmap.ic_user_male,
                        helper.getView(com.valbeto.module_lib.R.id.iv_sex));
            } else {
                GlideUtil.loadGeneralImage(com.valbeto.module_lib.R.mipmap.ic_user_famale,
                        helper.getView(com.valbeto.module_lib.R.id.iv_sex));
            }
        }
    }

}
