// Stand-in for the JMessage IM SDK that talks to the server stand-in (the app's "server_url" string resource).
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.callback.GetConversationListCallback;
import cn.jpush.im.android.api.model.ImHttp;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;

public class JMessageClient {
    private JMessageClient() {
    }

    public static void init(Context context) {
        ImHttp.init(context);
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo info, BasicCallback cb) {
        ImHttp.register(userName, password, info, cb);
    }

    public static void login(String userName, String password, BasicCallback cb) {
        ImHttp.login(userName, password, cb);
    }

    public static void logout() {
        ImHttp.logout();
    }

    public static void updateUserAvatar(File avatar, BasicCallback cb) {
        ImHttp.updateAvatar(avatar, cb);
    }

    public static UserInfo getMyInfo() {
        return ImHttp.myInfo();
    }

    public static void getConversationList(GetConversationListCallback cb) {
        ImHttp.conversations(cb);
    }

    public static void sendMessage(Message msg) {
        ImHttp.send(msg);
    }
}
