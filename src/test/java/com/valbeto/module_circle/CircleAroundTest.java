/*
 * Checks the card stack of AroundByUsersActivity: like moves forward one card, dislike moves back
 * one, and neither goes past either end. After each click the test reads the top card's text.
 */
package com.valbeto.module_circle;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_circle.view.AroundByUsersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CircleAroundTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /**
     * Takes the last child of the RecyclerView as the top card, after letting the looper apply the
     * clicks.
     */
    private static String top(AroundByUsersActivity screen) {
        Screens.waitFor(() -> true);
        RecyclerView stack = screen.findViewById(R.id.ry_user);
        return ((TextView) stack.getChildAt(stack.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void likeAndDislikeMoveThroughTheCards() {
        AroundByUsersActivity screen = Robolectric.buildActivity(AroundByUsersActivity.class).setup().get();
        // Each card shows its index as text, starting at "0".
        assertEquals("0", top(screen));
        CircleChatRoomTest.click(screen.findViewById(R.id.tv_like));
        CircleChatRoomTest.click(screen.findViewById(R.id.tv_like));
        assertEquals("2", top(screen));
        CircleChatRoomTest.click(screen.findViewById(R.id.tv_dislike));
        assertEquals("1", top(screen));
        // Before the first card the stack stays on it.
        CircleChatRoomTest.click(screen.findViewById(R.id.tv_dislike));
        // Two dislikes from "1": the first reaches "0" and the second stays there.
        CircleChatRoomTest.click(screen.findViewById(R.id.tv_dislike));
        assertEquals("0", top(screen));
        CircleChatRoomTest.click(screen.findViewById(R.id.tv_like));
        assertEquals("1", top(screen));
        // Past the last card the stack stays on it, and one dislike goes back one.
        for (int i = 0; i < 16; i++) {
            CircleChatRoomTest.click(screen.findViewById(R.id.tv_like));
        }
        // From "1", sixteen likes would reach "17", but the stack stops at "14", which marks "14"
        // as the last card.
        assertEquals("14", top(screen));
        CircleChatRoomTest.click(screen.findViewById(R.id.tv_dislike));
        assertEquals("13", top(screen));
    }
}
