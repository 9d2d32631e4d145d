/*
 * Declares the view, presenter and model for registering a third-party user through a multipart
 * request. Text fields go in as a map of request bodies keyed by name and files as a list of
 * parts, and the view gets back the registered user.
 */
package com.valbeto.module_login.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserGson;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface UserRegisterContract {
    interface View extends BaseView{
        void thirdUserRegister(UserGson gson);
    }

    interface Presenter {
        void thirdUserRegister(Map<String, RequestBody> params, List<MultipartBody.Part> parts);
    }

    interface Model {
        Observable<BaseGson<UserGson>> thirdUserRegister(Map<String, RequestBody> params, List<MultipartBody.Part> parts);
    }
}
