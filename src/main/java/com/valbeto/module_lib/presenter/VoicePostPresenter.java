/*
 * Fetches voice content by type and uploads a voice post with one file part, both through
 * VoicePostModel. Each call shows the dialog, subscribes on the io scheduler and comes back on the
 * main thread. Unlike the other presenters, onNext here hides the dialog before handing results to
 * the view. Errors only hide the dialog and reach the view by no other path.
 */
package com.valbeto.module_lib.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.contract.VoicePostContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.VoicePostGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.model.VoicePostModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoicePostPresenter extends BasePresenter<VoicePostContract.View> implements VoicePostContract.Presenter{

    private VoicePostModel voicePostModel = new VoicePostModel();

    public VoicePostPresenter(VoicePostContract.View mvpView) {
        super(mvpView);
    }

    @Override
    public void queryVoiceByType(String type) {
        mMvpView.showDialog();
        Observable<BaseGson<VoicePostGson>> observable = voicePostModel.queryVoiceByType(type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<VoicePostGson>>() {
                    @Override
                    public void onNext(BaseGson<VoicePostGson> gson) {
                        // Hiding first means the dialog closes even if the lookup below throws.
                        mMvpView.hideDialog();
                        if(gson.isStatus()){
                            // Only the first element of the data is used, and only when the status
                            // flag is set; a set status with empty data would fail on get(0).
                            mMvpView.queryVoiceByType(gson.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void submitUserVoicePostByUserId(Map<String, RequestBody> map, MultipartBody.Part file) {
        mMvpView.showDialog();
        Observable<BaseGson<EmptyGson>> observable = voicePostModel.submitUserVoicePostByUserId(map,file);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                        mMvpView.hideDialog();
                        mMvpView.submitUserVoicePostByUserId(gson.isStatus());
                    }

                    @Override
                    public void onError(String message) {
                        // A failed upload gets no submit callback, so the view sees only the
                        // dialog closing.
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
