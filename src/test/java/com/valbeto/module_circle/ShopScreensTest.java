/*
 * Robolectric tests of the circle module's shop screens: the take-out shop list for a saved city
 * and position, the take-out screen, and the snack screen with its kinds, goods list and cart.
 * Each test calls Screens.startServer first, then builds an activity and polls with
 * Screens.waitFor until the asynchronously loaded lists reach the expected state before reading
 * rows. The shop-list tests go through shopsAt, which saves the user's city and coordinates before
 * the activity is built.
 */
package com.valbeto.module_circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.valbeto.Screens;
import com.valbeto.module_circle.view.SchoolTakeOutActivity;
import com.valbeto.module_circle.view.SnackActivity;
import com.valbeto.module_circle.view.TakeOutActivity;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.valbeto.module_circle.GameScreensTest.click;
import static com.valbeto.module_circle.GameScreensTest.row;
import static com.valbeto.module_circle.GameScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /**
     * Writes the city and the coordinates, kept as strings, into the saved user map through
     * SharePreferenceUtil.saveUser, and only after that builds and sets up SchoolTakeOutActivity.
     */
    private static SchoolTakeOutActivity shopsAt(String city, String latitude, String longitude) {
        Map<String, Object> position = new HashMap<>();
        position.put("city", city);
        position.put("latitude", latitude);
        position.put("longitude", longitude);
        SharePreferenceUtil.saveUser(position);
        return Robolectric.buildActivity(SchoolTakeOutActivity.class).setup().get();
    }

    @Test
    public void nearbyShopsShowWithDistancesUnderTheCityBanner() {
        // The position lies in the same city, so two shops are expected, the first about 1 km
        // away.
        SchoolTakeOutActivity shops = shopsAt("北京市·北京市", "39.99", "116.31");
        RecyclerView list = shops.findViewById(R.id.ry_take_out);
        // The rows arrive asynchronously, so nothing can be read until the adapter holds both
        // shops.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("学一食堂小炒", text(first, R.id.tv_shop_name));
        assertEquals("配送费：￥2   起送：￥15", text(first, R.id.tv_star));
        // The pattern accepts "1.3km" or "1.27km" alike, so the assertion does not pin the number
        // of decimals.
        assertTrue(text(first, R.id.tv_distance).matches("1\\.\\d+km"));
        assertEquals("1.0", text(first, R.id.tv_score));
        assertEquals("五道口奶茶铺", text(row(list, 1), R.id.tv_shop_name));
        MZBannerView banner = shops.findViewById(R.id.mz_banner);
        // Passes once the banner's pager has an adapter with at least one page.
        Screens.waitFor(() -> banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() > 0);
    }

    @Test
    public void aCityWithoutShopsShowsTheEmptyView() {
        SchoolTakeOutActivity shops = shopsAt("无名省·无名市", "22.5", "114.0");
        // Waits until the most recently shown dialog is closed, then expects the empty view as row
        // 0 of the list.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("目前此地区还没有任何外卖店铺哦！", text(row(shops.findViewById(R.id.ry_take_out), 0), R.id.tv_empty));
    }

    @Test
    public void theTakeOutScreenOpens() {
        // Only checks that the activity does not finish during setup.
        assertFalse(Robolectric.buildActivity(TakeOutActivity.class).setup().get().isFinishing());
    }

    @Test
    public void snacksOfTheChosenKindGoIntoTheCart() {
        SnackActivity snack = Robolectric.buildActivity(SnackActivity.class).setup().get();
        RecyclerView kinds = snack.findViewById(R.id.ry_item), goods = snack.findViewById(R.id.ry_list);
        // The first kind is selected at start and lists two goods; the kind at position 1 lists
        // one.
        Screens.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("饮料", text(row(kinds, 1), R.id.rb_kind_name));
        assertEquals("原味薯片", text(row(goods, 0), R.id.tv_name));
        click(row(kinds, 1).findViewById(R.id.rb_kind_name));
        Screens.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("冰红茶", text(row(goods, 0), R.id.tv_name));
        click(row(kinds, 0).findViewById(R.id.rb_kind_name));
        // Switching back to the first kind restores both goods.
        Screens.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        // Each kind can be chosen again after another one.
        click(row(kinds, 1).findViewById(R.id.rb_kind_name));
        Screens.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        click(row(kinds, 0).findViewById(R.id.rb_kind_name));
        Screens.waitFor(() -> goods.getAdapter().getItemCount() == 2);

        // Adding both goods gives a cart count of 2 and a total of ￥10.50, shown with two
        // decimals.
        click(row(goods, 0).findViewById(R.id.tv_add));
        click(row(goods, 1).findViewById(R.id.tv_add));
        View screen = snack.getWindow().getDecorView();
        assertEquals("2", text(screen, R.id.tv_shopcar_count));
        assertEquals("￥10.50", text(screen, R.id.tv_money));
        assertEquals(View.VISIBLE, snack.findViewById(R.id.ll_count).getVisibility());
        // Each tap on the cart icon toggles the bottom sheet: the first shows it, the second hides
        // it.
        click(snack.findViewById(R.id.iv_shopcar));
        BottomSheetLayout sheet = snack.findViewById(R.id.bottomSheetLayout);
        assertTrue(sheet.isSheetShowing());
        click(snack.findViewById(R.id.iv_shopcar));
        assertFalse(sheet.isSheetShowing());

        // After a refresh of the sort layout, the first good is still 原味薯片.
        GameScreensTest.refreshAndWait(snack.findViewById(R.id.sl_sort));
        assertEquals("原味薯片", text(row(goods, 0), R.id.tv_name));
    }

    @Test
    public void aShopOfTheChosenCitySeenFromAfarShowsItsWholeDistanceAndStarsAsItsScore() {
        // The city is the one the user chose; the position is where the phone is, in 北京.
        SchoolTakeOutActivity shops = shopsAt("上海市·上海市", "39.99", "116.31");
        RecyclerView list = shops.findViewById(R.id.ry_take_out);
        // getItemCount would also read 1 while the empty view shows, as in the empty-city test, so
        // the adapter's data size is checked instead.
        Screens.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        View shop = row(list, 0);
        assertEquals("外滩生煎", text(shop, R.id.tv_shop_name));
        // The pattern needs four digits starting with 10, such as "1067.35km", so the distance is
        // shown in full rather than shortened.
        assertTrue(text(shop, R.id.tv_distance).matches("10\\d\\d\\.\\d+km"));
        // The text score and the rating bar's stars must both equal 4, with zero tolerance on the
        // rating.
        assertEquals("4", text(shop, R.id.tv_score));
        assertEquals(4, ((RatingBar) shop.findViewById(R.id.rb_shop)).getRating(), 0);
    }
}
