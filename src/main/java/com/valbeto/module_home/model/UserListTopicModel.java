/*
 * Returns the topics under a parent id by calling queryTopicParent on the service that
 * RetrofitUtils creates. The Observable comes back unsubscribed, so the presenter chooses the
 * threads and starts the request.
 */
package com.valbeto.module_home.model;

import com.valbeto.module_home.contract.UserTopicListContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

public class UserListTopicModel implements UserTopicListContract.Model {

    @Override
    public Observable<BaseGson<UserTopicGson>> queryTopicParent(String pid) {
        return RetrofitUtils.getInstance().create().queryTopicParent(pid);
    }
}
