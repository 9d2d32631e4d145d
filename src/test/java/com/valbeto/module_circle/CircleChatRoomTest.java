package com.valbeto.module_circle;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.conversation.GroupConversationActivity;
import com.valbeto.module_lib.http.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetMessagesCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleChatRoomTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /** Every text the user sees under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Registers the user with the IM service (as the avatar step does) and logs in. */
    static void imLogin(String tel) {
        JMessageClient.init(Screens.app());
        int[] result = {-1};
        JMessageClient.register(tel, tel, null, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                JMessageClient.login(tel, tel, new BasicCallback() {
                    @Override
                    public void gotResult(int code, String msg) {
                        result[0] = code;
                    }
                });
            }
        });
        Screens.waitFor(() -> result[0] == 0);
    }

    static long createRoom(String owner, String name) {
        String json = "{\"type\":\"闲聊\",\"code\":\"3\",\"ownerUsername\":\"" + owner + "\",\"pictureUrl\":\"\",\"name\":\"" + name + "\"}";
        return Long.valueOf(RetrofitUtils.getInstance().create().submitChatRoomByUser(json).toBlocking().first().getMsg());
    }

    private static GroupConversationActivity openRoom(long roomId) {
        return Robolectric.buildActivity(GroupConversationActivity.class, new Intent().putExtra("roomId", roomId)).setup().get();
    }

    @Test
    public void theRoomShowsItsMessagesSendsOneAndIsDeleted() {
        Screens.signIn("小红", "13906010001");
        imLogin("13906010001");
        long roomId = createRoom("13906010001", "夜聊");
        Message hello = Conversation.createChatRoomConversation(roomId).createSendTextMessage("有人吗");
        JMessageClient.sendMessage(hello);
        Screens.signIn("小蓝", "13906010002");
        imLogin("13906010002");

        GroupConversationActivity room = openRoom(roomId);
        View list = room.findViewById(R.id.message_detail_recycle_list);
        Screens.waitFor(() -> texts(list).contains("有人吗"));
        ((EditText) room.findViewById(R.id.et_message_input)).setText("我在");
        room.findViewById(R.id.btn_message_send).performClick();
        Screens.waitFor(() -> texts(list).contains("我在"));
        assertTrue(texts(list).contains("小蓝"));
        List<String> stored = new ArrayList<>();
        Conversation.createChatRoomConversation(roomId).getMessages(new GetMessagesCallback() {
            @Override
            public void gotResult(int code, String msg, List<Message> messages) {
                for (Message m : messages) {
                    stored.add(m.getText());
                }
            }
        });
        Screens.waitFor(() -> stored.contains("我在"));

        room.findViewById(R.id.tv_menu).performClick();
        Screens.waitFor(room::isFinishing);
        assertFalse(RetrofitUtils.getInstance().create().queryChatRoomByType("5").toBlocking().first().getData()
                .stream().anyMatch(r -> r.getId() == roomId));
    }

    @Test
    public void aRoomThatIsGoneSaysSo() {
        Screens.signIn("小绿", "13906010003");
        imLogin("13906010003");
        openRoom(987654321L);
        Screens.waitFor(() -> "进入聊天室失败：chatroom not exist".equals(Screens.lastToast()));
    }
}
