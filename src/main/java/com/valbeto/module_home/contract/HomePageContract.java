/*
 * Declares the MVP roles for the home title list. The Presenter asks the Model for an Observable
 * of BaseGson<HomeTitleGson>, then hands the unwrapped list to the View's queryHomeActiveName.
 */
package com.valbeto.module_home.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.HomeTitleGson;

import java.util.List;

import rx.Observable;

public interface HomePageContract {

    interface View extends BaseView {
        void queryHomeActiveName(List<HomeTitleGson> list);
    }

    interface Model {
        Observable<BaseGson<HomeTitleGson>> queryHomeActiveName();
    }

    interface Presenter {
        void queryHomeActiveName();
    }

}
