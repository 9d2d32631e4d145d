/*
 * Supplies UserTopicContract's model through the shared Retrofit service, returning its Observable
 * of BaseGson<UserTopicGson> without subscribing or choosing threads.
 */
package com.valbeto.module_lib.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.UserTopicContract;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/**
 * Forwards the user id and keyword to the topic query unchanged.
 */
public class UserTopicModel implements UserTopicContract.Model {
    @Override
    public Observable<BaseGson<UserTopicGson>> queryUserPostTopic(String userId, String keyword) {
        return RetrofitUtils.getInstance().create().queryUserPostTopic(userId, keyword);
    }
}
