/*
 * Hands the multipart fields and file parts straight to the registration call of the service from
 * RetrofitUtils. It returns that observable without subscribing, and UserRegisterPresenter picks
 * the threads and handles the reply.
 */
package com.valbeto.module_login.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_login.contract.UserRegisterContract;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserRegisterModel implements UserRegisterContract.Model {
    @Override
    public Observable<BaseGson<UserGson>> thirdUserRegister(Map<String, RequestBody> params, List<MultipartBody.Part> parts) {
        return RetrofitUtils.getInstance().create().thirdUserRegister(params, parts);
    }
}
