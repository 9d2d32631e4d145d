/*
 * Drives the user tab and the screens it opens against the test server that UserScreens starts
 * before each test. Each test first signs a user in through Screens.signIn. showUserTab hosts a
 * fresh UserFragment on its own, while eachEntryOpensItsScreen reaches the tab through
 * MainActivity's user button. Values written with SharePreferenceUtil.saveUser set up state for
 * the tab, such as a cached fans count that differs from what the server later sends.
 */
package com.valbeto.module_user;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.valbeto.Screens;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_user.view.GameCompareEditActivity;
import com.valbeto.module_user.view.GamePermissionApplyActivity;
import com.valbeto.module_user.view.UserFragment;
import com.valbeto.module_user.view.UserMineInformationActivity;
import com.valbeto.module_user.view.UserPictureWallActivity;
import com.valbeto.module_user.view.UserPostListActivity;
import com.valbeto.module_user.view.UserScoreMarketActivity;
import com.valbeto.module_user.view.UserSettingActivity;
import com.valbeto.tantan.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest extends UserScreens {

    /**
     * The fragment is hosted in a bare FragmentActivity, with no MainActivity around it. commitNow
     * runs the transaction at once rather than posting it, so getView has a view to return as soon
     * as this method ends.
     */
    static View showUserTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment fragment = new UserFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void showsTheCachedProfileThenTheServerCounters() {
        String id = Screens.signIn("阿福", "13990010001").getId();
        SharePreferenceUtil.saveUser(Collections.singletonMap("fans", "99"));
        // The expected count comes straight from queryUserScore, so the test does not depend on
        // the number the server holds for a new user.
        String fans = RetrofitUtils.getInstance().create().queryUserScore(id).toBlocking().first().getData().get(0).getFans();
        View tab = showUserTab();
        assertEquals("阿福", text(tab, R.id.tv_username));
        assertEquals("99", text(tab, R.id.tv_fans));
        Screens.waitFor(() -> fans.equals(text(tab, R.id.tv_fans)));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Screens.signIn("阿贵", "13990010002");
        SharePreferenceUtil.saveUser(Collections.singletonMap("school", "北京大学"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();
        // The click on rb_user posts its fragment change to the main looper. Idling runs that
        // change before the loop looks for the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last UserFragment that is visible. If none is visible, tab stays
            // null and the first click below throws a NullPointerException.
            tab = fragment instanceof UserFragment && fragment.isVisible() ? fragment.getView() : tab;
        }
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i]. Any
        // new entry needs both arrays extended at the same index.
        int[] entries = {R.id.iv_setting, R.id.tv_my_post, R.id.tv_my_circle, R.id.tv_my_shop, R.id.rl_user};
        Class<?>[] screens = {UserSettingActivity.class, UserPostListActivity.class, UserPictureWallActivity.class,
                UserScoreMarketActivity.class, UserMineInformationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Screens.nextStarted().getComponent().getClassName());
        }
        // The loop above only read each started intent. rl_user is clicked again so that this time
        // the profile screen is really opened and its content checked.
        tab.findViewById(R.id.rl_user).performClick();
        UserMineInformationActivity mine = Screens.open(Screens.nextStarted());
        assertEquals("阿贵", text(mine.getWindow().getDecorView(), R.id.tv_username));
        assertTrue(text(mine.getWindow().getDecorView(), R.id.tv_infor).contains("北京大学"));
    }

    @Test
    public void theIdVerificationLeavesTheGameEntryPending() {
        Screens.signIn("阿强", "13990010003");
        View tab = showUserTab();
        // The game entry can only be clicked once it has a listener, so the test waits for one
        // before clicking.
        Screens.waitFor(() -> tab.findViewById(R.id.tv_my_game).hasOnClickListeners());
        tab.findViewById(R.id.tv_my_game).performClick();
        GamePermissionApplyActivity apply = Screens.open(Screens.nextStarted());
        apply.findViewById(R.id.tv_next).performClick();
        GameCompareEditActivity edit = Screens.open(Screens.nextStarted());
        // With both fields empty, the submit must stop at the toast and must not open a dialog.
        edit.findViewById(R.id.tv_next).performClick();
        Screens.waitFor(() -> "身份证号码还没有输入哦！".equals(Screens.lastToast()));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) edit.findViewById(R.id.et_count)).setText("110101200001011234");
        ((EditText) edit.findViewById(R.id.et_username)).setText("张强");
        // Two pictures are picked, one for each cover slot, before the second submit.
        pick(edit, R.id.iv_cover_1);
        pick(edit, R.id.iv_cover_2);
        edit.findViewById(R.id.tv_next).performClick();
        Screens.waitFor(() -> "提交成功".equals(Screens.lastToast()) && edit.isFinishing());

        // A second, freshly hosted tab is used so that the game entry's state is read again after
        // the submit. The entry now reports that review is pending instead of opening the apply
        // screen.
        View again = showUserTab();
        Screens.waitFor(() -> again.findViewById(R.id.tv_my_game).hasOnClickListeners());
        again.findViewById(R.id.tv_my_game).performClick();
        Screens.waitFor(() -> "正在审核中...".equals(Screens.lastToast()));
    }
}
