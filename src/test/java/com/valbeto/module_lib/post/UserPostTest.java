/*
 * Robolectric tests of a user's profile screen and of a post's detail screen: following and then
 * chatting from the profile, the answer when the user is already followed, recovery from failed
 * paging, and what a post row does when liked, expanded, tapped on its picture, played and opened.
 * Each test signs in a fresh author and posts through Posts as that author, usually signs in a
 * second user as viewer, and opens UserDetailActivity with the author's id as the "id" extra.
 * Results are checked on screen and read back through the API. One test swaps the intent's id for
 * "0" between pulls, so requests made after the swap ask about an unknown user.
 */
package com.valbeto.module_lib.post;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.adapter.UserPostCommentAdapter;
import com.valbeto.module_lib.conversation.SingleConversationActivity;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.view.ShowAllSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static com.valbeto.module_lib.post.Posts.API;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPostTest {
    /**
     * Static counter for distinct sign-in numbers across this class's tests, such as "13955001".
     */
    private static int users;
    private UserGson author;

    @Before
    public void setUp() {
        Screens.startServer();
        author = Screens.signIn("小红", "1395500" + ++users);
    }

    /**
     * Waits until row 0 has ll_layout, which only a real post row has and the empty view lacks.
     */
    private UserDetailActivity profile() {
        Intent intent = new Intent(Screens.app(), UserDetailActivity.class).putExtra("id", author.getId());
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.ry_post);
        Screens.waitFor(() -> Posts.row(list, 0) != null && Posts.row(list, 0).findViewById(R.id.ll_layout) != null);
        return activity;
    }

    private View row(UserDetailActivity activity, int position) {
        return Posts.row((RecyclerView) activity.findViewById(R.id.ry_post), position);
    }

    @Test
    public void aProfileFollowsItsAuthorThenChats() {
        Posts.post(author.getId(), 1, "早上好", false);
        Posts.post(author.getId(), 1, "晚上好", false);
        String me = Screens.signIn("小明", "1395510" + ++users).getId();
        UserDetailActivity activity = profile();
        // Before following, the header button reads 关注.
        assertEquals("关注", ((TextView) activity.findViewById(R.id.tv_observe)).getText().toString());
        assertEquals("晚上好", ((TextView) row(activity, 0).findViewById(R.id.tv_content)).getText().toString());

        // The tap on row 0 follows the author, and afterwards row 1, a different row by the same
        // author, also reads 私聊.
        row(activity, 0).findViewById(R.id.tv_observe).performClick();
        Screens.waitFor(() -> "关注成功".equals(Screens.lastToast()));
        Screens.waitFor(() -> "私聊".equals(((TextView) row(activity, 1).findViewById(R.id.tv_observe)).getText().toString()));
        assertEquals("1", API.queryUserDetailByUid("1", author.getId(), me).toBlocking().first().getData().get(0).getIsObserve());

        // Now that the author is followed, the same button starts SingleConversationActivity with
        // the author's username, nickname and id.
        row(activity, 0).findViewById(R.id.tv_observe).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals(SingleConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(author.getUsername(), chat.getStringExtra("username"));
        assertEquals("小红", chat.getStringExtra("nickname"));
        assertEquals(author.getId(), chat.getStringExtra("userId"));
    }

    @Test
    public void followingAnAuthorAlreadyFollowedSays300() {
        Posts.post(author.getId(), 1, "你好", false);
        String me = Screens.signIn("小刚", "1395520" + ++users).getId();
        UserDetailActivity activity = profile();
        // Following first through the API makes the tap hit the already-followed answer: a toast,
        // and the button still switches to 私聊.
        API.observeUserByUid(me, author.getId()).toBlocking().first();
        row(activity, 0).findViewById(R.id.tv_observe).performClick();
        Screens.waitFor(() -> "你已经关注了他哦".equals(Screens.lastToast()));
        Screens.waitFor(() -> "私聊".equals(((TextView) row(activity, 0).findViewById(R.id.tv_observe)).getText().toString()));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        // Eleven posts, 第0条 to 第10条; newest first, so 第0条 lands at position 10 once the second
        // page loads.
        for (int i = 0; i <= 10; i++) {
            Posts.post(author.getId(), 1, "第" + i + "条", false);
        }
        UserDetailActivity activity = profile();
        Intent intent = activity.getIntent();
        // The scrolling page is the first child of sml_user; scrolling by the content height minus
        // the viewport height reaches its bottom.
        NestedScrollView page = (NestedScrollView) ((ViewGroup) activity.findViewById(R.id.sml_user)).getChildAt(0);
        page.scrollTo(0, page.getChildAt(0).getHeight() - page.getHeight());
        Screens.waitFor(() -> !page.canScrollVertically(1));
        // The server no longer knows the user: page 2 fails.
        activity.setIntent(new Intent(intent).putExtra("id", "0"));
        Screens.pullToLoadMore(activity.findViewById(R.id.sml_user));
        // Any toast marks the failed load more.
        Screens.waitFor(() -> Screens.lastToast() != null);
        // With the real id back, the next load more asks again for the page that failed.
        activity.setIntent(intent);
        Screens.pullToLoadMore(activity.findViewById(R.id.sml_user));
        Screens.waitFor(() -> row(activity, 10) != null);
        assertEquals("第0条", ((TextView) row(activity, 10).findViewById(R.id.tv_content)).getText().toString());
        // A refresh that fails leaves no rows shown.
        activity.setIntent(new Intent(intent).putExtra("id", "0"));
        page.scrollTo(0, 0);
        Screens.waitFor(() -> !page.canScrollVertically(-1));
        Screens.pullToRefresh(activity.findViewById(R.id.sml_user));
        // A failed refresh leaves one row without tv_content, which is the empty view.
        Screens.waitFor(() -> row(activity, 0) != null && row(activity, 0).findViewById(R.id.tv_content) == null);
    }

    @Test
    public void aRowLikesExpandsShowsPicturesPlaysAndOpens() {
        // The video is posted first, so the text post with a picture is newest at row 0 and the
        // video at row 1.
        Posts.post(author.getId(), 2, "看视频", false);
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            longText.append("很长的一段话\n");
        }
        // Appending "" turns the id into the string the detail intent carries.
        String postId = Posts.post(author.getId(), 1, longText.toString(), true).getId() + "";
        UserDetailActivity activity = profile();

        CheckBox like = row(activity, 0).findViewById(R.id.cb_like);
        like.performClick();
        Screens.waitFor(() -> "1".equals(like.getText().toString()));
        assertEquals("1", Posts.mine(author.getId()).get(0).getThumbCount());
        // The row is bound again (as when it scrolls back) and still shows the like.
        RecyclerView list = activity.findViewById(R.id.ry_post);
        list.getAdapter().notifyItemChanged(0);
        // notifyItemChanged rebinds the row; waiting for no pending updates makes the new view
        // holder available.
        Screens.waitFor(() -> !list.hasPendingAdapterUpdates());
        CheckBox rebound = row(activity, 0).findViewById(R.id.cb_like);
        assertEquals("1", rebound.getText().toString());
        assertTrue(rebound.isChecked());
        rebound.performClick();
        // Unliking the rebound row brings the server's thumb count back to "0".
        Screens.waitFor(() -> "0".equals(Posts.mine(author.getId()).get(0).getThumbCount()));

        TextView content = row(activity, 0).findViewById(R.id.tv_content);
        // The six-line text is folded and ends with ...全文; clicking its ShowAllSpan shows the
        // whole text without its trailing newline.
        Screens.waitFor(() -> content.getText().toString().endsWith("...全文"));
        ShowAllSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ShowAllSpan.class);
        spans[0].onClick(content);
        assertEquals(longText.toString().trim(), content.getText().toString());

        RecyclerView pictures = row(activity, 0).findViewById(R.id.ry_picture);
        Screens.waitFor(() -> Posts.row(pictures, 0) != null);
        Posts.row(pictures, 0).performClick();
        // Tapping a picture opens a dialog viewer, which is closed before going on.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        viewer.dismiss();

        JzvdStd video = row(activity, 1).findViewById(R.id.vd_video);
        video.startButton.performClick();
        // JZVideo first asks whether to play over a mobile network.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Playing leaves the normal state, and the media manager's URL is the one Posts sends with
        // video posts.
        Screens.waitFor(() -> video.currentState != Jzvd.CURRENT_STATE_NORMAL);
        assertEquals("http://127.0.0.1:1/v.mp4", JZMediaManager.getCurrentUrl().toString());
        // Releases the player so it does not play on into the next steps.
        Jzvd.releaseAllVideos();

        // Tapping the row body starts UserPostDetailActivity with the post's id.
        row(activity, 0).findViewById(R.id.ll_layout).performClick();
        Intent detail = Screens.nextStarted();
        assertEquals(UserPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(postId, detail.getStringExtra("id"));
    }

    @Test
    public void aPostShowsCommentsTakesOneAndOpensItsAuthor() {
        String postId = Posts.post(author.getId(), 1, "今天吃什么", false).getId() + "";
        UserPostDetailActivity activity = Screens.open(new Intent(Screens.app(), UserPostDetailActivity.class).putExtra("id", postId));
        TextView count = activity.findViewById(R.id.tv_comment_count);
        // The comment count header uses full-width brackets and starts at 0.
        Screens.waitFor(() -> "最新评论（0）".equals(count.getText().toString()));
        assertEquals("今天吃什么", ((TextView) activity.findViewById(R.id.iv_content)).getText().toString());

        // Submitting with an empty field shows the failure toast.
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.waitFor(() -> "评论失败！".equals(Screens.lastToast()));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("米饭");
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.waitFor(() -> "评论成功！".equals(Screens.lastToast()));
        RecyclerView comments = activity.findViewById(R.id.ry_comment);
        Screens.waitFor(() -> Posts.row(comments, 0) != null);
        assertEquals("米饭", ((TextView) Posts.row(comments, 0).findViewById(R.id.tv_comment)).getText().toString());
        // The signed-in commenter is male: the fresh comment shows the male icon.
        assertEquals("1", ((UserPostCommentAdapter) comments.getAdapter()).getData().get(0).getSex());
        // A posted comment clears the input and raises the post's comment count to "1".
        assertEquals("", ((EditText) activity.findViewById(R.id.et_comment)).getText().toString());
        assertEquals("1", Posts.mine(author.getId()).get(0).getCommentCount());

        CheckBox like = activity.findViewById(R.id.cb_like);
        // Each tap toggles the like, so the count goes to 1 and back to 0.
        like.performClick();
        Screens.waitFor(() -> "1".equals(like.getText().toString()));
        like.performClick();
        Screens.waitFor(() -> "0".equals(like.getText().toString()));

        // Tapping the avatar opens the author's profile with the author's id.
        activity.findViewById(R.id.iv_avatar).performClick();
        Intent profile = Screens.nextStarted();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(author.getId(), profile.getStringExtra("id"));
    }
}
