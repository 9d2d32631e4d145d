/*
 * Implements the circle model with two independent calls, hot topics and poster banners. Neither
 * takes arguments, and each obtains the service from RetrofitUtils anew.
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.CircleContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.BannerGson;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 圈子模块的模型层来实现
 */

public class CircleModel implements CircleContract.Model {
    @Override
    public Observable<BaseGson<UserTopicGson>> queryHotTopic() {
        // The two calls share no state, so they can be requested in any order.
        return RetrofitUtils.getInstance().create().queryHotTopic();
    }

    @Override
    public Observable<BaseGson<BannerGson>> getApplicationPosterBanner() {
        return RetrofitUtils.getInstance().create().getApplicationPosterBanner();
    }
}
