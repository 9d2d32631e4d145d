// Stand-in for the JMessage IM SDK that talks to the server stand-in: delivers messages, oldest first (0 = success).
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.Message;

import java.util.List;

public abstract class GetMessagesCallback {
    public GetMessagesCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, List<Message> list);
}
