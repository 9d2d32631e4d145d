/*
 * Picture posts are sent as form fields plus a list of file parts, and video posts as form fields
 * only. Following an author is a plain two-string request, and every reply carries EmptyGson data.
 */
package com.valbeto.module_lib.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.EmptyGson;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * MVP contract for publishing picture and video posts and following a post's author.
 */
public interface UserPostContract {
    interface View extends BaseView {
        void submitUserPostByUserId(boolean status);

        void submitUserVideoPostByUserId(boolean ok);

        /**
         * The reply code arrives together with observeUid, so the View knows which author the
         * reply is about.
         */
        void observeUserByUid(int code, String observeUid);
    }

    interface Model {
        /**
         * The map keys name the form fields, and each Part in parts is one file of the upload.
         */
        Observable<BaseGson<EmptyGson>> submitUserPostByUserId(Map<String, RequestBody> map, List<MultipartBody.Part> parts);

        Observable<BaseGson<EmptyGson>> submitUserVideoPostByUserId(Map<String, RequestBody> map);

        Observable<BaseGson<EmptyGson>> observeUserByUid(String uid, String pid);
    }

    interface Presenter {
        void submitUserPostByUserId(Map<String, RequestBody> map, List<MultipartBody.Part> parts);

        void submitUserVideoPostByUserId(Map<String, RequestBody> map);

        void observeUserByUid(String curUid, String observeUid);
    }
}
