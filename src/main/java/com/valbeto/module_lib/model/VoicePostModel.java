/*
 * Backs VoicePostContract's model with the shared Retrofit service. queryVoiceByType fetches
 * BaseGson<VoicePostGson> for a type string, and submitUserVoicePostByUserId uploads a map of
 * RequestBody fields together with a single MultipartBody file part. Both return the service's
 * Observable as is.
 */
package com.valbeto.module_lib.model;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.contract.VoicePostContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.VoicePostGson;
import com.valbeto.module_lib.http.RetrofitUtils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class VoicePostModel implements VoicePostContract.Model {

    @Override
    public Observable<BaseGson<VoicePostGson>> queryVoiceByType(String type) {
        return RetrofitUtils.getInstance().create().queryVoiceByType(type);
    }

    @Override
    public Observable<BaseGson<EmptyGson>> submitUserVoicePostByUserId(Map<String, RequestBody> map, MultipartBody.Part file) {
        return RetrofitUtils.getInstance().create().submitUserVoicePostByUserId(map,file);
    }
}
