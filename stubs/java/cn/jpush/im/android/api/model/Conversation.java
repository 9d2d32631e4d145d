// Stand-in for the JMessage IM SDK that talks to the server stand-in: a one-to-one or chat room conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.GetMessagesCallback;

public class Conversation {
    final boolean chatRoom;
    private final String targetId;
    private final String title;
    private final String latestText;

    Conversation(boolean chatRoom, String targetId, String title, String latestText) {
        this.chatRoom = chatRoom;
        this.targetId = targetId;
        this.title = title;
        this.latestText = latestText;
    }

    public static Conversation createSingleConversation(String username) {
        return new Conversation(false, username, username, "");
    }

    public static Conversation createChatRoomConversation(long roomId) {
        return new Conversation(true, String.valueOf(roomId), String.valueOf(roomId), "");
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getLatestText() {
        return latestText;
    }

    public void getMessages(GetMessagesCallback callback) {
        ImHttp.messages(this, callback);
    }

    public Message createSendTextMessage(String text) {
        return new Message(ImHttp.myInfo(), text, System.currentTimeMillis(), this);
    }
}
