/*
 * Shows a stack of cards in a RecyclerView laid out by StackLayoutManager, with dislike and like
 * buttons that step back and forth through it. initView binds the views, sets the toolbar title,
 * builds the stack config and attaches a StackAdapter over the strings "0" to "14". The position
 * field is the state the two buttons share: each click moves it by at most one, keeps it inside
 * the list and scrolls the layout manager there. Presenter errors become toasts, and dialog calls
 * go to the base activity.
 */
package com.valbeto.module_circle.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.AroundUserAdapter;
import com.valbeto.module_circle.contract.AroundUserContract;
import com.valbeto.module_circle.presenter.AroundUserPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.view.stack.Align;
import com.valbeto.module_lib.view.stack.Config;
import com.valbeto.module_lib.view.stack.StackAdapter;
import com.valbeto.module_lib.view.stack.StackLayoutManager;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AroundByUsersActivity extends BaseActivity<AroundUserContract.View, AroundUserPresenter> implements
        EmptyContract.View, AroundUserContract.View {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.ry_user)
    RecyclerView ryUser;
    @BindView(R2.id.tv_dislike)
    ImageView tvDislike;
    @BindView(R2.id.tv_like)
    ImageView tvLike;

    /**
     * Kept as a field so the click handler can read its item count and scroll it.
     */
    private StackLayoutManager layoutManager;
    /**
     * Index of the front card; starts at the first card and stays between 0 and the last index.
     */
    private int position=0;
    private AroundUserAdapter aroundUserAdapter;

    @Override
    public AroundUserPresenter getPresenter() {
        return new AroundUserPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_around_by_users;
    }

    @Override
    public void initView() {
        // Binding has to happen before ryUser and the other bound fields are used below.
        ButterKnife.bind(this);

        initToolBar().setToolBarTitle("附近的人");

        // Fifteen entries, "0" through "14", fill the stack.
        List<String> list = new ArrayList<>();
        for (int i = 0; i< 15; i++) {
            list.add(String.valueOf(i));
        }
        // Stack settings: at most 4 cards stacked, 2 shown at start, a space of 15, left
        // alignment, and scale values of 0.8 and 0.4.
        Config config = new Config();
        config.secondaryScale = 0.8f;
        config.scaleRatio = 0.4f;
        config.maxStackCount = 4;
        config.initialStackCount = 2;
        config.space = 15;
        config.align = Align.LEFT;

        layoutManager = new StackLayoutManager(config);
        ryUser.setLayoutManager(layoutManager);
        StackAdapter stackAdapter = new StackAdapter(list);
        ryUser.setAdapter(stackAdapter);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {

    }
    @Override
    public boolean isSetStatusBarTranslucent() {
        // Returning false tells the base activity not to make the status bar translucent.
        return false;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }

    @Override
    public void queryUserByAround(List<UserGson> userGsonList) {
        aroundUserAdapter.replaceData(userGsonList);

    }

    @OnClick({R2.id.tv_dislike, R2.id.tv_like})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id ==R.id.tv_dislike) {
            // position stops at 0, so dislikes at the first card don't hold back the next like.
            position = position > 0 ? position - 1 : 0;
            // With 15 cards, a dislike at position 1 scrolls to 0, and a second dislike stays at
            // 0.
            layoutManager.scrollToPosition(position);
        } else if (id ==R.id.tv_like) {
            // position stops at the last card, so likes past it don't hold back the next dislike.
            position = position < layoutManager.getItemCount() - 1 ? position + 1 : position;
            // With 15 cards, a like at 13 scrolls to 14, and a further like keeps 14 and scrolls
            // there again.
            layoutManager.scrollToPosition(position);
        }
    }
}
