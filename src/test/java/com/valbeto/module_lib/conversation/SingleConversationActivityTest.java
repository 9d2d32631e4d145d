/*
 * Robolectric tests of the one-to-one chat screen, opened with the other user's username and
 * nickname as intent extras. Each test signs in the receiving user and then the sending user,
 * calling MessageTabTest.im for each with its phone number, so the later sign-in sends. One test
 * follows a message from sending through the receiver's message tab to a reply; the other checks
 * that an empty message is refused.
 */
package com.valbeto.module_lib.conversation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_lib.R;
import com.valbeto.module_message.MessageTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SingleConversationActivityTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /**
     * Builds and sets up the chat activity with the extras it reads: the other user's username and
     * the nickname shown as its title.
     */
    private static SingleConversationActivity chat(String username, String nickname) {
        return Robolectric.buildActivity(SingleConversationActivity.class, new Intent(Screens.app(), SingleConversationActivity.class)
                .putExtra("username", username).putExtra("nickname", nickname)).setup().get();
    }

    @Test
    public void aSentMessageReachesTheOtherUser() {
        Screens.signIn("小美", "13980000021");
        MessageTabTest.im("13980000021", false);
        Screens.signIn("小强", "13980000020");
        MessageTabTest.im("13980000020", true);

        SingleConversationActivity chat = chat("13980000021", "小美");
        assertEquals("小美", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        chat.mMsgInput.setText("周末一起打球吗");
        chat.mBtnSend.performClick();
        // After sending, the list holds one row and the input is cleared.
        Screens.waitFor(() -> chat.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("", chat.mMsgInput.getText().toString());
        assertEquals("周末一起打球吗", MessageTabTest.row(chat.mRecyclerView, 0, R.id.tv_msg));

        // 小强 logs out and 小美 signs in by QQ on the same device: her message tab lists the
        // conversation, a row opens the chat with the message, and her reply goes out as hers.
        MessageTabTest.switchUser("13980000021");
        RecyclerView conversations = MessageTabTest.messageTab().findViewById(R.id.ry_msg_list);
        Screens.waitFor(() -> conversations.getAdapter().getItemCount() == 1);
        assertEquals("小强", MessageTabTest.row(conversations, 0, R.id.tv_username));
        assertEquals("周末一起打球吗", MessageTabTest.row(conversations, 0, R.id.tv_msg));
        // Tapping the conversation row starts a chat with the sender; Screens.nextStarted returns
        // that intent and Screens.open builds the activity from it.
        conversations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent open = Screens.nextStarted();
        assertEquals("13980000020", open.getStringExtra("username"));
        SingleConversationActivity other = Screens.open(open);
        assertEquals("小强", ((TextView) other.findViewById(R.id.tv_title)).getText().toString());
        Screens.waitFor(() -> other.mRecyclerView.getAdapter().getItemCount() == 1);
        // The received message is shown with the sender's name.
        assertEquals("小强", MessageTabTest.row(other.mRecyclerView, 0, R.id.tv_username));
        assertEquals("周末一起打球吗", MessageTabTest.row(other.mRecyclerView, 0, R.id.tv_msg));
        other.mMsgInput.setText("好啊");
        other.mBtnSend.performClick();
        Screens.waitFor(() -> other.mRecyclerView.getAdapter().getItemCount() == 2);
        // The reply is the second row and is attributed to 小美, the user now signed in.
        assertEquals("小美", MessageTabTest.row(other.mRecyclerView, 1, R.id.tv_username));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        Screens.signIn("小丽", "13980000031");
        MessageTabTest.im("13980000031", false);
        Screens.signIn("小军", "13980000030");
        MessageTabTest.im("13980000030", true);
        SingleConversationActivity chat = chat("13980000031", "小丽");
        // Sending with nothing typed only shows a toast: the failure text followed by the error's
        // message, and no row is added.
        chat.mBtnSend.performClick();
        Screens.waitFor(() -> Screens.lastToast() != null);
        assertEquals("发送失败message is empty", Screens.lastToast());
        assertEquals(0, chat.mRecyclerView.getAdapter().getItemCount());
    }
}
