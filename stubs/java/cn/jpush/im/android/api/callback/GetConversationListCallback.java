// Stand-in for the JMessage IM SDK that talks to the server stand-in: delivers the conversations (0 = success).
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.Conversation;

import java.util.List;

public abstract class GetConversationListCallback {
    public GetConversationListCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, List<Conversation> list);
}
