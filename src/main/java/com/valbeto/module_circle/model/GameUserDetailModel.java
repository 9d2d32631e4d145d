/*
 * Implements the game-detail model by forwarding the user id to the service from
 * RetrofitUtils.getInstance().create() and returning its Observable unchanged.
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.GameUserDetailContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 发起用户游戏详情
 */

public class GameUserDetailModel implements GameUserDetailContract.Model {

    @Override
    public Observable<BaseGson<GameUserDetailGson>> queryUserGameByUserId(String userId) {
        return RetrofitUtils.getInstance().create().queryUserGameByUserId(userId);
    }
}
