/*
 * Shows a one-to-one conversation through the IM SDK with a BaseQuickAdapter. initData creates the
 * conversation on its first call, replaces the whole list with the stored history and scrolls to
 * the newest message. A send does not append locally: its success callback clears the input and
 * calls initData again, which rebuilds the list from the SDK's stored history.
 */
package com.valbeto.module_lib.conversation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.List;

import butterknife.ButterKnife;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetMessagesCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * One-to-one chat with the user of the "username" extra; the title is the "nickname" extra.
 */
@Route(path = "/chat/home")
public class SingleConversationActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    Button mBtnSend;
    TextView tvLine;
    ImageView ivLine;
    EditText mMsgInput;
    RecyclerView mRecyclerView;

    /**
     * Created on the first initData call and reused by every later reload and send.
     */
    private Conversation mConversation;
    private BaseQuickAdapter<Message, BaseViewHolder> mAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_single_conversation;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle(getIntent().getStringExtra("nickname"));
        // The adapter starts with no rows, and replaceData in initData fills it.
        mAdapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.ry_msg_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                // Each row shows the sender's nickname and the message text.
                helper.setText(R.id.tv_username, item.getFromUser().getNickname()).setText(R.id.tv_msg, item.getText());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = mConversation.createSendTextMessage(mMsgInput.getText().toString());
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int code, String desc) {
                        // Code 0 means the message was sent; reloading through initData shows it
                        // along with the rest, in the SDK's order.
                        if (code == 0) {
                            mMsgInput.setText("");
                            initData();
                        } else {
                            ToastUtils.show("发送失败" + desc);
                        }
                    }
                });
                JMessageClient.sendMessage(message);
            }
        });
    }

    @Override
    public void initData() {
        // This guard lets the repeated initData calls after each send reuse one conversation
        // instead of creating a new one.
        if (mConversation == null) {
            mConversation = Conversation.createSingleConversation(getIntent().getStringExtra("username"));
        }
        mConversation.getMessages(new GetMessagesCallback() {
            @Override
            public void gotResult(int code, String desc, List<Message> list) {
                if (code == 0) {
                    mAdapter.replaceData(list);
                    // Scrolls to the last index, for example 4 for five messages, so the newest
                    // message is in view.
                    mRecyclerView.scrollToPosition(list.size() - 1);
                } else {
                    // On failure the current rows are kept and only a toast is shown.
                    ToastUtils.show("获取消息失败" + desc);
                }
            }
        });
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
