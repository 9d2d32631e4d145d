/*
 * Declares the three layers of the login flow. The model returns Rx observables of wrapped server
 * replies, and the presenter takes the raw input and subscribes to them. The view receives a
 * status flag, a logged-in user, a failure signal, or an error through BaseView's showError.
 */
package com.valbeto.module_login.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserGson;

import rx.Observable;

public interface LoginContract {
    interface View extends BaseView {
        /**
         * Receives only the reply's status flag, not any reply data.
         */
        void querySameUserByTel(boolean status);
        void userLoginByUserName(UserGson gson);
        void userLoginByQQ(UserGson gson);
        /**
         * Called when a login reply arrives with a false status, as distinct from a transport
         * error.
         */
        void userLoginFailed();
    }

    interface Presenter {
        void querySameUserByTel(String telephone);
        void userLoginByUserName(String userName);
        void userLoginByQQ(String uid);
    }

    interface Model {
        Observable<BaseGson<EmptyGson>> querySameUserByTel(String telephone);
        Observable<BaseGson<UserGson>> userLoginByUserName(String userName);
        Observable<BaseGson<UserGson>> userLoginByQQ(String uid);
    }
}
