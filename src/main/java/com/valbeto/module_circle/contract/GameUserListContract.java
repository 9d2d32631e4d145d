package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.GameUserDetailGson;

import java.util.List;

import rx.Observable;

public interface GameUserListContract {
    interface View extends BaseView {
        void queryGameUserListByGameType(List<GameUserDetailGson> gsonList);
    }

    interface Model {
        /**
         * gameType, isPurse and page are all strings; a swap still compiles, so keep this
         * order.
         */
        Observable<BaseGson<GameUserDetailGson>> queryGameUserListByGameType(String gameType, String isPurse, String page);
    }

    interface Presenter {
        void queryGameUserListByGameType(String gameType, String isPurse, String page);
    }


}
