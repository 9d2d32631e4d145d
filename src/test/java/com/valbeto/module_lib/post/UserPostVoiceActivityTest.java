/*
 * Drives the voice-post screen under Robolectric: each test signs in a fresh user, opens the
 * activity and waits for the first prompt. The tests cover switching prompts, recording, playback,
 * choosing a topic and publishing, and what happens when the screen is left while recording. The
 * media player shadow gives every source a 7000 ms length. Each tap first drains the main looper,
 * and time passes only through explicit idleFor calls.
 */
package com.valbeto.module_lib.post;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.post.voice.VoiceMusicFragment;
import com.valbeto.module_lib.post.voice.VoiceSelfControlFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPostVoiceActivityTest {
    /**
     * Static, so every instance of the test class shares the count; it is incremented before each
     * sign-in so each test signs in with a different number, e.g. the first gets 13955301.
     */
    private static int users;
    /**
     * Server id of the signed-in user, later used to fetch that user's posts and find the
     * published one.
     */
    private String me;
    /**
     * Kept so a test can drive the activity through pause, stop and destroy itself.
     */
    private ActivityController<UserPostVoiceActivity> screen;
    private UserPostVoiceActivity activity;

    @Before
    public void setUp() {
        Screens.startServer();
        me = Screens.signIn("小唱", "1395530" + ++users).getId();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // MediaInfo(duration, preparation delay): every source lasts 7000 ms and prepares with no
        // delay, which matches the 7 s take played back below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7000, 0));
        // Players throw on a call their state forbids, as on a device.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // setup() takes the activity through create, start and resume before any test touches it.
        screen = Robolectric.buildActivity(UserPostVoiceActivity.class).setup();
        activity = screen.get();
        // The prompt loads asynchronously; the tests assume it is on screen once the title has
        // text.
        Screens.waitFor(() -> VoiceMusicFragment.getInstance().tvTitle.length() > 0);
    }

    /** ButterKnife takes one click per frame: each click runs after the looper. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private void record(int seconds) {
        click(R.id.iv_record);
        // The looper clock advances half a second less than the nominal length, e.g. record(7)
        // idles 6500 ms between the two taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 - 500));
        click(R.id.iv_record);
    }

    @Test
    public void promptsSwitchWithTheMode() {
        // The author line of a prompt is shown with a leading "--".
        assertTrue(VoiceMusicFragment.getInstance().tvAuthor.getText().toString().startsWith("--"));
        String shown = VoiceMusicFragment.getInstance().tvTitle.getText().toString();
        click(R.id.iv_change);
        // Captures the title before the tap and waits until a different one replaces it.
        Screens.waitFor(() -> !shown.equals(VoiceMusicFragment.getInstance().tvTitle.getText().toString()));
        ViewPager pager = activity.findViewById(R.id.vp_voice);
        // As a swipe ends (the smooth scroll of a title tap needs drawing).
        pager.setCurrentItem(1, false);
        click(R.id.iv_change);
        // On the second page the same button fills the lyric view of the self-control fragment.
        Screens.waitFor(() -> VoiceSelfControlFragment.getInstance().tvLyric.length() > 0);
    }

    @Test
    public void aShortTakeIsDroppedALongOneIsPublishedWithItsTopic() throws Exception {
        // 换一个 stands above the bottom panel, before a take and after one.
        Screens.waitFor(() -> !activity.findViewById(R.id.iv_change).isLayoutRequested());
        assertTrue(activity.findViewById(R.id.iv_change).getBottom() <= activity.findViewById(R.id.rl_voice).getTop());
        // A 4-second take is dropped: the submit panel stays hidden and the timer goes back to
        // 00:00.
        record(4);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_submit).getVisibility());
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        // A 7-second take is kept: the submit panel appears with its length.
        record(7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_submit).getVisibility());
        assertEquals("00:07", ((TextView) activity.findViewById(R.id.tv_time_submit)).getText().toString());
        // The prompt and 换一个 stay in place below the title bar.
        Screens.waitFor(() -> !activity.findViewById(R.id.vp_voice).isLayoutRequested());
        assertTrue(activity.findViewById(R.id.vp_voice).getHeight() > 0);
        assertTrue(activity.findViewById(R.id.iv_change).getTop() > activity.findViewById(R.id.mg_title).getBottom());
        assertTrue(activity.findViewById(R.id.iv_change).getBottom() <= activity.findViewById(R.id.rl_submit).getTop());
        // The recorder is a shadow: the take's file is written here.
        Field name = UserPostVoiceActivity.class.getDeclaredField("mFileName");
        name.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream(new File((String) name.get(activity)))) {
            // The six bytes are the AMR file header, so the path exists and holds content when
            // playback opens it.
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        click(R.id.rl_listener);
        // The take (7 s) plays to its end, then a tap plays it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Players throw on calls their state forbids, so these taps make the test fail if replay
        // after completion calls the player in a forbidden state.
        click(R.id.rl_listener);
        click(R.id.rl_listener);

        click(R.id.tv_upload);
        // Uploading with no topic chosen is refused with a toast.
        Screens.waitFor(() -> "你还没有选择话题哦！".equals(Screens.lastToast()));

        click(R.id.tv_topic);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The topic screen is built from the exact intent the voice screen started for a result,
        // so its answer can be routed back.
        Activity topics = Robolectric.buildActivity(UserPostTopicActivity.class, request.intent).setup().get();
        // The user's own topics (none) are in before the search, which then fills the first row.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        EditText search = topics.findViewById(R.id.et_search);
        search.setText("食堂");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = topics.findViewById(R.id.ry_topic);
        // Waits until the search result fills the first row with a text view before tapping it.
        Screens.waitFor(() -> Posts.row(list, 0) instanceof TextView);
        Posts.row(list, 0).performClick();
        assertTrue(topics.isFinishing());
        Intent result = shadowOf(topics).getResultIntent();
        assertEquals("11", result.getStringExtra("topicId"));
        // Feeds the topic screen's result code and data back to the voice screen as the answer to
        // its request.
        shadowOf(activity).receiveResult(request.intent, shadowOf(topics).getResultCode(), result);
        // The chosen topic is shown with a "# " prefix, while the stored post keeps the bare name.
        assertEquals("# 食堂美食", ((TextView) activity.findViewById(R.id.tv_topic)).getText().toString());

        click(R.id.tv_upload);
        Screens.waitFor(() -> "发布成功".equals(Screens.lastToast()));
        assertTrue(activity.isFinishing());
        UserPostGson post = Posts.mine(me).get(0);
        // The published post has type 3, and its duration is the same text the timer showed.
        assertEquals(3, post.getPostType());
        assertEquals("00:07", post.getDuration());
        assertEquals("食堂美食", post.getPostTopic());
    }

    @Test
    public void leavingTheScreenWhileRecordingEndsTheTake() throws Exception {
        click(R.id.iv_record);
        // The private recorder is read before teardown so its state can still be checked after the
        // activity is destroyed.
        Field field = UserPostVoiceActivity.class.getDeclaredField("mRecorder");
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(activity);
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        TextView time = activity.findViewById(R.id.tv_time);
        String shown = time.getText().toString();
        // Three seconds of looper time with no change to the label show that no timer is still
        // ticking after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, time.getText().toString());
    }
}
