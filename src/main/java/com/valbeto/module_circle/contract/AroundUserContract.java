/*
 * Declares the roles for listing nearby users. The presenter takes city, isVip, page and
 * coordinates, the model queries with them, and the view receives the users as a list.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserGson;

import java.util.List;

import rx.Observable;

/****************
 *
 * 附近用户的View，Model，Presenter
 */

public interface AroundUserContract {
    interface View extends BaseView {
        void queryUserByAround(List<UserGson> gsonList);
    }

    interface Model {
        /**
         * Coordinates come longitude first here. All five are strings, so a swap still compiles.
         */
        Observable<BaseGson<UserGson>> queryUserByAround(String city, String isVip, String page, String longitude,
                                                         String latitude);
    }

    interface Presenter {
        void queryUserByAround(String city, String isVip, String page, String longitude, String latitude);
    }

}
