package com.valbeto.module_lib.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: onCreateView inflates initLayout() and sets the presenter; once the
 * view exists (and subclasses have bound it), initView and then initData run.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    private ViewGroup container;

    public abstract int initLayout();

    public abstract void initView(View view, ViewGroup container, Bundle savedInstanceState);

    public abstract P initPresenter();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        mPresenter = initPresenter();
        return inflater.inflate(initLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, container, savedInstanceState);
        initData();
    }

    /**
     * Shows the host screen's loading dialog.
     */
    public void createDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).mshowDialog();
        }
    }

    public void dialogCancel() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).mhideDialog();
        }
    }
}
