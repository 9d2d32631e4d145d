/*
 * Tests the settings screen on its own. It covers clearing the cache, saving the push, voice and
 * shake switches, the privacy page, the version dialog, the update check and logging out. open
 * builds a new UserSettingActivity each time it is called, so a second call shows what the screen
 * reads back from saved state.
 */
package com.valbeto.module_user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_lib.base.BaseWebviewActivity;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_message.MessageTabTest;
import com.valbeto.module_user.view.UserSettingActivity;
import com.valbeto.tantan.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest extends UserScreens {

    private static UserSettingActivity open() {
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    @Test
    public void clearsTheCacheAndSavesTheSwitches() throws Exception {
        // A 4096-byte file in the app's cache directory makes the cache size text non-empty before
        // clearing. Afterwards the size must read "0.0 KB" and the file must be gone.
        File cached = new File(Screens.app().getCacheDir(), "picture.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        UserSettingActivity setting = open();
        TextView cache = setting.findViewById(R.id.tv_cache);
        assertFalse(cache.getText().toString().isEmpty());
        setting.findViewById(R.id.rl_clean_cache).performClick();
        Screens.waitFor(() -> "清除缓存成功！".equals(Screens.lastToast()));
        assertEquals("0.0 KB", cache.getText().toString());
        assertFalse(cached.exists());

        // Each click turns its switch from off to on, so push and voice are read back as true.
        // Shake is never clicked and stays false.
        setting.findViewById(R.id.swPush).performClick();
        setting.findViewById(R.id.swVoice).performClick();
        assertEquals(true, SharePreferenceUtil.getUser("push", "boolean"));
        assertEquals(true, SharePreferenceUtil.getUser("voice", "boolean"));
        assertEquals(false, SharePreferenceUtil.getUser("shake", "boolean"));
        // A second, new settings screen must show push as checked, read from the saved value.
        assertTrue(((com.valbeto.module_lib.view.SwitchButton) open().findViewById(R.id.swPush)).isChecked());
    }

    @Test
    public void opensThePrivacyPageTheVersionAndTheUpdateCheck() {
        UserSettingActivity setting = open();
        setting.findViewById(R.id.tv_privacy).performClick();
        Intent page = Screens.nextStarted();
        assertEquals(BaseWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The expected address is the server_url string resource followed by the privacy page
        // path.
        assertEquals(setting.getString(R.string.server_url) + "Mango/application/index/view/pages/privacy.html", page.getStringExtra("url"));

        setting.findViewById(R.id.tv_version).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本信息", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());

        // Nothing is asserted about the update check: the test passes as long as the click does
        // not throw.
        setting.findViewById(R.id.tv_check_update).performClick();
    }

    @Test
    public void logoutClosesTheOpenScreensAndClearsTheLogin() {
        Screens.signIn("阿伟", "13990030001");
        MessageTabTest.im("13990030001", false);
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> JMessageClient.getMyInfo() != null);
        assertEquals("13990030001", JMessageClient.getMyInfo().getUserName());
        UserSettingActivity setting = open();
        setting.findViewById(R.id.tv_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // The confirmed logout must finish both this settings screen and the MainActivity opened
        // earlier.
        Screens.waitFor(() -> setting.isFinishing() && other.isFinishing());
        assertEquals(false, SharePreferenceUtil.getUser("login", "boolean"));
        // After logout the saved id must be the empty string and the IM client must have no user.
        assertEquals("", SharePreferenceUtil.getUser("id", "String"));
        assertNull(JMessageClient.getMyInfo());
    }
}
