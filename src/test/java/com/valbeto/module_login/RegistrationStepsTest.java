/*
 * Tests each registration screen in turn: the phone code, province and city, sex and birth date,
 * and school and major. Each test opens one step's activity, fills it in, and checks the next
 * activity started and the values saved through SharePreferenceUtil. The static helpers here are
 * also used by the other login tests. Pickers opened for a result are built from the captured
 * intent, and their answer is handed back with receiveResult.
 */
package com.valbeto.module_login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_login.view.LoginUserAvatarActivity;
import com.valbeto.module_login.view.LoginUserCityActivity;
import com.valbeto.module_login.view.LoginUserSchoolActivity;
import com.valbeto.module_login.view.LoginUserSexActivity;
import com.valbeto.module_login.view.LoginUserTelActivity;
import com.valbeto.module_login.view.UserLoginAndRegisterActivity;
import com.valbeto.tantan.QRCodePermitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationStepsTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() brings the activity to resumed, so its views exist and are laid out before a
        // test uses them.
        return Robolectric.buildActivity(type).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void toast(String text) {
        // Compares in this order so a null last toast does not throw while waiting.
        Screens.waitFor(() -> text.equals(Screens.lastToast()));
    }

    static String started() {
        // Class name of the intent Screens.nextStarted returns, for checking which step opens
        // next.
        return Screens.nextStarted().getComponent().getClassName();
    }

    /** Clicks the row showing the text, returns what the list screen answered. */
    static Intent choose(Activity list, int listId, String text) {
        RecyclerView rv = list.findViewById(listId);
        // Only rows attached as children are searched, so the wanted row must already be laid out
        // on screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView item = rv.getChildAt(i).findViewById(R.id.tv_item);
            if (text.equals(item.getText().toString())) {
                item.performClick();
                // Choosing a row must finish the list screen; its result intent is what the caller
                // feeds back.
                assertTrue(list.isFinishing());
                return shadowOf(list).getResultIntent();
            }
        }
        // Reached when no attached row shows the text.
        throw new AssertionError("no row " + text);
    }

    /** Asks for a code on the phone screen and reads it from the text the server sends. */
    static LoginUserTelActivity phone(String tel) throws Exception {
        LoginUserTelActivity screen = open(LoginUserTelActivity.class);
        type(screen, R.id.et_tel, tel);
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The server prints the code on standard output; output is captured only while the code is
        // sent and is restored in finally, even if the toast never comes.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            click(screen, R.id.tv_send_code);
            toast("验证码已发送");
        } finally {
            System.setOut(out);
        }
        // Takes the digits after the number and the fixed text, e.g. "13945600002: 您的验证码是1234"
        // gives group 1 = "1234".
        Matcher code = Pattern.compile(tel + ": 您的验证码是(\\d+)").matcher(sms.toString("UTF-8"));
        assertTrue(code.find());
        // Logging in with the code field still empty must first be refused with an error toast.
        click(screen, R.id.tv_login);
        toast("验证码错误");
        type(screen, R.id.et_code, code.group(1));
        click(screen, R.id.tv_login);
        return screen;
    }

    @Test
    public void aNewNumberGoesOnToTheCity() throws Exception {
        phone("13945600002");
        assertEquals(LoginUserCityActivity.class.getName(), started());
        // A number the server does not know is saved locally and leads on to the city step.
        assertEquals("13945600002", SharePreferenceUtil.getUser("tel", "String"));
    }

    @Test
    public void aKnownNumberLogsIn() throws Exception {
        Screens.signIn("小林", "13945600003");
        open(UserLoginAndRegisterActivity.class);
        LoginUserTelActivity screen = phone("13945600003");
        assertEquals(QRCodePermitActivity.class.getName(), started());
        // The known account's city comes from the server into local storage.
        assertEquals("北京市·北京市", SharePreferenceUtil.getUser("city", "String"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void provinceAndCityArePickedSearchedAndSaved() {
        LoginUserCityActivity city = open(LoginUserCityActivity.class);
        click(city, R.id.tv_province);
        Intent request = Screens.nextStarted();
        // The province list is opened with type 1.
        assertEquals(1, request.getIntExtra("type", 0));
        Intent answer = choose(Screens.open(request), R.id.cp_city_recyclerview, "广东省");
        // The answer is handed back with result code 10, and the city answer below uses 20.
        shadowOf(city).receiveResult(request, 10, answer);

        click(city, R.id.tv_city);
        request = Screens.nextStarted();
        Activity cities = Screens.open(request);
        View bar = cities.findViewById(R.id.cp_side_index_bar);
        // y = height × 18.5 / 26 is the middle of the nineteenth of 26 equal bands of the index
        // bar; the overlay must then show S.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 26, 0));
        assertEquals("S", ((TextView) cities.findViewById(R.id.cp_overlay)).getText().toString());
        type(cities, R.id.et_search, "深");
        click(cities, R.id.tv_search);
        // Searching by one character narrows the list to a single row before it is chosen.
        Screens.waitFor(() -> ((RecyclerView) cities.findViewById(R.id.cp_city_recyclerview)).getChildCount() == 1);
        shadowOf(city).receiveResult(request, 20, choose(cities, R.id.cp_city_recyclerview, "深圳市"));

        click(city, R.id.tv_login);
        assertEquals(LoginUserSexActivity.class.getName(), started());
        // Province and city are saved joined by "·".
        assertEquals("广东省·深圳市", SharePreferenceUtil.getUser("city", "String"));
    }

    @Test
    public void sexAndBirthAreSaved() {
        LoginUserSexActivity sex = open(LoginUserSexActivity.class);
        click(sex, R.id.tv_login);
        // Continuing with no sex chosen is refused.
        toast("请选择性别");
        click(sex, R.id.iv_female);
        click(sex, R.id.tv_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: 4 is May, shown as 05.
        picker.updateDate(2001, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "2001年05月06日".equals(((TextView) sex.findViewById(R.id.tv_birth)).getText().toString()));
        click(sex, R.id.tv_login);
        assertEquals(LoginUserSchoolActivity.class.getName(), started());
        // Choosing female is saved as "0", while the avatar test stores "1".
        assertEquals("0", SharePreferenceUtil.getUser("sex", "String"));
        assertEquals("2001年05月06日", SharePreferenceUtil.getUser("birth", "String"));
    }

    @Test
    public void schoolComesFromTheListAndMajorIsSaved() {
        LoginUserSchoolActivity school = open(LoginUserSchoolActivity.class);
        click(school, R.id.tv_login);
        toast("请选择学校");
        click(school, R.id.tv_school);
        Intent request = Screens.nextStarted();
        Activity list = Screens.open(request);
        Intent answer = choose(list, R.id.ry_city, "复旦大学");
        // The school list answers with result code 0, and the row's extra carries the school id 4.
        assertEquals(0, shadowOf(list).getResultCode());
        assertEquals(4, answer.getIntExtra("id", 0));
        shadowOf(school).receiveResult(request, 0, answer);
        type(school, R.id.et_major, "数学");
        click(school, R.id.tv_login);
        assertEquals(LoginUserAvatarActivity.class.getName(), started());
        assertEquals("复旦大学", SharePreferenceUtil.getUser("school", "String"));
        assertEquals("数学", SharePreferenceUtil.getUser("major", "String"));
    }
}
