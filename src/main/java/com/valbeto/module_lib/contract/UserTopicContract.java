package com.valbeto.module_lib.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserTopicGson;

import java.util.List;

import rx.Observable;

/**
 * MVP contract for post topics: a user's topics, or the topics matching a keyword.
 */
public interface UserTopicContract {
    interface View extends BaseView {
        void queryUserPostTopic(List<UserTopicGson> list);
    }

    interface Model {
        Observable<BaseGson<UserTopicGson>> queryUserPostTopic(String userId, String keyword);
    }

    interface Presenter {
        void queryUserPostTopic(String userId, String keyword);
    }
}
