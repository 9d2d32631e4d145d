/*
 * Implements the take-out model. One call gets shops near a city's coordinates, and the other gets
 * the banners for a city id. Each is forwarded to the service from
 * RetrofitUtils.getInstance().create().
 */
package com.valbeto.module_circle.model;

import com.valbeto.module_circle.contract.TakeOutContract;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.gson.ShopBannerGson;
import com.valbeto.module_lib.gson.TakeOutGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import rx.Observable;

/****************
 *
 * 外卖的模型层来实现
 */

public class TakeOutModel implements TakeOutContract.Model {
    @Override
    public Observable<BaseGson<TakeOutGson>> queryAroundShopList(String city, String latitude, String longitude) {
        // Latitude comes before longitude here, the opposite of the nearby-user query. All the
        // arguments are strings, so a swap still compiles.
        return RetrofitUtils.getInstance().create().queryAroundShopList(city, latitude, longitude);
    }

    @Override
    public Observable<BaseGson<ShopBannerGson>> queryAllShopBanner(String cityId) {
        return RetrofitUtils.getInstance().create().queryAllShopBanner(cityId);
    }

}
