/*
 * Declares the user task roles. The presenter passes a user id, the model queries that user's
 * missions, and the view receives a single UserMissionGson.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserMissionGson;

import rx.Observable;

public interface UserTaskContract {
    interface View extends BaseView {
        void queryUserMissionByUserId(UserMissionGson userMissionGson);
    }

    interface Model {
        Observable<BaseGson<UserMissionGson>> queryUserMissionByUserId(String userId);
    }

    interface Presenter {
        void queryUserMissionByUserId(String userId);
    }

}
