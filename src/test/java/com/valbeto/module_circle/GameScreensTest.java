/*
 * Tests the game screens: posting a game invite after picking a game from a list, paging and
 * refreshing both the game list and the invite list, finding a player under a game type and
 * opening their profile, the failure for a user with no game profile, and the type each pager
 * fragment keeps across recreation. The static helpers work together. api returns the Retrofit
 * service, row scrolls a RecyclerView until a position's view holder exists, withText searches a
 * view tree depth-first for an exact text, and refreshAndWait pulls to refresh and waits until the
 * loading dialog is dismissed. Each load-more is first run with its query offline, so the failure
 * path runs before the real page loads.
 */
package com.valbeto.module_circle;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valbeto.Screens;
import com.valbeto.module_circle.view.AddGameByUserActivity;
import com.valbeto.module_circle.view.GameTypeListActivity;
import com.valbeto.module_circle.view.GameUserDetailActivity;
import com.valbeto.module_circle.view.InviteUserPlayGameActivity;
import com.valbeto.module_circle.view.UserMotiveActivity;
import com.valbeto.module_circle.view.UserMotiveFragment;
import com.valbeto.module_lib.api.Api;
import com.valbeto.module_lib.gson.GameInviteGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    static Api api() {
        return RetrofitUtils.getInstance().create();
    }

    /** The row at the position, once the list holds it (scrolled into view). */
    static View row(RecyclerView list, int position) {
        // First waits for the adapter to hold the item, then for layout after scrolling.
        // findViewHolderForAdapterPosition is null for positions not yet laid out, so reading it
        // straight after scrollToPosition could miss the row.
        Screens.waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the click's debounce end, as a user's next tap would. */
    static void click(View view) {
        view.performClick();
        // Unlike CircleChatRoomTest.click, this idles the main looper directly through its
        // Robolectric shadow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View view, String text) {
        // The view itself is tested before its children, and the first depth-first match wins. If
        // nothing matches, the result is null, and a caller such as click would throw.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Putting the instanceof check in the loop condition means a view that is not a group
        // never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Pulls to refresh and waits until the loading dialog the refresh shows is closed again. */
    static void refreshAndWait(View layout) {
        boolean[] closed = {false};
        // The listener goes on the latest dialog before the pull, so the dialog the refresh shows
        // and dismisses must be that same one.
        ShadowDialog.getLatestDialog().setOnDismissListener(dialog -> closed[0] = true);
        Screens.pullToRefresh(layout);
        Screens.waitFor(() -> closed[0]);
    }

    @Test
    public void publishesAnInviteForAGameChosenFromTheList() {
        Screens.signIn("发起人", "13971000001");
        AddGameByUserActivity add = Robolectric.buildActivity(AddGameByUserActivity.class).setup().get();
        // Submitting without a game is rejected before any other field is checked.
        click(add.findViewById(R.id.tv_submit));
        assertEquals("你还没有选择游戏哦！", Screens.lastToast());

        click(add.findViewById(R.id.tv_tec));
        // The picker is started for a result. The test builds it from this intent, clicks a row,
        // and feeds the picker's result code and intent back to the add screen itself through
        // receiveResult.
        Intent pick = Screens.nextStarted();
        GameTypeListActivity games = Screens.open(pick);
        View first = row(games.findViewById(R.id.ry_game), 0);
        assertEquals("王者荣耀", text(first, R.id.tv_username));
        // The loading dialog must be closed once the first row is laid out.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(first.findViewById(R.id.rl_item));
        assertTrue(games.isFinishing());
        ShadowActivity picked = shadowOf(games);
        shadowOf(add).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("王者荣耀", text(add.getWindow().getDecorView(), R.id.tv_tec));

        ((EditText) add.findViewById(R.id.tv_slogan)).setText("开黑上分");
        ((EditText) add.findViewById(R.id.et_describe)).setText("缺一个辅助");
        click(add.findViewById(R.id.tv_submit));
        Screens.waitFor(add::isFinishing);
        assertEquals("发布成功了！等待小伙伴找你打游戏吧！", Screens.lastToast());
        // The newest invite is expected first on page 1, so get(0) is the one just posted.
        GameInviteGson stored = api().queryUserGameInvite("1").toBlocking().first().getData().get(0);
        assertEquals("开黑上分", stored.getGameTitle());
        assertEquals("缺一个辅助", stored.getGameSlogan());
    }

    @Test
    public void theGameListLoadsMoreAndRefreshes() {
        GameTypeListActivity games = Robolectric.buildActivity(GameTypeListActivity.class).setup().get();
        RecyclerView list = games.findViewById(R.id.ry_game);
        // The first page holds 10 games and the full list 12, so one successful load-more brings
        // in the last 2.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10);
        row(list, 9);
        // The first load-more runs with queryAllGame made to fail. Reaching 12 afterwards shows
        // that the failed attempt added nothing and didn't stop the next one.
        Screens.offline("queryAllGame", () -> Screens.pullToLoadMore((View) list.getParent()));
        Screens.pullToLoadMore((View) list.getParent());
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("王者荣耀", text(row(list, 0), R.id.tv_username));
        assertEquals("狼人杀", text(row(list, 11), R.id.tv_username));
        row(list, 0);
        // Scrolled back to the top first; the refresh then resets the list to the first page of
        // 10.
        refreshAndWait((View) list.getParent());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void invitesPageRefreshAndLeadToChatAndToPosting() {
        UserGson me = Screens.signIn("邀请人", "13971000002");
        // 11 invites from this user, so with 10 rows per page the newest one, "邀请10", heads page
        // one and the rest spill over.
        for (int i = 0; i < 11; i++) {
            api().submitUserGameInvite(me.getId(), "邀请" + i, "来玩", "2").toBlocking().first();
        }
        InviteUserPlayGameActivity invites = Robolectric.buildActivity(InviteUserPlayGameActivity.class).setup().get();
        RecyclerView list = invites.findViewById(R.id.ry_game);
        View first = row(list, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("邀请10", text(first, R.id.tv_title));
        assertEquals("英雄联盟", text(first, R.id.tv_game_name));
        assertEquals("来玩", text(first, R.id.tv_desc));

        // Page two is fetched from the API beforehand, so the expected count and the row at
        // position 10 come from the server rather than fixed numbers.
        List<GameInviteGson> second = api().queryUserGameInvite("2").toBlocking().first().getData();
        row(list, 9);
        Screens.offline("queryUserGameInvite", () -> Screens.pullToLoadMore((View) list.getParent()));
        Screens.pullToLoadMore((View) list.getParent());
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 10 + second.size());
        assertEquals(second.get(0).getGameTitle(), text(row(list, 10), R.id.tv_title));

        // An invite posted after loading reaches the top of the list only through the pull to
        // refresh below.
        api().submitUserGameInvite(me.getId(), "新邀请", "来玩", "2").toBlocking().first();
        row(list, 0);
        Screens.pullToRefresh((View) list.getParent());
        Screens.waitFor(() -> "新邀请".equals(text(row(list, 0), R.id.tv_title)));

        // A row opens a one-to-one chat with the poster, passing their phone number as username
        // and their nickname.
        click(row(list, 0).findViewById(R.id.rl_item));
        Intent chat = Screens.nextStarted();
        assertEquals("com.valbeto.module_lib.conversation.SingleConversationActivity", chat.getComponent().getClassName());
        assertEquals("13971000002", chat.getStringExtra("username"));
        assertEquals("邀请人", chat.getStringExtra("nickname"));

        click(invites.findViewById(R.id.add_game));
        assertEquals(AddGameByUserActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void playersOfAGameTypeOpenAProfileWhoseTitleFadesIn() {
        UserGson player = Screens.signIn("陪玩小王", "13971000003");
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), "王小二");
        RequestBody picture = RequestBody.create(MediaType.parse("image/png"), new byte[]{1});
        // Authenticates the player by ID card through the multipart API, sending the same one-byte
        // picture twice as picture[] parts, before the motive screen is built and searched.
        api().userAuthByIDCard(new java.util.HashMap<String, RequestBody>() {{
            put("userId", RequestBody.create(MediaType.parse("text/plain"), player.getId()));
            put("username", text);
            put("idNum", RequestBody.create(MediaType.parse("text/plain"), "110101200001010011"));
        }}, Arrays.asList(MultipartBody.Part.createFormData("picture[]", "a.png", picture),
                MultipartBody.Part.createFormData("picture[]", "b.png", picture))).toBlocking().first();

        UserMotiveActivity motive = Robolectric.buildActivity(UserMotiveActivity.class).setup().get();
        click(withText(motive.findViewById(R.id.mg_motive), "其他"));
        // Tapping the "其他" tab moves the pager to page 8.
        assertEquals(8, ((ViewPager) motive.findViewById(R.id.vp_motive)).getCurrentItem());
        UserMotiveFragment other = null;
        for (Fragment fragment : motive.getSupportFragmentManager().getFragments()) {
            // The fragment is matched by getType; if none matches, other stays null and the next
            // line throws.
            if ("其他".equals(((UserMotiveFragment) fragment).getType())) {
                other = (UserMotiveFragment) fragment;
            }
        }
        RecyclerView list = other.getView().findViewById(R.id.ry_game);
        View mine = row(list, 0);
        // Scans rows until this player's name shows; there is no upper bound, so the loop relies
        // on the player being listed.
        for (int i = 1; !"陪玩小王".equals(text(mine, R.id.tv_username)); i++) {
            mine = row(list, i);
        }
        click(mine.findViewById(R.id.rl_item));
        Intent open = Screens.nextStarted();
        assertEquals(player.getId(), open.getStringExtra("userId"));

        GameUserDetailActivity detail = Screens.open(open);
        View screen = detail.getWindow().getDecorView();
        Screens.waitFor(() -> "陪玩小王".equals(text(screen, R.id.tv_username)));
        assertEquals("其他", text(screen, R.id.tv_game_name));
        assertEquals("0", text(screen, R.id.tv_score));
        TextView title = detail.findViewById(R.id.tv_toolbar_username);
        NestedScrollView scroll = detail.findViewById(R.id.sv_main);
        // At a scroll of 100 px the toolbar title is partly faded in, with alpha strictly between
        // 0 and 1; back at 0 it is fully transparent.
        scroll.scrollTo(0, 100);
        assertEquals("陪玩小王", title.getText().toString());
        assertTrue(title.getAlpha() > 0 && title.getAlpha() < 1);
        scroll.scrollTo(0, 0);
        assertEquals(0f, title.getAlpha(), 0f);
        click(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aUserWithoutAGameProfileGetsTheFailure() {
        UserGson plain = Screens.signIn("路人", "13971000004");
        // A signed-in user who never authenticated by ID card; loading their game profile must end
        // in the failure toast.
        Intent intent = new Intent(Screens.app(), GameUserDetailActivity.class).putExtra("userId", plain.getId());
        Robolectric.buildActivity(GameUserDetailActivity.class, intent).setup();
        Screens.waitFor(() -> "请求失败！".equals(Screens.lastToast()));
    }

    @Test
    public void theGamePagesKeepTheirTypeWhenTheScreenIsRecreated() {
        // recreate() destroys and rebuilds the activity from its saved state, and every restored
        // fragment must still report a type.
        UserMotiveActivity motive = Robolectric.buildActivity(UserMotiveActivity.class).setup().recreate().get();
        for (Fragment fragment : motive.getSupportFragmentManager().getFragments()) {
            assertTrue(((UserMotiveFragment) fragment).getType() != null);
        }
    }
}
