package com.valbeto.module_lib.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.UserPostAllContract;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/**
 * Both queries are paged, and the page number is passed as text.
 */
public class UserPostAllModel implements UserPostAllContract.Model {

    @Override
    public Observable<BaseGson<UserPostGson>> queryUserPostByPage(String id, String token, String page) {
        return RetrofitUtils.getInstance().create().queryUserPostByPage(id, token, page);
    }

    @Override
    public Observable<BaseGson<UserPostGson>> queryUserObservePostList(String id, String page) {
        return RetrofitUtils.getInstance().create().queryUserObservePostList(id, page);
    }
}
