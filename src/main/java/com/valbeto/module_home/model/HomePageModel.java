/*
 * Returns the Observable of the home tab's active names from the shared Retrofit service
 * unchanged; the caller subscribes to it.
 */
package com.valbeto.module_home.model;

import com.valbeto.module_home.contract.HomePageContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.HomeTitleGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

public class HomePageModel implements HomePageContract.Model {

    @Override
    public Observable<BaseGson<HomeTitleGson>> queryHomeActiveName() {
        return RetrofitUtils.getInstance().create().queryHomeActiveName();
    }
}
