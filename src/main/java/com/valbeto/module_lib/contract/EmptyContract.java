package com.valbeto.module_lib.contract;

import com.valbeto.module_lib.base.BaseView;

/**
 * Contract of the screens that make no requests.
 */
public interface EmptyContract {
    interface View extends BaseView {
    }

    interface Model {
    }

    interface Presenter {
    }
}
