/*
 * Implements the user matching model by forwarding the user id to the service from
 * RetrofitUtils.getInstance().create() and returning its Observable unchanged.
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.UserMatchContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

public class UserMatchModel implements UserMatchContract.Model {

    @Override
    public Observable<BaseGson<UserGson>> matchUserByUserId(String userId) {
        return RetrofitUtils.getInstance().create().matchUserByUserId(userId);
    }
}
