/*
 * Tests the screen listing the signed-in user's posts. Posts are created through UserScreens.post
 * and the video endpoint, then the activity is opened and its adapter's data is read through
 * posts. The first test covers a ten-row first page, load more, a failed load more and a failed
 * refresh, the video row and the picture viewer. The second covers a user with no posts.
 */
package com.valbeto.module_user;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valbeto.Screens;
import com.valbeto.module_lib.entity.UserPostEntity;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.RxPartMapUtils;
import com.valbeto.module_user.view.UserPostListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.JzvdStd;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPostListActivityTest extends UserScreens {

    /**
     * rows returns List<?>. The cast holds only while the adapter's data is UserPostEntity, and a
     * wrong element type would fail only when an element is read.
     */
    @SuppressWarnings("unchecked")
    private static List<UserPostEntity> posts(RecyclerView list) {
        return (List<UserPostEntity>) rows(list);
    }

    /**
     * scrollToPosition only asks for a layout, so the method waits until a holder for that
     * position exists before callers read it.
     */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
    }

    @Test
    public void listsMyPostsPageByPageWithPicturesAndVideo() {
        String id = Screens.signIn("阿明", "13990040001").getId();
        // Eleven posts are made: nine text posts, then a video, then a picture post last. Newest
        // first, the first page of ten leaves the oldest text post for load more.
        for (int i = 1; i <= 9; i++) {
            post(id, "第" + i + "条", "11", new ArrayList<>());
        }
        Map<String, RequestBody> video = new HashMap<>();
        video.put("userId", RxPartMapUtils.toRequestBodyOfText(id));
        // The content is passed as it stands, without the Base64 step that post applies.
        video.put("content", RxPartMapUtils.toRequestBodyOfText("6KeG6aKR"));
        video.put("videoUrl", RxPartMapUtils.toRequestBodyOfText("http://127.0.0.1:1/v.mp4"));
        RetrofitUtils.getInstance().create().submitUserVideoPostByUserId(video).toBlocking().first();
        post(id, "图片", "11", Collections.singletonList(MultipartBody.Part.createFormData(
                "picture[]", "post.png", RequestBody.create(MediaType.parse("image/*"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}))));

        UserPostListActivity screen = Robolectric.buildActivity(UserPostListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.ry_post);
        Screens.waitFor(() -> posts(list).size() == 10);
        // The picture post is the newest and sits at 0 with item type 1. The video sits at 1 with
        // item type 2.
        assertEquals(1, posts(list).get(0).getItemType());
        assertEquals(2, posts(list).get(1).getItemType());

        View refresh = screen.findViewById(R.id.smlHome);
        // Scrolling to row 9, the last row of the first page, brings the list to its end so that a
        // load more can be pulled.
        scrollTo(list, 9);
        // A load more that fails ends and leaves its page to the next one; a refresh that fails
        // drops the rows with their data.
        Screens.offline("queryUserPostByPage", () -> Screens.pullToLoadMore(refresh));
        // A retry after the failed load more brings the count to 11, so the failed page was not
        // skipped.
        Screens.pullToLoadMore(refresh);
        Screens.waitFor(() -> posts(list).size() == 11);
        scrollTo(list, 0);
        Screens.offline("queryUserPostByPage", () -> Screens.pullToRefresh(refresh));
        Screens.waitFor(() -> list.getChildCount() == 0);
        Screens.pullToRefresh(refresh);
        Screens.waitFor(() -> posts(list).size() == 10);

        scrollTo(list, 1);
        JzvdStd player = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vd_video);
        assertTrue(player.jzDataSource.containsTheUrl("http://127.0.0.1:1/v.mp4"));
        scrollTo(list, 0);
        // Row 0 is the picture post, and its single picture opens a dialog whose counter reads
        // 1/1.
        RecyclerView pictures = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ry_picture);
        pictures.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing() && shown(viewer.getWindow().getDecorView(), "1/1").size() == 1);
    }

    @Test
    public void aUserWithoutPostsIsTold() {
        // A newly signed-in user has no posts, so the list is expected to show the no-data text
        // once.
        Screens.signIn("阿空", "13990040002");
        UserPostListActivity screen = Robolectric.buildActivity(UserPostListActivity.class).setup().get();
        Screens.waitFor(() -> shown(screen.getWindow().getDecorView(), "木有数据了哦！").size() == 1);
    }
}
