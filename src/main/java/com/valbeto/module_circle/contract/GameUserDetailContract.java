/*
 * Declares the roles for a user's game detail. The presenter passes a user id, the model queries
 * it, and the view receives a single GameUserDetailGson rather than a list.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.GameUserDetailGson;

import rx.Observable;

/****************
 *
 * 发起：用户游戏详情页面的View，Model，Presenter
 */

public interface GameUserDetailContract {
    interface View extends BaseView {
        void queryUserGameByUserId(GameUserDetailGson gson);
    }

    interface Model {
        Observable<BaseGson<GameUserDetailGson>> queryUserGameByUserId(String userId);
    }

    interface Presenter {
        void queryUserGameByUserId(String userId);
    }

}
