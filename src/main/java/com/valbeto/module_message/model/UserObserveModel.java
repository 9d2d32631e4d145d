/*
 * Supplies the model side of that query by passing id and type straight to the shared Retrofit
 * service and returning its Observable without subscribing, so the caller picks threads and
 * subscriber.
 */
package com.valbeto.module_message.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_message.contract.UserObserveContract;

import rx.Observable;

public class UserObserveModel implements UserObserveContract.Model {
    @Override
    public Observable<BaseGson<UserGson>> queryUserObserve(String id, String type) {
        return RetrofitUtils.getInstance().create().queryUserObserve(id,type);
    }
}
