package com.valbeto.module_login.view;

import com.valbeto.module_login.R;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;

public class LoginUserTelActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {

    @Override
    public int intiLayout() {
        return R.layout.activity_login_user_tel;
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
        return false;
    }
}
