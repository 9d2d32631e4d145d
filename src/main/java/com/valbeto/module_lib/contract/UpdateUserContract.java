/*
 * Presenter methods take the same string arguments as the Model requests, and the View gets each
 * outcome as a boolean; both replies carry EmptyGson data.
 */
package com.valbeto.module_lib.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.EmptyGson;

import rx.Observable;

/**
 * MVP contract for updating the user's position and logging out.
 */
public interface UpdateUserContract {
    interface View extends BaseView {
        void userLoginOut(boolean result);

        void update(boolean result);
    }

    interface Model {
        /**
         * All four arguments are String, so passing latitude and longitude in the wrong order
         * still compiles.
         */
        Observable<BaseGson<EmptyGson>> updateUserLatin(String latitude, String longitude, String city, String userId);

        Observable<BaseGson<EmptyGson>> userLoginOut(String userId);
    }

    interface Presenter {
        void updateUserLatin(String latitude, String longitude, String city, String userId);

        void userLoginOut(String userId);
    }
}
