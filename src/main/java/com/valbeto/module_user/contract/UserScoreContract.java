/*
 * Defines the view, presenter and model roles for fetching a user's score: the presenter takes a
 * user id, the model returns an Observable response, and the view receives one UserGson.
 */
package com.valbeto.module_user.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserGson;

import rx.Observable;

public interface UserScoreContract {

    interface View extends BaseView {
        void queryUserScore(UserGson userGson);
    }

    interface Presenter {
        void queryUserScore(String userId);
    }

    interface Model {
        Observable<BaseGson<UserGson>> queryUserScore(String userId);
    }
}
