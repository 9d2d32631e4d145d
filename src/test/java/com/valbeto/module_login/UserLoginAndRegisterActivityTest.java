/*
 * Tests the QQ branch of the login screen. qqLogin writes an openid, nickname and picture into the
 * Tencent account store, or nothing to model a cancelled sign-in. It then builds the screen and
 * taps the QQ button. A known user is saved and sent to the invite screen, an unknown one goes on
 * to the phone step, and a cancel and the WeChat button each give their own toast.
 */
package com.valbeto.module_login;

import android.content.Context;

import com.valbeto.Screens;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_login.view.LoginUserTelActivity;
import com.valbeto.module_login.view.UserLoginAndRegisterActivity;
import com.valbeto.tantan.QRCodePermitActivity;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserLoginAndRegisterActivityTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    public static ActivityController<UserLoginAndRegisterActivity> qqLogin(String openid) {
        // With no openid the store is left empty, and the tap ends in the cancel toast.
        if (openid != null) {
            Context context = Screens.app();
            Tencent.account(context).edit().putString("openid", openid).putString("nickname", "QQ昵称")
                    .putString("figureurl", "http://qq/a.png").apply();
        }
        // Returns the controller so a test can take the screen down and check its static instance
        // afterwards.
        ActivityController<UserLoginAndRegisterActivity> login = Robolectric.buildActivity(UserLoginAndRegisterActivity.class).setup();
        login.get().findViewById(R.id.ll_qq).performClick();
        return login;
    }

    @Test
    public void aKnownQQUserIsSavedAndSentToTheInvite() {
        Screens.signIn("小琴", "13945600001");
        // The openid is "qq-" followed by the number the user signed in with.
        ActivityController<UserLoginAndRegisterActivity> login = qqLogin("qq-13945600001");
        assertEquals(QRCodePermitActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        RegistrationStepsTest.toast("登录成功");
        assertEquals("北京市·北京市", SharePreferenceUtil.getUser("city", "String"));
        assertEquals("qq-13945600001", SharePreferenceUtil.getUser("qq_id", "String"));
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();
        // After destroy, the screen's static instance is null again.
        assertNull(UserLoginAndRegisterActivity.getInstance());
    }

    @Test
    public void anUnknownQQUserGoesOnToThePhone() {
        qqLogin("qq-new-4560");
        assertEquals(LoginUserTelActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // For a new user, the QQ nickname is saved for the later registration steps.
        assertEquals("QQ昵称", SharePreferenceUtil.getUser("nickname", "String"));
    }

    @Test
    public void cancelledQQAndMissingWeChatAreToldApart() {
        UserLoginAndRegisterActivity login = qqLogin(null).get();
        RegistrationStepsTest.toast("授权取消");
        // The other sign-in button gives a different toast from the cancelled QQ sign-in.
        login.findViewById(R.id.ll_wx).performClick();
        RegistrationStepsTest.toast("您还未安装微信客户端");
    }
}
