package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.ShopBannerGson;
import com.valbeto.module_lib.gson.TakeOutGson;

import java.util.List;

import rx.Observable;

/****************
 *
 * 发起：外卖的Model，View，Presenter
 */

public interface TakeOutContract {
    interface Model {
        /**
         * The shop list takes city and coordinates, banners take only cityId; all are strings, so
         * keep the argument order.
         */
        Observable<BaseGson<TakeOutGson>> queryAroundShopList(String city, String latitude, String longitude);

        Observable<BaseGson<ShopBannerGson>> queryAllShopBanner(String cityId);
    }

    interface View extends BaseView {
        /**
         * Each callback gets a plain List, not the BaseGson wrapper.
         */
        void queryAroundShopList(List<TakeOutGson> takeOutGsonList);

        void queryAllShopBanner(List<ShopBannerGson> shopBannerGsonList);
    }

    interface Presenter {
        void queryAroundShopList(String city, String latitude, String longitude);

        void queryAllShopBanner(String cityId);

    }

}
