/*
 * Enters a chat room through the IM SDK and, only after entry succeeds, loads the room's stored
 * messages into the messages list that the inner adapter draws. Sending builds a text message on
 * the same conversation and appends it to messages only when its send-complete callback reports
 * code 0. Deleting goes to the app's server through RetrofitUtils, and a reply with a true status
 * closes the screen. onDestroy leaves the room using the roomId read in initData.
 */
package com.valbeto.module_lib.conversation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetMessagesCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Chat room conversation: enters the room given by the long extra "roomId", lists its messages and
 * sends text messages; tv_menu deletes the room.
 */
@Route(path = "/group/char")
public class GroupConversationActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.detail_bar)
    RelativeLayout detailBar;
    @BindView(R.id.message_detail_recycle_list)
    RecyclerView messageDetailRecycleList;
    @BindView(R.id.btn_message_send)
    Button btnMessageSend;
    @BindView(R.id.et_message_input)
    EditText etMessageInput;
    @BindView(R.id.message_detail_bottom)
    RelativeLayout messageDetailBottom;

    /**
     * Read from the intent in initData, where a missing extra gives 0; onDestroy and the delete
     * request reuse it.
     */
    private long roomId;
    /**
     * Built in initData before the room is entered; both history loading and sending go through
     * it.
     */
    private Conversation conversation;
    /**
     * This is the one list behind the adapter: history is appended here, then each successful
     * send, and every change is followed by notifyDataSetChanged.
     */
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public int intiLayout() {
        return R.layout.activity_group_conversation;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("聊天室");
        // Labels the menu item that the delete branch of onViewClicked handles.
        tvMenu.setText("删除");
        messageDetailRecycleList.setLayoutManager(new LinearLayoutManager(this));
        messageDetailRecycleList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        roomId = getIntent().getLongExtra("roomId", 0);
        conversation = Conversation.createChatRoomConversation(roomId);
        // Messages are loaded only inside this callback, so a failed entry leaves the list empty.
        ChatRoomManager.enterChatRoom(roomId, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                if (code != 0) {
                    ToastUtils.show("进入聊天室失败：" + msg);
                    return;
                }
                conversation.getMessages(new GetMessagesCallback() {
                    @Override
                    public void gotResult(int code, String msg, List<Message> list) {
                        // Adds the history after whatever messages already holds, and redraws all
                        // rows rather than a range.
                        messages.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Handles the send button and the menu item; any other view id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_message_send) {
            final Message message = conversation.createSendTextMessage(etMessageInput.getText().toString());
            // The callback is set before sendMessage so that the result is delivered to it. The
            // message is final so the callback can add it to the list.
            message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int code, String msg) {
                    if (code == 0) {
                        // Only sent messages join the list, and the input is cleared only on
                        // success, so the text of a failed send stays in the box for another try.
                        messages.add(message);
                        adapter.notifyDataSetChanged();
                        etMessageInput.setText("");
                    } else {
                        ToastUtils.show("发送失败：" + msg);
                    }
                }
            });
            JMessageClient.sendMessage(message);
        } else if (id == R.id.tv_menu) {
            // The room id goes to the server as a decimal string, so 12345 becomes "12345". The
            // request runs on an IO thread and its reply on the main thread, where the toast and
            // finish run.
            RetrofitUtils.getInstance().create().deleteRoomById(String.valueOf(roomId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                        @Override
                        public void onError(String msg) {
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onNext(BaseGson<EmptyGson> gson) {
                            // The server's message is shown for success and failure alike; only a
                            // true status closes the screen.
                            ToastUtils.show(gson.getMsg());
                            if (gson.isStatus()) {
                                finish();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the room after the base teardown and passes no callback, so the outcome is not
        // checked.
        ChatRoomManager.leaveChatRoom(roomId, null);
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    /**
     * One row per message: the sender's nickname over the text.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
            // built-in two-line row is inflated with no parent.
            return new RecyclerView.ViewHolder(View.inflate(parent.getContext(), android.R.layout.simple_list_item_2, null)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Message message = messages.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(message.getFromUser().getNickname());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(message.getText());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
