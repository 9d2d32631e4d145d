package com.valbeto;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yuyh.library.imgsel.ui.ISListActivity;
import com.valbeto.module_lib.api.Api;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.tantan.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.im.android.api.JMessageClient;
import mango.MangoServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the server stand-in at the address of the app's setting, a
 * device with the app's permissions and a location, and a way to wait for the app's answers.
 */
public class Screens {
    private static MangoServer server;

    public static synchronized void startServer() {
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            server = MangoServer.start(Uri.parse(context.getString(R.string.server_url)).getPort());
        }
        // Each test starts on a fresh device: the IM client's session would outlive the test's application.
        JMessageClient.logout();
        // ARouter starts once per JVM and keeps the first test's application; routes must start
        // screens from this test's one. ButterKnife ignores clicks until the main looper runs again
        // after one; a test that ends right after a click would leave them off for the next test.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app());
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants the permissions the app asks for and puts the device in the given city. */
    public static void device(double latitude, double longitude, String city) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setAddressLine(0, city);
        ShadowCityGeocoder.found = Collections.singletonList(address);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts and returns its intent. */
    public static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen of the intent, as the system would. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers a user on the server stand-in (as the registration screen does) and stores the
     * login the way the app does after it, invite done.
     */
    public static UserGson signIn(String nickname, String tel) {
        Map<String, String> user = new HashMap<>();
        user.put("nickname", nickname);
        user.put("username", tel);
        user.put("city", "北京市·北京市");
        user.put("sex", "1");
        user.put("school", "北京大学");
        user.put("major", "计算机");
        user.put("birth", "2000年01月01日");
        user.put("signature", "你好");
        user.put("qq_id", "qq-" + tel);
        user.put("longitude", "116.31");
        user.put("latitude", "39.99");
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("user_json", RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(user)));
        UserGson gson = RetrofitUtils.getInstance().create().thirdUserRegister(parts, new ArrayList<>())
                .toBlocking().first().getData().get(0);
        Map<String, Object> saved = new HashMap<>();
        saved.put(UserConfig.id, gson.getId());
        saved.put(UserConfig.username, gson.getUsername());
        saved.put(UserConfig.nickname, gson.getNickname());
        saved.put(UserConfig.sex, gson.getSex());
        saved.put("tel", tel);
        saved.put(UserConfig.login, true);
        saved.put(UserConfig.isInvite, true);
        SharePreferenceUtil.saveUser(saved);
        return gson;
    }

    /** Pulls a refresh layout down by a finger from its middle, far enough to refresh. */
    public static void pullToRefresh(View layout) {
        drag(layout, 1);
    }

    /** Pulls a refresh layout up by a finger from its middle, far enough to load more. */
    public static void pullToLoadMore(View layout) {
        drag(layout, -1);
    }

    private static void drag(View layout, int direction) {
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        float step = 20 * layout.getResources().getDisplayMetrics().density * direction;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + i * 16, action, x, y + step * Math.min(i, 11), 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts a small PNG of each name into the Pictures folder, waits for the caller to open the
     * image picker, picks the files there (confirming when it selects several) and hands the
     * picker's result back to the caller. Returns the files' paths.
     */
    public static List<String> pickImages(Activity caller, String... names) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(dir, name);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            paths.add(file.getAbsolutePath());
        }
        final ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (request[0] = shadowOf(caller).getNextStartedActivityForResult()) != null);
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, request[0].intent).setup().get();
        View page = picker.getWindow().getDecorView();
        for (String path : paths) {
            ArrayList<View> rows = new ArrayList<>();
            page.findViewsWithText(rows, path, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            rows.get(0).performClick();
        }
        if (!picker.isFinishing()) {
            ArrayList<View> confirm = new ArrayList<>();
            page.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
            confirm.get(0).performClick();
        }
        shadowOf(caller).receiveResult(request[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return paths;
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the steps with the app's API call of that name failing as without a network (the other
     * calls reach the server), and waits until the screen has the failure.
     */
    public static void offline(String call, Runnable steps) {
        RetrofitUtils retrofit = RetrofitUtils.getInstance();
        Api api = retrofit.create();
        AtomicBoolean failed = new AtomicBoolean();
        ReflectionHelpers.setField(retrofit, "api", Proxy.newProxyInstance(Api.class.getClassLoader(), new Class<?>[]{Api.class},
                (proxy, method, args) -> !method.getName().equals(call) ? method.invoke(api, args)
                        : Observable.error(new IOException("offline")).doAfterTerminate(() -> failed.set(true))));
        try {
            steps.run();
            waitFor(failed::get);
        } finally {
            ReflectionHelpers.setField(retrofit, "api", api);
        }
    }
}
