/*
 * Robolectric tests that drive the chat-room screens against the server started before each test:
 * listing and filtering rooms by type, creating a room with a picture, exchanging messages in a
 * room and deleting it, and entering a room id that does not exist. The static helpers here are
 * reused by other test classes in the package: texts flattens the visible text of a view tree,
 * click taps a view and then calls Screens.waitFor, imLogin registers and logs a user into the
 * JMessage IM client, and createRoom posts a room straight to the API and returns its id. Each
 * test first signs in through Screens, and the tests that use messaging then call imLogin for the
 * same phone number.
 */
package com.valbeto.module_circle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valbeto.Screens;
import com.valbeto.module_circle.view.AddNewChatRoomByUserActivity;
import com.valbeto.module_circle.view.ChatRoomsActivity;
import com.valbeto.module_lib.gson.ChatRoomDesGson;
import com.valbeto.module_lib.gson.ChatRoomGson;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.conversation.GroupConversationActivity;
import com.valbeto.module_lib.http.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetMessagesCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
        // Only each TextView's own visibility is checked; a visible one is taken whole. The tree
        // is walked depth-first in child order, so a row holding a name and a count yields [name,
        // count].
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the view and lets the main looper run, as a user's next tap would. */
    static void click(View view) {
        view.performClick();
        // An always-true condition ends the wait on its first check; the call is kept for the
        // looper pass described above.
        Screens.waitFor(() -> true);
    }

    /** Registers the user with the IM service (as the avatar step does) and logs in. */
    static void imLogin(String tel) {
        // Holds -1 until the login callback stores its code, so the wait below ends only when
        // login returns 0.
        int[] result = {-1};
        // The password is the phone number. Login is chained inside the register callback and
        // ignores register's code, so a number that is already registered still logs in.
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
        // A failed login stores a non-zero code, which never satisfies this wait.
        Screens.waitFor(() -> result[0] == 0);
    }

    static long createRoom(String owner, String name) {
        // The JSON is built by concatenation, so owner and name must not contain quotes or
        // backslashes. Type and code are fixed, and roomsAreListedFilteredAndOpened finds such a
        // room under cb_chat but not under cb_love.
        String json = "{\"type\":\"闲聊\",\"code\":\"3\",\"ownerUsername\":\"" + owner + "\",\"pictureUrl\":\"\",\"name\":\"" + name + "\"}";
        // The response's msg field carries the new room id as text, which is parsed to a long.
        // toBlocking().first() blocks until the RxJava Observable emits its first response.
        return Long.valueOf(RetrofitUtils.getInstance().create().submitChatRoomByUser(json).toBlocking().first().getMsg());
    }

    private static GroupConversationActivity openRoom(long roomId) {
        // Runs the full setup lifecycle with the room id as a long extra under "roomId", the key
        // and type the room list's click is also checked for.
        return Robolectric.buildActivity(GroupConversationActivity.class, new Intent().putExtra("roomId", roomId)).setup().get();
    }

    @Test
    public void roomsAreListedFilteredAndOpened() {
        Screens.signIn("小黄", "13906010004");
        // The nanoTime suffix keeps the name unique across runs against the same server, so
        // contains(name) can only match this room.
        String name = "闲聊房" + System.nanoTime();
        long roomId = createRoom("13906010004", name);
        ActivityController<ChatRoomsActivity> screen = Robolectric.buildActivity(ChatRoomsActivity.class).create();
        ChatRoomsActivity rooms = screen.get();
        RecyclerView list = rooms.findViewById(R.id.ry_chatroom);
        // The observer is registered before start and resume, so no notification from the initial
        // loads is missed in the count.
        int[] notified = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0]++;
            }
        });
        screen.start().postCreate(null).resume().visible();
        // The screen loads all rooms twice at start (on resume and by the pull indicator), each load
        // notifying twice; a type is chosen once both are in, as a user's tap would come.
        Screens.waitFor(() -> notified[0] >= 4);
        Screens.waitFor(() -> texts(list).contains(name));
        click(rooms.findViewById(R.id.cb_love));
        // Switching to the other type leaves a single placeholder text in the list and reports the
        // empty result in a toast.
        Screens.waitFor(() -> "获取聊天室列表失败当前目录没有聊天室哦！".equals(Screens.lastToast()));
        Screens.waitFor(() -> texts(list).equals(Collections.singletonList("当前类型没有聊天室哦！")));
        click(rooms.findViewById(R.id.cb_chat));
        Screens.waitFor(() -> texts(list).contains(name));
        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText returns the row's name TextView; its parent is the view whose click
        // opens the room.
        list.findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals(GroupConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The started conversation must carry exactly the id createRoom returned.
        assertEquals(roomId, chat.getLongExtra("roomId", 0));
        rooms.findViewById(R.id.tv_add_room).performClick();
        assertEquals(AddNewChatRoomByUserActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNewRoomGetsItsPictureUploadedAndOpens() throws Exception {
        Screens.signIn("小紫", "13906010005");
        AddNewChatRoomByUserActivity add = Robolectric.buildActivity(AddNewChatRoomByUserActivity.class).setup().get();
        TextView type = add.findViewById(R.id.tv_choose_type);
        // Submit checks name, then type, then picture, with a separate toast for each one missing,
        // so filling them in one at a time walks through every message.
        click(add.findViewById(R.id.tv_submit));
        assertEquals("你还没有填写名字哦！", Screens.lastToast());
        String name = "音乐房" + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_room_name)).setText(name);
        click(add.findViewById(R.id.tv_submit));
        assertEquals("你还没有选择类型哦！", Screens.lastToast());
        click(type);
        ArrayList<View> items = new ArrayList<>();
        // The type picker is a dialog, so its option is searched for by text in the latest
        // dialog's window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(items, "音乐", View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        assertEquals("音乐", type.getText().toString());
        click(add.findViewById(R.id.tv_submit));
        assertEquals("你还没有选择聊天室标识哦！", Screens.lastToast());
        click(add.findViewById(R.id.iv_add_picture));
        Screens.pickImages(add, "room.png");
        // Takes the intent that launched the picker, so the next nextStarted returns the
        // conversation that submit opens.
        Screens.nextStarted(); // the picker
        click(add.findViewById(R.id.tv_submit));
        Intent room = Screens.nextStarted();
        assertEquals(GroupConversationActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("聊天室创建成功！", Screens.lastToast());
        assertTrue(add.isFinishing());
        // Finds the new room among the rooms queried with "1" by the id in the conversation
        // intent; get() throws if it is not there.
        ChatRoomGson made = RetrofitUtils.getInstance().create().queryChatRoomByType("1").toBlocking().first().getData()
                .stream().filter(r -> r.getId() == room.getLongExtra("roomId", 0)).findFirst().get();
        assertEquals(name, made.getName());
        // The description field is JSON whose avatar is the uploaded picture URL. It must lie
        // under server_url + "mango-room-tag/" + the room name and answer HTTP 200.
        String picture = new Gson().fromJson(made.getDescription(), ChatRoomDesGson.class).getAvatar();
        assertTrue(picture.startsWith(add.getString(R.string.server_url) + "mango-room-tag/" + name));
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(picture).build()).execute().code());
    }

    @Test
    public void theRoomShowsItsMessagesSendsOneAndIsDeleted() {
        Screens.signIn("小红", "13906010001");
        imLogin("13906010001");
        // The first user creates the room and sends into it before the second user signs in, so
        // the second user must see a message sent by someone else.
        long roomId = createRoom("13906010001", "夜聊");
        Message hello = Conversation.createChatRoomConversation(roomId).createSendTextMessage("有人吗");
        JMessageClient.sendMessage(hello);
        // The second signIn and imLogin switch both the app user and the IM user.
        Screens.signIn("小蓝", "13906010002");
        imLogin("13906010002");

        GroupConversationActivity room = openRoom(roomId);
        View list = room.findViewById(R.id.message_detail_recycle_list);
        Screens.waitFor(() -> texts(list).contains("有人吗"));
        ((EditText) room.findViewById(R.id.et_message_input)).setText("我在");
        click(room.findViewById(R.id.btn_message_send));
        Screens.waitFor(() -> texts(list).contains("我在"));
        // The sender's nickname is shown alongside the sent message.
        assertTrue(texts(list).contains("小蓝"));
        List<String> stored = new ArrayList<>();
        // Reads the room's stored messages through the IM client, so the send must have reached
        // the service and not only the list on screen.
        Conversation.createChatRoomConversation(roomId).getMessages(new GetMessagesCallback() {
            @Override
            public void gotResult(int code, String msg, List<Message> messages) {
                for (Message m : messages) {
                    stored.add(m.getText());
                }
            }
        });
        Screens.waitFor(() -> stored.contains("我在"));

        // The menu action must finish the screen, after which the room id may not appear in the
        // query result.
        room.findViewById(R.id.tv_menu).performClick();
        Screens.waitFor(room::isFinishing);
        assertFalse(RetrofitUtils.getInstance().create().queryChatRoomByType("5").toBlocking().first().getData()
                .stream().anyMatch(r -> r.getId() == roomId));
    }

    @Test
    public void aRoomThatIsGoneSaysSo() {
        Screens.signIn("小绿", "13906010003");
        imLogin("13906010003");
        // An id that no room has; the expected toast is the fixed prefix followed by the IM
        // service's error text.
        openRoom(987654321L);
        Screens.waitFor(() -> "进入聊天室失败：chatroom not exist".equals(Screens.lastToast()));
    }
}
