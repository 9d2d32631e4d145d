/*
 * Declares the user matching roles. The presenter passes a user id, the model asks for a match,
 * and the view receives one matched UserGson.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserGson;

import rx.Observable;

public interface UserMatchContract {
    interface View extends BaseView {
        void matchUserByUserId(UserGson matchUser);
    }

    interface Model {
        Observable<BaseGson<UserGson>> matchUserByUserId(String userId);
    }

    interface Presenter {
        void matchUserByUserId(String userId);
    }

}
