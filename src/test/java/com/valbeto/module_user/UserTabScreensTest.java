/*
 * Tests three screens reached from the user tab: the picture wall, the score market and the
 * circles list. Each test signs in first and reads adapter data through UserScreens.rows. The
 * market test reads each pager page's goods list through goods.
 */
package com.valbeto.module_user;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valbeto.Screens;
import com.valbeto.module_lib.gson.ScoreGiftGson;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_user.view.MineObserveActivity;
import com.valbeto.module_user.view.UserCirclesActivity;
import com.valbeto.module_user.view.UserPictureWallActivity;
import com.valbeto.module_user.view.UserScoreMarketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UserTabScreensTest extends UserScreens {

    @Test
    public void thePictureWallAddsPickedPictures() {
        Screens.signIn("阿美", "13990020001");
        UserPictureWallActivity wall = Robolectric.buildActivity(UserPictureWallActivity.class).setup().get();
        RecyclerView pictures = wall.findViewById(R.id.ry_picture);
        // Picking one picture from the submit button must add one row to the wall and report a
        // successful upload.
        pick(wall, R.id.tv_submit);
        Screens.waitFor(() -> rows(pictures).size() == 1);
        Screens.waitFor(() -> "上传成功".equals(Screens.lastToast()));
    }

    @Test
    public void theMarketListsOneTypePerTab() {
        Screens.signIn("阿丽", "13990020002");
        UserScoreMarketActivity market = Robolectric.buildActivity(UserScoreMarketActivity.class).setup().get();
        ViewPager pager = market.findViewById(R.id.vp_gift);
        // Both pages are polled together. goods returns an empty string while a page's fragment
        // does not exist yet, so the wait keeps polling instead of throwing an index error.
        Screens.waitFor(() -> goods(market, 0).contains("动态置顶卡") && goods(market, 1).contains("校园帆布包"));
        // Page 0 must not hold the goods that belong to page 1, so each tab lists only its own
        // type.
        assertFalse(goods(market, 0).contains("校园帆布包"));
        // Clicking the tab whose text contains 周边 must move the pager to page 1.
        shown(market.findViewById(R.id.mg_gift), "周边").get(0).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    private static String goods(UserScoreMarketActivity market, int page) {
        StringBuilder names = new StringBuilder();
        // The check against getFragments().size() returns "" for a page whose fragment does not
        // exist yet. This assumes the fragment list is in page order.
        if (market.getSupportFragmentManager().getFragments().size() <= page) {
            return "";
        }
        // The goods names are joined with no separator, so callers can only test whether a name is
        // contained in the result.
        for (Object row : rows(market.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.ry_goods))) {
            names.append(((ScoreGiftGson) row).getGoodsName());
        }
        return names.toString();
    }

    @Test
    public void theCirclesAreTheTopicsOfMyPosts() {
        String id = Screens.signIn("阿华", "13990020003").getId();
        // The post uses topic id 11, and the circles list must then show that topic under the name
        // 食堂美食.
        post(id, "今天的饭真好吃", "11", new ArrayList<>());
        UserCirclesActivity circles = Robolectric.buildActivity(UserCirclesActivity.class).setup().get();
        RecyclerView topics = circles.findViewById(R.id.ry_topic);
        Screens.waitFor(() -> rows(topics).size() == 1);
        assertEquals("食堂美食", ((UserTopicGson) rows(topics).get(0)).getTopicName());
        // MineObserveActivity is only set up, with no assertion after it, so the test only checks
        // that this does not throw.
        Robolectric.buildActivity(MineObserveActivity.class).setup();
    }
}
