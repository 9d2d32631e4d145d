/*
 * Backs UserPostAllContract's model with two paged queries on the shared Retrofit service, both
 * yielding BaseGson<UserPostGson>. The first lists posts for userId with an isUser flag, and the
 * second lists the observe post list for userId; the page travels as a string.
 */
package com.valbeto.module_lib.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.UserPostAllContract;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

public class UserPostAllModel implements UserPostAllContract.Model {

    @Override
    public Observable<BaseGson<UserPostGson>> queryUserPostByPage(String page, String userId, String isUser) {
        return RetrofitUtils.getInstance().create().queryUserPostByPage(page, userId, isUser);
    }

    @Override
    public Observable<BaseGson<UserPostGson>> queryUserObservePostList(String page, String userId) {
        return RetrofitUtils.getInstance().create().queryUserObservePostList(page, userId);
    }
}
