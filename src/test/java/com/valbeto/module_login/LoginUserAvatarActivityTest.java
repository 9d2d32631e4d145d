/*
 * Tests the last registration step, the avatar screen. The avatar helper stores the answers from
 * the earlier steps, opens the screen, picks a picture and taps the login button. The tests check
 * that a full registration reaches the invite screen, that a missing picture is refused, and that
 * a number already registered on the IM service is refused. Opening and clicking reuse the helpers
 * of the step tests.
 */
package com.valbeto.module_login;

import android.widget.EditText;

import com.valbeto.Screens;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_login.view.LoginUserAvatarActivity;
import com.valbeto.module_login.view.LoginUserSexActivity;
import com.valbeto.tantan.QRCodePermitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import static com.valbeto.module_login.RegistrationStepsTest.click;
import static com.valbeto.module_login.RegistrationStepsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginUserAvatarActivityTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /** The earlier steps' answers, then the avatar screen with a picked picture. */
    static LoginUserAvatarActivity avatar(String tel) {
        // Fills in the values the earlier screens would have saved, so this screen can be tested
        // alone.
        Map<String, Object> steps = new HashMap<>();
        steps.put("tel", tel);
        steps.put("nickname", "小新");
        steps.put("city", "广东省·深圳市");
        steps.put("sex", "1");
        steps.put("birth", "2001年05月06日");
        steps.put("school", "深圳大学");
        steps.put("major", "数学");
        SharePreferenceUtil.saveUser(steps);
        LoginUserAvatarActivity screen = open(LoginUserAvatarActivity.class);
        // The nickname field is prefilled from the saved answers.
        assertEquals("小新", ((EditText) screen.findViewById(R.id.et_nickname)).getText().toString());
        click(screen, R.id.iv_avatar);
        Screens.pickImages(screen, "avatar-" + tel + ".png");
        // Consumes the picker's started intent, so the next started() call sees the screen opened
        // after login.
        Screens.nextStarted(); // the picker
        click(screen, R.id.tv_login);
        return screen;
    }

    @Test
    public void registersOnTheIMAndTheServerThenOpensTheInvite() {
        // Opened first, so the test can check that registering also finishes an earlier step's
        // screen.
        LoginUserSexActivity step = open(LoginUserSexActivity.class);
        LoginUserAvatarActivity screen = avatar("13945600021");
        assertEquals(QRCodePermitActivity.class.getName(), RegistrationStepsTest.started());
        assertTrue(screen.isFinishing() && step.isFinishing());
        assertEquals(true, SharePreferenceUtil.getUser("login", "boolean"));
        // Reads the account back from the server to check it holds the school and an uploaded
        // avatar URL.
        UserGson user = RetrofitUtils.getInstance().create().userLoginByUserName("13945600021").toBlocking().first().getData().get(0);
        assertEquals(user.getId(), SharePreferenceUtil.getUser("id", "String"));
        assertEquals("深圳大学", user.getSchool());
        assertTrue(user.getAvatar().startsWith("http"));
        assertEquals(user.getAvatar(), SharePreferenceUtil.getUser("avatar", "String"));
    }

    @Test
    public void noPictureAsksForOne() {
        // With no picture picked, the login tap only shows a toast.
        click(open(LoginUserAvatarActivity.class), R.id.tv_login);
        RegistrationStepsTest.toast("请选择头像");
    }

    @Test
    public void aNumberTakenOnTheIMIsRefused() {
        // An array so the callback can set the flag; it is set on any result code, since the test
        // only needs the register call to have finished.
        boolean[] taken = new boolean[1];
        JMessageClient.register("13945600022", "x", null, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                taken[0] = true;
            }
        });
        Screens.waitFor(() -> taken[0]);
        avatar("13945600022");
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        Screens.waitFor(() -> String.valueOf(Screens.lastToast()).startsWith("注册失败，"));
    }
}
