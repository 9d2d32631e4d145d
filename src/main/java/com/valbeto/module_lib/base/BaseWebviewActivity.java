package com.valbeto.module_lib.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valbeto.module_lib.R;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;

/**
 * Shows the web page given by the "url" extra under the common title bar.
 */
public class BaseWebviewActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    @Override
    public int intiLayout() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initView() {
        initToolBar();
        WebView webView = findViewById(R.id.wb_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this screen, not in the system browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initData() {

    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }
}
