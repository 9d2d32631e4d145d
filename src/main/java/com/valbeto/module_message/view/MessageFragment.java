/*
 * Message tab that lists the IM conversations from JMessageClient and offers entries to friends,
 * fans and follows. initView binds the views with ButterKnife and builds the adapter. initData
 * fetches the conversation list and replaces the adapter's data; it runs again whenever the
 * fragment is shown after being hidden. Each row shows the conversation title and latest text, and
 * a tap routes through ARouter to the chat screen.
 */
package com.valbeto.module_message.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_message.R;

import java.util.List;

import butterknife.ButterKnife;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetConversationListCallback;
import cn.jpush.im.android.api.model.Conversation;

/**
 * "消息" tab: entries to friends, fans and follows, and the IM conversations.
 */
public class MessageFragment extends BaseFragment<EmptyPresenter> {
    /**
     * Filled by ButterKnife.bind in initView and null until then.
     */
    RecyclerView ryMsgList;
    ImageView ivNotification;
    TextView ivUserFriends;
    TextView ivFans;
    TextView ivObserve;
    TextView ivThumb;

    private BaseQuickAdapter<Conversation, BaseViewHolder> adapter;

    @Override
    public int initLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Starts with no data; rows appear only once a conversation list arrives.
        adapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.ry_msg_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, final Conversation item) {
                helper.setText(R.id.tv_username, item.getTitle()).setText(R.id.tv_msg, item.getLatestText());
                // Tapping a row opens /chat/home with the conversation's username and nickname.
                helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/chat/home")
                                .withString("username", item.getTargetId())
                                .withString("nickname", item.getTitle())
                                .navigation();
                    }
                });
            }
        };
        ryMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
        ryMsgList.setAdapter(adapter);
    }

    @Override
    public EmptyPresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        JMessageClient.getConversationList(new GetConversationListCallback() {
            @Override
            public void gotResult(int code, String desc, List<Conversation> list) {
                // Any non-zero code leaves the current rows as they are and shows nothing.
                if (code == 0) {
                    adapter.replaceData(list);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching from hidden to shown, as between tabs, fetches the list again so new
        // conversations and latest texts appear.
        if (!hidden) {
            initData();
        }
    }

    /**
     * Fans and follows open the same list screen, told apart by the "type" extra: "0" for fans and
     * "1" for follows, each with a matching title.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_notification) {
        } else if (id == R.id.iv_user_friends) {
            startActivity(new Intent(getContext(), UserFriendsActivity.class));
        } else if (id == R.id.iv_fans) {
            startActivity(new Intent(getContext(), UserObserveActivity.class).putExtra("title", "粉丝").putExtra("type", "0"));
        } else if (id == R.id.iv_observe) {
            startActivity(new Intent(getContext(), UserObserveActivity.class).putExtra("title", "关注").putExtra("type", "1"));
        } else if (id == R.id.iv_thumb) {
        }
    }
}
