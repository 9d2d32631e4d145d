package com.valbeto.tantan;

import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.valbeto.Screens;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_login.view.UserLoginAndRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void locatesShowsTheAdAndOpensTheLoginScreen() {
        Screens.device(39.99, 116.31, "北京市");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RelativeLayout ad = splash.findViewById(R.id.ad);
        Screens.waitFor(() -> ad.getChildCount() == 1);
        Screens.waitFor(() -> !"".equals(SharePreferenceUtil.getUser("currentSchool", "String")));
        assertEquals("北京市", SharePreferenceUtil.getUser("currentCity", "String"));
        assertEquals("39.99", SharePreferenceUtil.getUser("latitude", "String"));
        assertEquals("3", SharePreferenceUtil.getUser("card_count", "String"));
        assertEquals("北京大学", SharePreferenceUtil.getUser("currentSchool", "String"));
        Intent next = Screens.nextStarted();
        assertEquals(UserLoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void comingBackToTheSplashLeadsOnOnce() {
        Screens.device(39.99, 116.31, "北京市");
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().restart().start().resume();
        assertEquals(UserLoginAndRegisterActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void aFailedSchoolSearchStoresNothing() {
        Robolectric.buildActivity(SplashActivity.class).setup().get().onPoiSearched(null, 1804);
        assertEquals("", SharePreferenceUtil.getUser("currentSchool", "String"));
    }

    @Test
    public void aCityWithoutSchoolsStoresTheFallback() {
        Screens.device(22.54, 114.06, "无名市");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.waitFor(() -> !"".equals(SharePreferenceUtil.getUser("currentSchool", "String")));
        assertEquals("附近没有学校", SharePreferenceUtil.getUser("currentSchool", "String"));
    }

    @Test
    public void theCardsComeBackADayAfterTheyRanOut() {
        Map<String, Object> cards = new HashMap<>();
        cards.put("card_time", System.currentTimeMillis() - 3600 * 1000L);
        SharePreferenceUtil.saveUser(cards);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("0", SharePreferenceUtil.getUser("card_count", "String"));

        cards.put("card_time", System.currentTimeMillis() - 25 * 3600 * 1000L);
        SharePreferenceUtil.saveUser(cards);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("3", SharePreferenceUtil.getUser("card_count", "String"));
    }

    @Test
    public void aSignedInUserReportsThePosition() {
        String id = Screens.signIn("小明", "13800000001").getId();
        Screens.device(39.99, 116.31, "北京市");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.waitFor(() -> "北京市".equals(RetrofitUtils.getInstance().create().queryUserScore(id).toBlocking().first().getData().get(0).getCity()));
    }

    @Test
    public void refusedPermissionsCloseTheSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        splash.onRequestPermissionsResult(10000, splash.getPermissions(), new int[]{-1, -1, -1, -1, -1});
        Screens.waitFor(() -> "请同意APP申请权限".equals(Screens.lastToast()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoggedInUserGoesToTheInviteOrMainScreen() {
        Screens.device(39.99, 116.31, "北京市");
        Map<String, Object> login = new HashMap<>();
        login.put("login", true);
        SharePreferenceUtil.saveUser(login);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(QRCodePermitActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        login.put("isInvite", true);
        SharePreferenceUtil.saveUser(login);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
