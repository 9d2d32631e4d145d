/*
 * Implements the user task model by forwarding the user id to the service from
 * RetrofitUtils.getInstance().create() and returning its Observable of missions unchanged.
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.UserTaskContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.UserMissionGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

public class UserTaskModel implements UserTaskContract.Model {

    @Override
    public Observable<BaseGson<UserMissionGson>> queryUserMissionByUserId(String userId) {
        return RetrofitUtils.getInstance().create().queryUserMissionByUserId(userId);
    }
}
