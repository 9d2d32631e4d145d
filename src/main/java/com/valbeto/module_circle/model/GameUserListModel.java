/*
 * Implements the game user list model by forwarding gameType, isPurse and page, in the contract's
 * order, to the service from RetrofitUtils.getInstance().create().
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.GameUserListContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 游戏用户列表的模型层来实现
 */

public class GameUserListModel implements GameUserListContract.Model {

    @Override
    public Observable<BaseGson<GameUserDetailGson>> queryGameUserListByGameType(String gameType, String isPurse, String page) {
        // All three arguments are strings, so a reordering here would still compile.
        return RetrofitUtils.getInstance().create().queryGameUserListByGameType(gameType, isPurse, page);
    }
}
