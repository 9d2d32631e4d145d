package com.valbeto.module_lib.base;

/**
 * MVP presenter base: holds the view the presenter reports to.
 */
public class BasePresenter<V> {
    protected V mMvpView;

    public BasePresenter(V mvpView) {
        this.mMvpView = mvpView;
    }
}
