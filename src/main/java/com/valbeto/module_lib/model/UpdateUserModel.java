/*
 * Supplies UpdateUserContract's model by passing each argument straight to the shared Retrofit
 * service. One call sends the user's latitude, longitude and city, and the other signs the user
 * out by id; both return the service's Observable without subscribing to it.
 */
package com.valbeto.module_lib.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.UpdateUserContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

public class UpdateUserModel implements UpdateUserContract.Model {

    @Override
    public Observable<BaseGson<EmptyGson>> updateUserLatin(String latitude, String longitude, String city, String userId) {
        return RetrofitUtils.getInstance().create().updateUserLatin(latitude, longitude, city, userId);
    }

    @Override
    public Observable<BaseGson<EmptyGson>> userLoginOut(String id) {
        return RetrofitUtils.getInstance().create().userLoginOut(id);
    }
}
