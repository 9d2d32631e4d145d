/*
 * Fetches a user's score data by user id through the service that RetrofitUtils creates, returning
 * the Observable without subscribing so the presenter picks the threads.
 */
package com.valbeto.module_user.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_user.contract.UserScoreContract;

import rx.Observable;

public class UserScoreModel implements UserScoreContract.Model {
    @Override
    public Observable<BaseGson<UserGson>> queryUserScore(String userId) {
        return RetrofitUtils.getInstance().create().queryUserScore(userId);
    }
}
