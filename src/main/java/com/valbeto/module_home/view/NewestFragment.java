/*
 * Inflates the fragment_newest layout and does nothing else: no views are set up, no data is
 * loaded, and initPresenter supplies null rather than a presenter.
 */
package com.valbeto.module_home.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valbeto.module_home.R;
import com.valbeto.module_lib.base.BaseFragment;
import com.valbeto.module_lib.presenter.EmptyPresenter;

public class NewestFragment extends BaseFragment<EmptyPresenter> {
    @Override
    public int initLayout() {
        return R.layout.fragment_newest;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public EmptyPresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }
}
