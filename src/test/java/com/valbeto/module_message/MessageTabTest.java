package com.valbeto.module_message;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbeto.Screens;
import com.valbeto.module_lib.conversation.SingleConversationActivity;
import com.valbeto.module_lib.entity.UserStateListBean;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_login.UserLoginAndRegisterActivityTest;
import com.valbeto.module_message.view.UserFriendsActivity;
import com.valbeto.module_message.view.UserObserveActivity;
import com.valbeto.tantan.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /** Registers the user with the IM service (password = tel, as the registration screen does), and logs in. */
    public static void im(String tel, boolean login) {
        final int[] code = {-1};
        BasicCallback done = new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code[0] = responseCode;
            }
        };
        JMessageClient.register(tel, tel, null, done);
        Screens.waitFor(() -> code[0] != -1);
        if (login) {
            code[0] = -1;
            JMessageClient.login(tel, tel, done);
            Screens.waitFor(() -> code[0] == 0);
        }
    }

    /** The message tab, as the main screen shows it. */
    public static View messageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.valbeto.tantan.R.id.rb_message).performClick();
        Screens.waitFor(() -> main.findViewById(R.id.ry_msg_list).isShown());
        return main.findViewById(R.id.ry_msg_list).getRootView();
    }

    /** The text of a view in the row at that position, once the row is there. */
    public static String row(RecyclerView list, int position, int id) {
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void follow(String uid, String pid) {
        RetrofitUtils.getInstance().create().observeUserByUid(uid, pid).toBlocking().first();
    }

    /**
     * The device's user logs out from the main screen (as 退出登录 does), then the user of that phone
     * signs in by QQ and is sent on to the invite screen.
     */
    public static void switchUser(String tel) {
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.app().sendBroadcast(new Intent("exit_app"));
        shadowOf(Looper.getMainLooper()).idle();
        UserLoginAndRegisterActivityTest.qqLogin("qq-" + tel);
        Screens.nextStarted();
    }

    private static RecyclerView friends() {
        messageTab().findViewById(R.id.iv_user_friends).performClick();
        UserFriendsActivity friends = Screens.open(Screens.nextStarted());
        return friends.findViewById(R.id.ry_friends);
    }

    @Test
    public void friendsShowTheirOnlineStateAndOpenTheChat() throws Exception {
        String online = Screens.signIn("小红", "13980000001").getId();
        im("13980000001", true);
        String offline = Screens.signIn("小刚", "13980000002").getId();
        im("13980000002", false);
        String unknown = Screens.signIn("小李", "13980000003").getId();
        String other = Screens.signIn("小东", "13980000004").getId();
        im("13980000004", false);
        follow(other, offline);
        follow(other, unknown);
        String me = Screens.signIn("小明", "13980000000").getId();
        im("13980000000", true);
        follow(me, online);
        follow(me, offline);
        follow(me, unknown);

        // 小明 logs out and 小东 signs in by QQ on the same device: the main screen logs him in to
        // the IM client, and the friends are his own.
        switchUser("13980000004");
        RecyclerView others = friends();
        Screens.waitFor(() -> others.getAdapter().getItemCount() == 2);
        assertEquals("小刚", row(others, 0, R.id.tv_username));
        assertEquals("小李", row(others, 1, R.id.tv_username));

        // 小明 signs in again by QQ.
        switchUser("13980000000");
        RecyclerView list = friends();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("小红", row(list, 0, R.id.tv_username));
        assertEquals("你好", row(list, 0, R.id.tv_msg));
        Screens.waitFor(() -> !row(list, 2, R.id.tv_online).isEmpty() && !row(list, 1, R.id.tv_online).isEmpty()
                && !row(list, 0, R.id.tv_online).isEmpty());
        assertEquals("[在线]", row(list, 0, R.id.tv_online));
        assertEquals("[离线]", row(list, 1, R.id.tv_online));
        assertEquals("[未知]", row(list, 2, R.id.tv_online));
        // The batch check asks about several users at once.
        UserStateListBean states = RetrofitUtils.getInstance().create().isFriendsStateList(new String[]{"13980000001", "13980000002"}).execute().body();
        assertEquals("13980000001", states.get(0).username);
        assertTrue(states.get(0).online);
        assertFalse(states.get(1).online);

        // 小红's row is bound to 小刚 and back to her, as a quick scroll does, and 小刚's state
        // comes in while the server holds hers back: it is not written into her row.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(first, 1);
        Thread.sleep(500);
        synchronized (ReflectionHelpers.getStaticField(Screens.class, "server")) {
            list.getAdapter().bindViewHolder(first, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[在线]", ((TextView) first.itemView.findViewById(R.id.tv_online)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals(SingleConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13980000001", chat.getStringExtra("username"));
        assertEquals("小红", chat.getStringExtra("nickname"));
    }

    @Test
    public void friendsNeedTheImLogin() {
        Screens.signIn("小周", "13980000009");
        JMessageClient.logout();
        Robolectric.buildActivity(UserFriendsActivity.class).setup();
        Screens.waitFor(() -> Screens.lastToast() != null);
        assertEquals("获取好友列表失败user not logged in", Screens.lastToast());
    }

    @Test
    public void followsAndFansListAndRefresh() {
        String followed = Screens.signIn("小华", "13980000011").getId();
        String fan = Screens.signIn("小林", "13980000012").getId();
        String me = Screens.signIn("小王", "13980000010").getId();
        follow(me, followed);
        follow(fan, me);
        View tab = messageTab();

        tab.findViewById(R.id.iv_observe).performClick();
        Intent follows = Screens.nextStarted();
        assertEquals("1", follows.getStringExtra("type"));
        UserObserveActivity observe = Screens.open(follows);
        RecyclerView list = observe.findViewById(R.id.ry_observe);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("小华", row(list, 0, R.id.tv_username));
        assertEquals("关注", ((TextView) observe.findViewById(R.id.tv_title)).getText().toString());

        tab.findViewById(R.id.iv_fans).performClick();
        Intent fansIntent = Screens.nextStarted();
        assertEquals("0", fansIntent.getStringExtra("type"));
        UserObserveActivity fans = Screens.open(fansIntent);
        RecyclerView fansList = fans.findViewById(R.id.ry_observe);
        Screens.waitFor(() -> fansList.getAdapter().getItemCount() == 1);
        assertEquals("小林", row(fansList, 0, R.id.tv_username));
        follow(followed, me);
        SmartRefreshLayout refresh = fans.findViewById(R.id.sml_observe);
        Screens.pullToRefresh(refresh);
        Screens.waitFor(() -> fansList.getAdapter().getItemCount() == 2);
        assertEquals("小华", row(fansList, 0, R.id.tv_username));

        // A refresh that fails drops the rows with their data and ends, so the next one runs.
        Screens.offline("queryUserObserve", () -> Screens.pullToRefresh(refresh));
        Screens.waitFor(() -> fansList.getChildCount() == 0);
        Screens.pullToRefresh(refresh);
        Screens.waitFor(() -> fansList.getAdapter().getItemCount() == 2);
    }
}
