/*
 * Tests the circle tab of the main screen. Each test signs in a new user, stores a current school
 * in preferences, builds MainActivity and taps the circle tab button. One test checks the school
 * label and the hot topics against the server's own list, and checks that the first banner opens a
 * web page under the server's Mango path. The other taps each entry in turn, checks which screen
 * it starts, and checks that the search icon starts nothing.
 */
package com.valbeto.module_circle;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_circle.view.AroundByUsersActivity;
import com.valbeto.module_circle.view.ChatRoomsActivity;
import com.valbeto.module_circle.view.FindLoverActivity;
import com.valbeto.module_circle.view.InviteUserPlayGameActivity;
import com.valbeto.module_circle.view.SeaBottleActivity;
import com.valbeto.module_circle.view.UserMatchActivity;
import com.valbeto.module_circle.view.UserTaskActivity;
import com.valbeto.module_lib.base.BaseWebviewActivity;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.tantan.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleTabTest {
    /**
     * Static, so it keeps growing across the tests of this class and each setUp signs in a
     * different number: "1390604000" + 1 gives 13906040001, then 13906040002.
     */
    private static int users;
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.startServer();
        Screens.signIn("圈圈", "1390604000" + ++users);
        // Saved before MainActivity is built; the tab's location label is expected to show this
        // value.
        SharePreferenceUtil.saveUser(Collections.<String, Object>singletonMap("currentSchool", "北京大学"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleChatRoomTest.click(main.findViewById(com.valbeto.tantan.R.id.rb_circle));
    }

    @Test
    public void showsBannersHotTopicsAndTheSchoolAndABannerOpensItsPage() {
        assertEquals("北京大学", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        // The first hot topic is fetched straight from the API, so the check doesn't depend on
        // fixed server data.
        String hot = RetrofitUtils.getInstance().create().queryHotTopic().toBlocking().first().getData().get(0).getTopicName();
        View topics = main.findViewById(R.id.ry_hot_topic);
        Screens.waitFor(() -> CircleChatRoomTest.texts(topics).contains(hot));
        // Banner pages live in the MZBannerView's inner ViewPager, which has no children until the
        // banner data arrives.
        ViewPager banners = ((com.zhouwei.mzbanner.MZBannerView<?>) main.findViewById(R.id.mzBanner)).getViewPager();
        Screens.waitFor(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        Intent page = Screens.nextStarted();
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url.startsWith(main.getString(R.string.server_url) + "Mango/"));
        // Screens.open builds the started web screen, whose WebView must load exactly the URL
        // passed in the extra.
        BaseWebviewActivity web = Screens.open(page);
        assertEquals(url, shadowOf((WebView) web.findViewById(com.valbeto.module_lib.R.id.wb_content)).getLastLoadedUrl());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // ids and screens are parallel arrays, so entry i must start screens[i]; for example,
        // tv_snack starts ChatRoomsActivity and ll_shake starts FindLoverActivity.
        int[] ids = {R.id.tv_snack, R.id.tv_game, R.id.tv_shop, R.id.tv_takeout, R.id.rl_match, R.id.rl_boat, R.id.ll_shake};
        Class<?>[] screens = {ChatRoomsActivity.class, AroundByUsersActivity.class, InviteUserPlayGameActivity.class,
                UserTaskActivity.class, UserMatchActivity.class, SeaBottleActivity.class, FindLoverActivity.class};
        for (int i = 0; i < ids.length; i++) {
            CircleChatRoomTest.click(main.findViewById(ids[i]));
            assertEquals(screens[i].getName(), Screens.nextStarted().getComponent().getClassName());
        }
        CircleChatRoomTest.click(main.findViewById(R.id.iv_search));
        // Robolectric's getNextStartedActivity returns null when no start is pending, so the
        // search icon must start no activity.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
    }
}
