// Stand-in for the JMessage IM SDK that talks to the server stand-in: joining and leaving chat rooms.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.ImHttp;
import cn.jpush.im.api.BasicCallback;

public class ChatRoomManager {
    private ChatRoomManager() {
    }

    public static void enterChatRoom(long roomId, BasicCallback cb) {
        ImHttp.room(true, roomId, cb);
    }

    public static void leaveChatRoom(long roomId, BasicCallback cb) {
        ImHttp.room(false, roomId, cb);
    }
}
