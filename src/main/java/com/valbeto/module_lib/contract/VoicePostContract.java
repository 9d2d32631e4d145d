/*
 * The prompt request returns a list envelope while the View takes one VoicePostGson, so one item
 * is taken from it; publishing sends form fields with a single file part.
 */
package com.valbeto.module_lib.contract;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BaseView;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.VoicePostGson;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * MVP contract for the voice post screen: a prompt of a type, and publishing the recorded take.
 */
public interface VoicePostContract {
    interface View extends BaseView {
        void queryVoiceByType(VoicePostGson data);

        void submitUserVoicePostByUserId(boolean ok);
    }

    interface Model {
        Observable<BaseGson<VoicePostGson>> queryVoiceByType(String type);

        /**
         * This takes a single Part, not a list as picture posts do, so each voice post carries one
         * file.
         */
        Observable<BaseGson<EmptyGson>> submitUserVoicePostByUserId(Map<String, RequestBody> map, MultipartBody.Part file);
    }

    interface Presenter {
        void queryVoiceByType(String type);

        void submitUserVoicePostByUserId(Map<String, RequestBody> map, MultipartBody.Part file);
    }
}
