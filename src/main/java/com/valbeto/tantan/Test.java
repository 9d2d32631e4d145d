/*
 * Activity built on BaseActivity that shows the same kind of splash ad as the launch screen inside
 * the rl_ad container of test_activity. initView looks up the container and initData starts the ad
 * load, so the container must be found before the ad hands over its view. Closing the ad always
 * opens MainActivity, with no login checks; a load error is only logged.
 */
package com.valbeto.tantan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qy.sdk.Interfaces.RDInterface;
import com.qy.sdk.rds.SplashView;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;

public class Test extends BaseActivity<EmptyContract.View, EmptyPresenter> {
  private RelativeLayout rlAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initView() {
        // rdView adds the ad view to rlAd, so this lookup has to run before the ad is loaded.
        rlAd = findViewById(R.id.rl_ad);
    }

    @Override
    public void initData() {
        showAd();
    }

    private void showAd() {
        SplashView splashView = new SplashView();
        splashView.setInterface(this, new RDInterface() {

            @Override
            public void rdView(ViewGroup view) {
                super.rdView(view);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rlAd.addView(view);
                Log.i(Test.this.TAG, "rdView: ");
            }

            @Override
            public void onLoadSuccess() {
                super.onLoadSuccess();
                Log.i(Test.this.TAG, "onLoadSuccess: ");
                // The ad is shown only after a successful load, as on the launch screen.
                splashView.show();
            }


            @Override
            public void onError(String error) {
                super.onError(error);
                // Unlike the launch screen, an error here only logs and leaves this screen open,
                // with no delayed navigation.
                Log.i(Test.this.TAG, "onError: "+error);
            }

            @Override
            public void onShow() {
                super.onShow();
                Log.i(Test.this.TAG, "onShow: ");
            }

            @Override
            public void onClick() {
                super.onClick();
            }

            @Override
            public void onClose() {
                super.onClose();
                // The ad close always leads to MainActivity, and finish keeps this screen off the
                // back stack.
                startActivity(new Intent(Test.this, MainActivity.class));
                finish();
            }
        });
        splashView.load();
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.test_activity;
    }

    @Override
    public EmptyPresenter getPresenter() {
        // No presenter is supplied; the empty contract needs none for this ad-only screen.
        return null;
    }
}
