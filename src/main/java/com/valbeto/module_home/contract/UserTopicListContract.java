package com.valbeto.module_home.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

import rx.Observable;

/**
 * MVP contract for the topic list. Topics are queried by parent id, and the resulting list is
 * delivered to the view.
 */
public interface UserTopicListContract {

    interface View extends BaseView {
        void queryTopicParent(List<UserTopicGson> topicGsons);
    }

    interface Model {
        Observable<BaseGson<UserTopicGson>> queryTopicParent(String pid);
    }

    interface Presenter {
        void queryTopicParent(String pid);
    }
}
