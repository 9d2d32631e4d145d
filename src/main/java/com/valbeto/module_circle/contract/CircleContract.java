/*
 * Declares the circle page roles. The model fetches hot topics and poster banners as two separate
 * calls, while the presenter has the single entry point getCircleEntityList and the view has one
 * callback for each list.
 */
package com.valbeto.module_circle.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.BannerGson;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

import rx.Observable;

public interface CircleContract {
    interface View extends BaseView {
        void queryHotTopic(List<UserTopicGson> user_topic);

        void getApplicationPosterBanner(List<BannerGson> banners);
    }

    interface Model {
        Observable<BaseGson<UserTopicGson>> queryHotTopic();

        Observable<BaseGson<BannerGson>> getApplicationPosterBanner();
    }

    interface Presenter {
        void getCircleEntityList();
    }

}
