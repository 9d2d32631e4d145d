/*
 * Robolectric tests of the home tab in MainActivity (the actives list, the all-posts feed with
 * refresh and load more, the followed feed, switching to the circle tab and exiting by broadcast)
 * and of the topic list screen. Each test starts the server and signs in a fresh author, and most
 * then post through Posts and sign in a second user as the viewer before building the activity and
 * finding its fragments by class. Screens.offline wraps one pull so that the named API call fails,
 * and the next pull checks that the screen recovers.
 */
package com.valbeto.module_home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_circle.view.CircleFragment;
import com.valbeto.module_home.view.HomeFragment;
import com.valbeto.module_home.view.MainPageFragment;
import com.valbeto.module_home.view.ObserveFragment;
import com.valbeto.module_home.view.TopicListActivity;
import com.valbeto.module_lib.post.Posts;
import com.valbeto.tantan.MainActivity;
import com.valbeto.tantan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Static, so it keeps counting across the tests of this class; each sign-in gets a distinct
     * number, such as "13955401" and then "13955502".
     */
    private static int users;
    private String author;

    @Before
    public void setUp() {
        Screens.startServer();
        // The counter is incremented before it is appended.
        author = Screens.signIn("小白", "1395540" + ++users).getId();
    }

    /**
     * Returns the first fragment that is an instance of type, or null when there is none.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Returns null when the row is not laid out or has no tv_content, as with the empty view, so
     * the wait conditions can compare it with equals.
     */
    private static String content(RecyclerView list, int position) {
        View row = Posts.row(list, position);
        TextView content = row == null ? null : (TextView) row.findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
    }

    @Test
    public void homeShowsActivesAndAllPostsRefreshesLoadsMoreSwitchesTabsAndLogsOut() {
        // Eleven posts: the first page shows 第11条 down to 第2条 at positions 0 to 9, and 第1条 only
        // comes with the next page, at position 10.
        for (int i = 1; i <= 11; i++) {
            Posts.post(author, 1, "第" + i + "条", false);
        }
        String me = Screens.signIn("小黑", "1395550" + ++users).getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        RecyclerView actives = home.getView().findViewById(R.id.ry_home);
        // The actives list is expected to hold four items.
        Screens.waitFor(() -> actives.getAdapter().getItemCount() == 4);

        MainPageFragment page = find(home.getChildFragmentManager().getFragments(), MainPageFragment.class);
        RecyclerView feed = page.getView().findViewById(R.id.ry_purse);
        Screens.waitFor(() -> "第11条".equals(content(feed, 0)));
        // The feed is scrolled to its last loaded row and waits until it cannot scroll further
        // down, so the pull starts at the end.
        feed.scrollToPosition(9);
        Screens.waitFor(() -> !feed.canScrollVertically(1));
        // This load more fails; the following one must fetch the same page again.
        Screens.offline("queryUserPostByPage", () -> Screens.pullToLoadMore(page.getView().findViewById(R.id.sml_home)));
        Screens.pullToLoadMore(page.getView().findViewById(R.id.sml_home));
        Screens.waitFor(() -> {
            // Scrolling inside the condition keeps row 10 laid out on each poll.
            feed.scrollToPosition(10);
            return "第1条".equals(content(feed, 10));
        });
        // A post made after the first load appears at the top only after a pull to refresh from
        // the top of the list.
        Posts.post(author, 1, "新的一条", false);
        feed.scrollToPosition(0);
        Screens.waitFor(() -> !feed.canScrollVertically(-1));
        Screens.pullToRefresh(page.getView().findViewById(R.id.sml_home));
        Screens.waitFor(() -> "新的一条".equals(content(feed, 0)));

        // Tapping the circle button hides the home fragment and shows CircleFragment.
        main.findViewById(R.id.rb_circle).performClick();
        Screens.waitFor(home::isHidden);
        assertFalse(find(main.getSupportFragmentManager().getFragments(), CircleFragment.class).isHidden());

        // An invite submitted by the viewer reads back with isOnline "1"; after the exit_app
        // broadcast the activity must finish and the same query must read "0".
        Posts.API.submitUserGameInvite(me, "开黑", "来", "1").toBlocking().first();
        assertEquals("1", Posts.API.queryUserGameInvite("1").toBlocking().first().getData().get(0).getIsOnline());
        main.sendBroadcast(new Intent("exit_app"));
        Screens.waitFor(() -> main.isFinishing()
                && "0".equals(Posts.API.queryUserGameInvite("1").toBlocking().first().getData().get(0).getIsOnline()));
    }

    @Test
    public void theFollowedTabShowsPostsOfFollowedUsers() {
        // Ten posts plus one more, so the newest, 关注的人发的, is first and the eleventh row needs a
        // second page.
        for (int i = 1; i <= 10; i++) {
            Posts.post(author, 1, "第" + i + "条", false);
        }
        Posts.post(author, 1, "关注的人发的", false);
        String me = Screens.signIn("小灰", "1395560" + ++users).getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = find(main.getSupportFragmentManager().getFragments(), HomeFragment.class);
        ObserveFragment observe = find(home.getChildFragmentManager().getFragments(), ObserveFragment.class);
        RecyclerView feed = observe.getView().findViewById(R.id.ry_observe);
        // Before following anyone, the only row is the empty view.
        Screens.waitFor(() -> feed.getAdapter().getItemCount() == 1 && Posts.row(feed, 0) != null);
        assertEquals("你关注的用户还没有数据哦！", ((TextView) Posts.row(feed, 0).findViewById(R.id.tv_empty)).getText().toString());

        // Following through the API and then refreshing shows the author's newest post, with 私聊 on
        // its follow button.
        Posts.API.observeUserByUid(me, author).toBlocking().first();
        Screens.pullToRefresh(observe.getView().findViewById(R.id.sml_observe));
        Screens.waitFor(() -> "关注的人发的".equals(content(feed, 0)));
        assertEquals("私聊", ((TextView) Posts.row(feed, 0).findViewById(R.id.tv_observe)).getText().toString());

        // A load more that fails leaves its page to the next one; a refresh that fails leaves the
        // list as empty as its data.
        View layout = observe.getView().findViewById(R.id.sml_observe);
        feed.scrollToPosition(9);
        Screens.waitFor(() -> !feed.canScrollVertically(1));
        Screens.offline("queryUserObservePostList", () -> Screens.pullToLoadMore(layout));
        Screens.pullToLoadMore(layout);
        // Eleven rows means the page that failed offline was fetched by the next load more.
        Screens.waitFor(() -> feed.getAdapter().getItemCount() == 11);
        feed.scrollToPosition(0);
        Screens.waitFor(() -> !feed.canScrollVertically(-1));
        // Waits until row 0 is the empty view again.
        Screens.offline("queryUserObservePostList", () -> Screens.pullToRefresh(layout));
        Screens.waitFor(() -> Posts.row(feed, 0) != null && Posts.row(feed, 0).findViewById(R.id.tv_empty) != null);
    }

    @Test
    public void topicsListParentsThenAParentsChildren() {
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView parents = topics.findViewById(R.id.ry_topic_list);
        RecyclerView children = topics.findViewById(R.id.ry_topic);
        Screens.waitFor(() -> Posts.row(parents, 1) != null);
        // 校园生活, 兴趣爱好, then 校园生活 again: each tap shows that parent's children.
        int[] taps = {0, 1, 0};
        // Expected first child title after each tap in taps, taken from the topic data.
        String[] firstChild = {"食堂美食", "音乐分享", "食堂美食"};
        for (int i = 0; i < taps.length; i++) {
            Posts.row(parents, taps[i]).findViewById(R.id.rb_kind_name).performClick();
            // Copied into a local variable so the lambda can use it.
            String name = firstChild[i];
            Screens.waitFor(() -> Posts.row(children, 0) != null
                    && name.equals(((TextView) Posts.row(children, 0).findViewById(R.id.tv_title)).getText().toString()));
        }
        // Each child's count text begins with 共有.
        assertTrue(((TextView) Posts.row(children, 0).findViewById(R.id.tv_count)).getText().toString().startsWith("共有"));
    }
}
