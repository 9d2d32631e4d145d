/*
 * Placeholder screen that only inflates its layout. View setup and data loading are empty, and
 * getPresenter returns null.
 */
package com.valbeto.module_user.view;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_user.R;

public class MineObserveActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {


    @Override
    public int intiLayout() {
        return R.layout.activity_mine_observe;
    }

    @Override
    public void initView() {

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
