/*
 * Fetches score goods of a given type through the service that RetrofitUtils creates, returning
 * the Observable without subscribing so the presenter picks the threads.
 */
package com.valbeto.module_user.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.ScoreGiftGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_user.contract.ScoreGiftContract;

import rx.Observable;

public class ScoreGiftModel implements ScoreGiftContract.Model {
    @Override
    public Observable<BaseGson<ScoreGiftGson>> queryScoreGoodsByType(String type) {
        return RetrofitUtils.getInstance().create().queryScoreGoodsByType(type);
    }
}
