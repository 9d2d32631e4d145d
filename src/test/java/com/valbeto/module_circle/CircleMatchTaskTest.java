/*
 * Tests the random-match screen and the task screen against the server. The match button's text
 * changes while matching and again on success or failure, and the stranger's panel is shown on
 * success; with no user signed in, the match ends by offering a retry. The task test waits for the
 * seven sign-in slots and both task lists, counts signed slots by their visible cover, and signs
 * in twice to see the second attempt refused.
 */
package com.valbeto.module_circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_circle.view.UserMatchActivity;
import com.valbeto.module_circle.view.UserTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleMatchTaskTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void matchShowsAStrangerAfterTheWave() {
        // Both users are created through signIn before matching, so another user exists for the
        // match to find.
        Screens.signIn("阿杰", "13906020001");
        Screens.signIn("阿美", "13906020002");
        UserMatchActivity match = Robolectric.buildActivity(UserMatchActivity.class).setup().get();
        TextView begin = match.findViewById(R.id.tv_begin);
        begin.performClick();
        assertEquals("匹配中...", begin.getText().toString());
        Screens.waitFor(() -> "匹配成功".equals(begin.getText().toString()));
        assertEquals(View.VISIBLE, match.findViewById(R.id.ll_user).getVisibility());
        assertTrue(((TextView) match.findViewById(R.id.tv_username)).getText().length() > 0);
        match.findViewById(R.id.iv_close).performClick();
        assertTrue(match.isFinishing());
    }

    @Test
    public void matchWithoutAKnownUserOffersARetry() {
        // No signIn in this test, so the button ends on the retry text and a toast reports no
        // match.
        UserMatchActivity match = Robolectric.buildActivity(UserMatchActivity.class).setup().get();
        TextView begin = match.findViewById(R.id.tv_begin);
        begin.performClick();
        Screens.waitFor(() -> "点击重试".equals(begin.getText().toString()));
        assertEquals("没有匹配的用户", Screens.lastToast());
    }

    /**
     * A slot counts as signed when its rl_cover is visible; with seven slots and one sign-in, the
     * count goes from 0 to 1.
     */
    private static int signedSlots(RecyclerView slots) {
        int signed = 0;
        for (int i = 0; i < slots.getChildCount(); i++) {
            signed += slots.getChildAt(i).findViewById(R.id.rl_cover).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return signed;
    }

    @Test
    public void tasksListMissionsAndTheDailySignIn() {
        Screens.signIn("阿强", "13906020003");
        UserTaskActivity task = Robolectric.buildActivity(UserTaskActivity.class).setup().get();
        RecyclerView slots = task.findViewById(R.id.ry_score);
        RecyclerView fresh = task.findViewById(R.id.ry_new_task);
        RecyclerView daily = task.findViewById(R.id.ry_daily_task);
        Screens.waitFor(() -> slots.getChildCount() == 7 && fresh.getChildCount() > 0 && daily.getChildCount() > 0);
        // The second visible text of the new-task list begins with "+".
        assertTrue(CircleChatRoomTest.texts(fresh).get(1).startsWith("+"));
        assertEquals(0, signedSlots(slots));
        CircleChatRoomTest.click(task.findViewById(R.id.tv_sign));
        Screens.waitFor(() -> signedSlots(slots) == 1);
        assertTrue(Screens.lastToast().startsWith("签到成功"));
        assertEquals(7, slots.getChildCount());
        // A second tap must not sign again; it only shows its own toast.
        CircleChatRoomTest.click(task.findViewById(R.id.tv_sign));
        Screens.waitFor(() -> "已签到".equals(Screens.lastToast()));
    }
}
