/*
 * Shows the activity_take_out layout with an opaque status bar, no presenter and no view or data
 * setup, so the screen is static layout only.
 */
package com.valbeto.module_circle.view;

import com.valbeto.module_circle.R;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;

public class TakeOutActivity extends BaseActivity<EmptyContract.View, EmptyPresenter>{
    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_take_out;
    }

    @Override
    public EmptyPresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
