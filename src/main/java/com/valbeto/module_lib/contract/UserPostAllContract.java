package com.valbeto.module_lib.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.UserPostGson;

import java.util.List;

import rx.Observable;

/**
 * MVP contract for pages of posts: a user's own posts (or all posts) and the posts of followed users.
 */
public interface UserPostAllContract {
    interface View extends BaseView {
        void queryUserPostByPage(List<UserPostGson> list);

        void queryUserObservePostList(List<UserPostGson> list);
    }

    interface Model {
        Observable<BaseGson<UserPostGson>> queryUserPostByPage(String page, String userId, String isUser);

        Observable<BaseGson<UserPostGson>> queryUserObservePostList(String page, String userId);
    }

    interface Presenter {
        void queryUserPostByPage(String page, String userId, String isUser);

        void queryUserObservePostList(String page, String userId);
    }
}
