/*
 * Defines the view, presenter and model roles for loading score goods by type: the presenter takes
 * the type, the model returns an Observable of the wrapped response, and the view receives the
 * list.
 */
package com.valbeto.module_user.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.ScoreGiftGson;

import java.util.List;

import rx.Observable;

public interface ScoreGiftContract {
    interface View extends BaseView{
        void queryScoreGoodsByType(List<ScoreGiftGson> scoreGiftGsons);
    }

    interface Presenter{
        void queryScoreGoodsByType(String type);
    }

    interface Model{
        Observable<BaseGson<ScoreGiftGson>> queryScoreGoodsByType(String type);
    }
}
