// Stand-in for the JMessage IM SDK that talks to the server stand-in: friends are the users one follows.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.ImHttp;

public class ContactManager {
    private ContactManager() {
    }

    public static void getFriendList(GetUserInfoListCallback cb) {
        ImHttp.friends(cb);
    }
}
