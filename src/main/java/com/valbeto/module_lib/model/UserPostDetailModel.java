/*
 * Backs UserPostDetailContract's model with the shared Retrofit service. One call loads a post by
 * id together with the signed-in user's id, and the other submits a comment text from userId on
 * postId.
 */
package com.valbeto.module_lib.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.UserPostDetailContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.util.SharePreferenceUtil;

import rx.Observable;

public class UserPostDetailModel implements UserPostDetailContract.Model {

    @Override
    public Observable<BaseGson<UserPostGson>> queryPostByPid(String id) {
        // The stored user id goes through String.valueOf, so a missing value is sent as the text
        // null rather than as a null argument.
        return RetrofitUtils.getInstance().create().queryPostByPid(id, String.valueOf((SharePreferenceUtil.getUser("id", "String"))));
    }

    @Override
    public Observable<BaseGson<EmptyGson>> submitUserPostComment(String userId, String comment, String postId) {
        return RetrofitUtils.getInstance().create().submitUserPostComment(userId, comment, postId);
    }
}
