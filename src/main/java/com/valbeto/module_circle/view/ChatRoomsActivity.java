/*
 * Lists chat rooms of one type and lets the user switch type with radio buttons, pull to refresh,
 * or open the screen for adding a room. The code field holds the current type as a string, "5" for
 * all and "1" to "4" for the others. onResume, the pull-to-refresh listener and the radio clicks
 * all pass it to the presenter's queryChatRoomByType. Results come back through the view method of
 * the same name, which replaces the adapter data and ends the refresh. hideDialog also ends the
 * refresh, so the pull header stops whenever loading is hidden.
 */
package com.valbeto.module_circle.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_circle.adapter.CharRoomAdapter;
import com.valbeto.module_circle.contract.ChatRoomContract;
import com.valbeto.module_circle.presenter.ChatRoomPresenter;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.ChatRoomGson;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.List;

public class ChatRoomsActivity extends BaseActivity<ChatRoomContract.View, ChatRoomPresenter> implements ChatRoomContract.View {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.cb_all)
    RadioButton cbAll;
    @BindView(R2.id.cb_music)
    RadioButton cbMusic;
    @BindView(R2.id.cb_game)
    RadioButton cbGame;
    @BindView(R2.id.cb_chat)
    RadioButton cbChat;
    @BindView(R2.id.cb_love)
    RadioButton cbLove;
    @BindView(R2.id.rg_all)
    RadioGroup rgAll;
    @BindView(R2.id.ry_chatroom)
    RecyclerView ryChatroom;
    @BindView(R2.id.sml_room)
    SmartRefreshLayout smlRoom;

    /**
     * The single adapter for the list; it starts with no data, and its empty view shows when a
     * type has no rooms.
     */
    private CharRoomAdapter charRoomAdapter=new CharRoomAdapter(null);
    /**
     * Current room type sent with every query; it starts at "5", the value the all button uses.
     */
    private String code="5";
    @Override
    public ChatRoomPresenter getPresenter() {
        return new ChatRoomPresenter(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_chat_rooms;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries the current type each time the screen comes back to the front, so returning from
        // adding a room reloads the list.
        mPresenter.queryChatRoomByType(code);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // All is checked at start to match the initial code of "5".
        cbAll.setChecked(true);
        initToolBar().setToolBarTitle("大家一起聊");
        ryChatroom.setLayoutManager(new LinearLayoutManager(this));
        ryChatroom.setAdapter(charRoomAdapter);
        // Shows the refresh header right away; finishRefresh in the result callback or in
        // hideDialog stops it.
        smlRoom.autoRefresh();
        smlRoom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.queryChatRoomByType(code);
            }
        });
        // The empty view comes from the shared empty layout, gets its own text and is handed to
        // the adapter.
        View emptyView = View.inflate(this, R.layout.common_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText("当前类型没有聊天室哦！");
        charRoomAdapter.setEmptyView(emptyView);
        ryChatroom.setNestedScrollingEnabled(false);
        findViewById(R.id.tv_add_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatRoomsActivity.this, AddNewChatRoomByUserActivity.class));
            }
        });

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
        return false;
    }


    @OnClick({R2.id.cb_all, R2.id.cb_music, R2.id.cb_game, R2.id.cb_chat, R2.id.cb_love})
    public void onClick(View view) {
        int id = view.getId();
        // Each branch stores its type in code and queries it: all 5, music 1, game 2, chat 3, love
        // 4. The query receives the literal, so setting code before or after the call sends the
        // same request.
        if (id ==R.id.cb_all) {
            mPresenter.queryChatRoomByType("5");
            code="5";
        } else if (id ==R.id.cb_music) {
            code="1";
            mPresenter.queryChatRoomByType("1");
        } else if (id ==R.id.cb_game) {
            code="2";
            mPresenter.queryChatRoomByType("2");
        } else if (id ==R.id.cb_chat) {
            code="3";
            mPresenter.queryChatRoomByType("3");
        } else if (id ==R.id.cb_love) {
            code="4";
            mPresenter.queryChatRoomByType("4");
        }

        // The list is emptied until the result comes; a type without rooms keeps the empty view.
        charRoomAdapter.getData().clear();
        charRoomAdapter.notifyDataSetChanged();

    }



    @Override
    public void queryChatRoomByType(List<ChatRoomGson> chatRoomGsons) {
        // replaceData puts in the new list, notifyDataSetChanged redraws it, and finishRefresh
        // closes the pull header.
        charRoomAdapter.replaceData(chatRoomGsons);
        charRoomAdapter.notifyDataSetChanged();
        smlRoom.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        // The fixed message is joined to msg with no space between them.
        ToastUtils.show("获取聊天室列表失败"+msg);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
        // Ending the refresh here too stops the pull header even if no list reaches
        // queryChatRoomByType.
        smlRoom.finishRefresh();
    }
}
