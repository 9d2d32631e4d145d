/*
 * Backs UserPostContract's model by handing multipart pieces to the shared Retrofit service. Text
 * fields travel as a map of RequestBody values: the plain post adds a list of MultipartBody parts,
 * while the video post sends the map alone. observeUserByUid passes the current user id and the
 * target user id in that order.
 */
package com.valbeto.module_lib.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.UserPostContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserPostModel implements UserPostContract.Model {

    @Override
    public Observable<BaseGson<EmptyGson>> submitUserPostByUserId(Map<String, RequestBody> map, List<MultipartBody.Part> parts) {
        return RetrofitUtils.getInstance().create().submitUserPostByUserId(map, parts);
    }

    @Override
    public Observable<BaseGson<EmptyGson>> submitUserVideoPostByUserId(Map<String, RequestBody> map) {
        return RetrofitUtils.getInstance().create().submitUserVideoPostByUserId(map);
    }

    @Override
    public Observable<BaseGson<EmptyGson>> observeUserByUid(String curUid, String observeUid) {
        return RetrofitUtils.getInstance().create().observeUserByUid(curUid, observeUid);
    }
}
