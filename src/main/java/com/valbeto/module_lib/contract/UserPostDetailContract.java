/*
 * The post request returns a list envelope while the View takes one UserPostGson, so the post has
 * to be taken from the data list. A comment's result reaches the View only as a success flag.
 */
package com.valbeto.module_lib.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserPostGson;

import rx.Observable;

/**
 * MVP contract for one post with its comments, and commenting on it.
 */
public interface UserPostDetailContract {
    interface View extends BaseView {
        void queryPostByPid(UserPostGson post);

        void submitUserPostComment(boolean success);
    }

    interface Model {
        Observable<BaseGson<UserPostGson>> queryPostByPid(String id);

        /**
         * Argument order is user, comment text, post; a swap still compiles because all three are
         * String.
         */
        Observable<BaseGson<EmptyGson>> submitUserPostComment(String userId, String comment, String postId);
    }

    interface Presenter {
        void queryPostByPid(String postId);

        void submitUserPostComment(String userId, String comment, String postId);
    }
}
