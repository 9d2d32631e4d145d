/*
 * Forwards each login call unchanged to the service that RetrofitUtils creates and returns its
 * observable. It chooses no threads and does not subscribe, because LoginPresenter does both. The
 * model holds no state, so its calls can be made in any order.
 */
package com.valbeto.module_login.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_login.contract.LoginContract;

import rx.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseGson<UserGson>> userLoginByQQ(String uid) {
        // Asks the singleton for a service on every call instead of keeping one in a field.
        return RetrofitUtils.getInstance().create().userLoginByQQ(uid);
    }

    @Override
    public Observable<BaseGson<EmptyGson>> querySameUserByTel(String telephone) {
        return RetrofitUtils.getInstance().create().querySameUserByTel(telephone);
    }

    @Override
    public Observable<BaseGson<UserGson>> userLoginByUserName(String userName) {
        return RetrofitUtils.getInstance().create().userLoginByUserName(userName);
    }
}
