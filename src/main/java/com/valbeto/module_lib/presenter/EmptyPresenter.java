/*
 * Binds an EmptyContract view to the shared presenter base and adds no requests or behavior of its
 * own.
 */
package com.valbeto.module_lib.presenter;

import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.contract.EmptyContract;

public class EmptyPresenter extends BasePresenter<EmptyContract.View> implements EmptyContract.Presenter{
    public EmptyPresenter(EmptyContract.View mvpView) {
        super(mvpView);
    }
}
