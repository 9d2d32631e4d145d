package com.valbeto.module_user;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valbeto.Screens;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.RxPartMapUtils;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the user tab's tests share: the server, and a few ways to look at and feed the screens.
 */
public abstract class UserScreens {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /** Lets ButterKnife's click debouncing enable clicks again before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The views under root whose text contains the given text. */
    static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Clicks the view that opens the picker and picks one picture there. */
    static void pick(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.pickImages(screen, "picture" + id + ".png");
    }

    /** Posts as the user, as the post screens do. */
    static void post(String userId, String content, String topicId, List<MultipartBody.Part> pictures) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RxPartMapUtils.toRequestBodyOfText(userId));
        map.put("content", RxPartMapUtils.toRequestBodyOfText(Base64.encodeToString(content.getBytes(), Base64.NO_WRAP)));
        map.put("topicId", RxPartMapUtils.toRequestBodyOfText(topicId));
        RetrofitUtils.getInstance().create().submitUserPostByUserId(map, pictures).toBlocking().first();
    }
}
