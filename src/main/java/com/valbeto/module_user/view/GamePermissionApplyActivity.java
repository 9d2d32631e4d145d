/*
 * Intro screen with a toolbar and a next button that opens GameCompareEditActivity. It loads no
 * data and has no presenter.
 */
package com.valbeto.module_user.view;

import android.content.Intent;
import android.view.View;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_user.R;

public class GamePermissionApplyActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    @Override
    public int intiLayout() {
        return R.layout.activity_game_permission_apply;
    }

    @Override
    public void initView() {
        initToolBar();
        // The button is found with findViewById rather than ButterKnife, so this screen needs no
        // generated binding.
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GamePermissionApplyActivity.this, GameCompareEditActivity.class));
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }


    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }
}
