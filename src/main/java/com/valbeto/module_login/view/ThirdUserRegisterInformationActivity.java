/*
 * Shows a static registration-information layout with no views bound, no data loaded and no
 * presenter.
 */
package com.valbeto.module_login.view;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_login.R;

public class ThirdUserRegisterInformationActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    @Override
    public int intiLayout() {
        return R.layout.activity_thirduser_register_information;
    }

    @Override
    public void initView() {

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
        // Unlike the other screens here, this one keeps an opaque status bar.
        return false;
    }
}
