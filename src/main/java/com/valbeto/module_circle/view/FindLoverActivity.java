/*
 * Hosts a server page in a WebView with JavaScript and DOM storage on, and gives the page's
 * scripts a bridge object that can read and decrement a card count kept in the user preferences,
 * or close the screen. The WebViewClient keeps every navigation inside the WebView and records
 * each page's URL as it starts. The two card-count bridge methods check that recorded URL against
 * the host, scheme and port of the start page before they touch the preferences. Bridge methods
 * run on a WebView background thread, not the UI thread, so the recorded URL is shared across
 * threads.
 */
package com.valbeto.module_circle.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbeto.module_circle.R;
import com.valbeto.module_circle.R2;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 找对象
 */
public class FindLoverActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {


    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_menu)
    TextView tvMenu;
    @BindView(R2.id.tb_common)
    RelativeLayout tbCommon;
    @BindView(R2.id.wb_object)
    WebView wbObject;

    /**
     * Built once, when the class is first used, from the app's server_url string resource plus a
     * fixed path, so the App instance must already exist by then.
     */
    private static final String PAGE_URL = com.valbeto.module_lib.App.getInstance().getString(R.string.server_url) + "Mango/public/index.php/index/Pages/findObject";

    /**
     * Written by onPageStarted on the UI thread and read by bridge calls on the WebView's own
     * thread; volatile makes the latest write visible to those reads.
     */
    private volatile String currentUrl;

    @Override
    public int intiLayout() {
        return R.layout.activity_find_lover;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initToolBar().setToolBarTitle("翻牌处对象");

        // 启用javascript
        wbObject.getSettings().setJavaScriptEnabled(true);
        wbObject.setWebChromeClient(new WebChromeClient());

        // Scripts reach this object as window.Android, and they can call only its methods marked
        // @JavascriptInterface.
        wbObject.addJavascriptInterface(new WebAppInterface(), "Android");

        // Returning true after loading the URL in the same view keeps link clicks and redirects
        // inside this WebView instead of handing them to an external browser.
        wbObject.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重定向
                view.loadUrl(url);
                //返回true后不会转入系统浏览器中
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before the page loads, so the origin check judges the page that is now
                // loading rather than the previous one.
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        wbObject.loadUrl(PAGE_URL);
        wbObject.getSettings().setDomStorageEnabled(true);


        Log.i(TAG, "initView: " + (String) SharePreferenceUtil.getUser("card_count", "String"));
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    private boolean isPageOrigin() {
        String url = currentUrl;
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(PAGE_URL);
        Uri current = Uri.parse(url);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(current.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(current.getScheme())
                && page.getPort() == current.getPort();
    }

    public class WebAppInterface {

        @JavascriptInterface
        public void saveCardCount() {
            // Calls from any other origin do nothing.
            if (!isPageOrigin()) {
                return;
            }
            // An empty stored count counts as 3. For example, "" becomes "3" and 2 is saved. A
            // stored "1" gives 0, which also saves card_time as the current epoch milliseconds.
            String card_count = ((String) SharePreferenceUtil.getUser("card_count", "String")).isEmpty() ? "3" : (String) SharePreferenceUtil.getUser("card_count", "String");
            int i = Integer.valueOf(card_count)-1;
            Map map = new HashMap<>();
            map.put("card_count", i + "");
            if (i<=0){
                map.put("card_time",System.currentTimeMillis());
            }
            Log.i(TAG, "saveCardCount: " + i);
            SharePreferenceUtil.saveUser(map);
        }

        @JavascriptInterface
        public int getCardCount() {
            if (!isPageOrigin()) {
                // Other origins get 0, which looks the same as having no cards left.
                return 0;
            }
            return Integer.valueOf(((String) SharePreferenceUtil.getUser("card_count", "String")).isEmpty() ? "3" : (String) SharePreferenceUtil.getUser("card_count", "String"));
        }

        @JavascriptInterface
        public void finishActivity() {
            FindLoverActivity.this.finish();
        }
    }
}
