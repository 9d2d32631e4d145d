/*
 * Implements the nearby-user model by forwarding all five arguments, in the contract's order, to
 * the service from RetrofitUtils.getInstance().create().
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.AroundUserContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 附近用户的模型层来实现
 */

public class AroundUserModel implements AroundUserContract.Model {


    @Override
    public Observable<BaseGson<UserGson>> queryUserByAround(String city, String isVip, String page, String longitude, String latitude) {
        // The service is obtained anew on each call, and this class keeps no state.
        return RetrofitUtils.getInstance().create().queryUserByAround(city, isVip, page, longitude, latitude);
    }
}
