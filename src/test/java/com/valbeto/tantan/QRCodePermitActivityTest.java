package com.valbeto.tantan;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.valbeto.Screens;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_login.RegistrationStepsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QRCodePermitActivityTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void theInviterIsSubmittedAndTheMainScreenOpens() {
        Screens.signIn("邀请人", "13945600011");
        Screens.signIn("新人", "13945600012");
        SharePreferenceUtil.saveUser(Collections.singletonMap("isInvite", false));
        QRCodePermitActivity invite = Robolectric.buildActivity(QRCodePermitActivity.class).setup().get();
        invite.findViewById(R.id.tv_submit).performClick();
        RegistrationStepsTest.toast("请输入邀请人");
        ((EditText) invite.findViewById(R.id.et_invite)).setText("13945600011");
        invite.findViewById(R.id.tv_submit).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(true, SharePreferenceUtil.getUser("isInvite", "boolean"));
        assertTrue(RetrofitUtils.getInstance().create().userLoginByUserName("13945600012").toBlocking().first().getData().get(0).getIsInvite());
    }

    @Test
    public void testShowsTheAdThenTheMainScreen() {
        com.valbeto.tantan.Test test = Robolectric.buildActivity(com.valbeto.tantan.Test.class).setup().get();
        RelativeLayout ad = test.findViewById(R.id.rl_ad);
        Screens.waitFor(() -> ad.getChildCount() == 1);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(test.isFinishing());
    }
}
