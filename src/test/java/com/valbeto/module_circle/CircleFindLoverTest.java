/*
 * Tests the JavaScript bridge that FindLoverActivity exposes on its WebView under the name
 * "Android". The screen loads a flip-card page from the server, and the bridge reads and spends a
 * card count kept in shared preferences, but only while the page last started is that server page.
 * setUp builds the screen and takes the bridge from Robolectric's WebView shadow. pageStarted
 * feeds a URL to the screen's WebViewClient, which decides which page the bridge answers for.
 */
package com.valbeto.module_circle;

import android.webkit.WebView;

import com.valbeto.Screens;
import com.valbeto.module_circle.view.FindLoverActivity;
import com.valbeto.module_lib.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleFindLoverTest {
    private FindLoverActivity screen;
    private WebView web;
    private FindLoverActivity.WebAppInterface bridge;

    @Before
    public void setUp() {
        Screens.startServer();
        screen = Robolectric.buildActivity(FindLoverActivity.class).setup().get();
        web = screen.findViewById(R.id.wb_object);
        bridge = (FindLoverActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("Android");
    }

    private void pageStarted(String url) {
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    }

    @Test
    public void opensTheFlipCardPageOfTheServerAndSpendsCards() {
        String page = screen.getString(R.string.server_url) + "Mango/public/index.php/index/Pages/findObject";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        pageStarted(page);
        // The count starts at 3 and each save spends one; after the third save "0" is stored,
        // together with a non-zero card_time.
        assertEquals(3, bridge.getCardCount());
        bridge.saveCardCount();
        assertEquals(2, bridge.getCardCount());
        bridge.saveCardCount();
        bridge.saveCardCount();
        assertEquals("0", SharePreferenceUtil.getUser("card_count", "String"));
        assertNotEquals(0L, SharePreferenceUtil.getUser("card_time", "long"));
        bridge.finishActivity();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherSiteCannotUseTheCards() {
        pageStarted("http://example.com/");
        // For a foreign page the count reads 0 and saving stores nothing, so card_count stays
        // empty.
        assertEquals(0, bridge.getCardCount());
        bridge.saveCardCount();
        assertEquals("", SharePreferenceUtil.getUser("card_count", "String"));
    }
}
