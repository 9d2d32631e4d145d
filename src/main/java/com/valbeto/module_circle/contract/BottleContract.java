/*
 * Declares the bottle roles: fetching a bottle for a user, listing the user's own bottles, and
 * submitting a message with a city. Each presenter method has a matching model call that returns
 * an Observable, and a matching view callback.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.BottleGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserMineBottleGson;

import java.util.List;

import rx.Observable;

/****************
 *
 * 发起：漂流瓶的Model，View，Presenter
 */

public interface BottleContract {
    interface Model {
        Observable<BaseGson<BottleGson>> getBottle(String userId);

        Observable<BaseGson<UserMineBottleGson>> queryUserBottleByUid(String userId);

        Observable<BaseGson<EmptyGson>> submitMsgByUser(String userId, String content, String city);
    }

    interface View extends BaseView {
        void getBottle(BottleGson gson);

        /**
         * Lets the view handle a failed fetch apart from getBottle, which only receives a result.
         */
        void getBottleFail();

        /**
         * The model yields a BaseGson of this element type, so the list has to be taken out of it
         * before this callback.
         */
        void queryUserBottleByUid(List<UserMineBottleGson> mineBottleGsonList);

        void submitMsgByUser(boolean falg);

    }

    interface Presenter {
        void getBottle(String userId);

        void queryUserBottleByUid(String userId);

        void submitMsgByUser(String userId, String content, String city);

    }

}
