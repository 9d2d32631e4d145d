/*
 * Implements the bottle model. Each of its three methods obtains the service from
 * RetrofitUtils.getInstance().create() and returns that call's Observable unchanged, keeping no
 * state between calls.
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.BottleContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.BottleGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserMineBottleGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 漂流瓶的模型层来实现
 */

public class BottleModel implements BottleContract.Model {
    @Override
    public Observable<BaseGson<EmptyGson>> submitMsgByUser(String userId, String content, String city) {
        // userId, content and city are all strings; keep this order, since a swap still compiles.
        return RetrofitUtils.getInstance().create().submitMsgByUser(userId, content, city);
    }

    @Override
    public Observable<BaseGson<UserMineBottleGson>> queryUserBottleByUid(String userId) {
        // Returns a BaseGson of the user's own bottles. Turning it into the list the view expects
        // is left to the caller.
        return RetrofitUtils.getInstance().create().queryUserBottleByUid(userId);
    }

    @Override
    public Observable<BaseGson<BottleGson>> getBottle(String userId) {
        return RetrofitUtils.getInstance().create().getBottle(userId);
    }

}
