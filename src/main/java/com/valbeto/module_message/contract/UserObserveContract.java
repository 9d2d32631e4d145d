/*
 * Ties together the user query by id and type: the model returns the wrapped response as an
 * Observable, the presenter starts the query, and the view receives the unwrapped user list.
 */
package com.valbeto.module_message.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserGson;

import java.util.List;

import rx.Observable;

public interface UserObserveContract {
    interface Model {
        Observable<BaseGson<UserGson>> queryUserObserve(String id, String type);
    }

    interface View extends BaseView {
        void queryUserObserve(List<UserGson> data);
    }

    interface Presenter {
        void queryUserObserve(String id, String type);
    }
}
