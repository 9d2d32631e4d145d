/*
 * Exercises the drift-bottle screens against the local server, signing in several users in turn.
 * In the main test one user throws a bottle and another fishes it and replies. The second user
 * then finds the bottle in MyBottleActivity, with a link to a chat with the thrower. The other
 * tests check three things: the sea sound follows the screen-off and screen-on broadcasts, a
 * second fishing click is refused, and the sound stays off once the screen is left or destroyed.
 * setUp gives every media source a 1000 ms duration with no preparation delay, so the player can
 * play.
 */
package com.valbeto.module_circle;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valbeto.Screens;
import com.valbeto.module_circle.view.MyBottleActivity;
import com.valbeto.module_circle.view.SeaBottleActivity;
import com.valbeto.module_lib.conversation.SingleConversationActivity;
import com.valbeto.module_lib.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.valbeto.module_circle.CircleChatRoomTest.click;
import static com.valbeto.module_circle.CircleChatRoomTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleBottleTest {

    @Before
    public void setUp() {
        Screens.startServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static SeaBottleActivity sea() {
        return Robolectric.buildActivity(SeaBottleActivity.class).setup().get();
    }

    /**
     * Returns the first view in the newest dialog whose text matches; it throws if none does.
     */
    private static View dialogView(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void aThrownBottleIsFishedRepliedToAndListedWithAChat() {
        String thrower = Screens.signIn("海风", "13906050001").getUsername();
        // Stores the city the bottle is thrown from; the fished bottle's dialog later shows it
        // after "来自".
        SharePreferenceUtil.saveUser(Collections.<String, Object>singletonMap("currentCity", "北京市"));
        SeaBottleActivity sea = sea();
        click(sea.findViewById(R.id.iv_lost_one));
        Dialog throwing = ShadowDialog.getLatestDialog();
        ((EditText) throwing.findViewById(R.id.et_content)).setText("大海你好");
        dialogView("扔出去").performClick();
        // Waits for the throw dialog to close before another user is signed in.
        Screens.waitFor(() -> !throwing.isShowing());

        // Signing in again replaces the stored user, so the same server now sees a different user
        // doing the fishing.
        Screens.signIn("渔夫", "13906050002");
        SeaBottleActivity fisher = sea();
        click(fisher.findViewById(R.id.iv_get_one));
        // The net is visible while fishing, and it is checked again below to be gone once the
        // bottle's dialog is up.
        assertEquals(View.VISIBLE, fisher.findViewById(R.id.iv_net).getVisibility());
        // The loading dialog shows first; the fished bottle's dialog follows it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("大海你好"));
        List<String> shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains("海风"));
        assertTrue(shown.stream().anyMatch(t -> t.endsWith("|  来自  北京市")));
        assertEquals(View.GONE, fisher.findViewById(R.id.iv_net).getVisibility());
        Dialog fished = ShadowDialog.getLatestDialog();
        ((EditText) fished.findViewById(R.id.et_content)).setText("你好，海风");
        dialogView("回复").performClick();
        Screens.waitFor(() -> !fished.isShowing());

        click(fisher.findViewById(R.id.iv_my_bottle));
        // Opens the screen that the click started, as the system would.
        MyBottleActivity mine = Screens.open(Screens.nextStarted());
        View list = mine.findViewById(R.id.rl_bottle);
        Screens.waitFor(() -> texts(list).contains("漂流瓶消息：大海你好"));
        assertTrue(texts(list).contains("海风"));
        list.findViewById(R.id.tv_observe).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals(SingleConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the thrower's username, as returned by signIn.
        assertEquals(thrower, chat.getStringExtra("username"));
        // A refresh that fails leaves no rows shown.
        Screens.signIn("空手", "13906050006");
        Screens.pullToRefresh((View) list.getParent());
        Screens.waitFor(() -> "捞不着，气不气！".equals(Screens.lastToast()));
        assertEquals(0, ((RecyclerView) list).getChildCount());
    }

    @Test
    public void theSeaSoundsWhileTheScreenIsOn() {
        Screens.signIn("听海", "13906050003");
        SeaBottleActivity sea = sea();
        // mediaPlayer is read by reflection so the test can check whether it is playing.
        MediaPlayer player = ReflectionHelpers.getField(sea, "mediaPlayer");
        assertTrue(player.isPlaying());
        // Sent through the activity so its receiver gets it; the sound must stop on screen off and
        // resume on screen on.
        sea.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Screens.waitFor(() -> !player.isPlaying());
        sea.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Screens.waitFor(player::isPlaying);
        sea.findViewById(R.id.iv_close).performClick();
        assertTrue(sea.isFinishing());
    }

    @Test
    public void fishingTwiceAtOnceAndNoFishedBottleAreToldApart() {
        Screens.signIn("急性子", "13906050004");
        SeaBottleActivity sea = sea();
        click(sea.findViewById(R.id.iv_get_one));
        // The second click comes while the first fishing is still running, so it only produces the
        // toast.
        click(sea.findViewById(R.id.iv_get_one));
        assertEquals("不要重复点击", Screens.lastToast());
        Screens.signIn("新来的", "13906050005");
        // A fresh user with no bottles who opens MyBottleActivity gets the "nothing fished" toast.
        Robolectric.buildActivity(MyBottleActivity.class).setup();
        Screens.waitFor(() -> "捞不着，气不气！".equals(Screens.lastToast()));
    }

    @Test
    public void theSeaStaysSilentWhenTheScreenTurnsOnAfterItIsLeftOrClosed() {
        ActivityController<SeaBottleActivity> sea = Robolectric.buildActivity(SeaBottleActivity.class).setup();
        MediaPlayer player = ReflectionHelpers.getField(sea.get(), "mediaPlayer");
        // Under ASSERT, any call the player's current state forbids fails the test, so both
        // screen-on broadcasts below check what the screen does with the player.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        sea.pause().stop();
        // The screen is stopped, so this broadcast must not start the sound again.
        Screens.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        // After destroy, the next broadcast passes only if nothing makes a forbidden call on the
        // player.
        sea.destroy();
        Screens.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
