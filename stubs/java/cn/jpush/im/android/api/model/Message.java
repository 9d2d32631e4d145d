// Stand-in for the JMessage IM SDK that talks to the server stand-in: a text message.
package cn.jpush.im.android.api.model;

import cn.jpush.im.api.BasicCallback;

public class Message {
    private final UserInfo fromUser;
    private final String text;
    final Conversation conversation;
    volatile long createTime;
    volatile BasicCallback onSendComplete;

    Message(UserInfo fromUser, String text, long createTime, Conversation conversation) {
        this.fromUser = fromUser;
        this.text = text;
        this.createTime = createTime;
        this.conversation = conversation;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }
}
