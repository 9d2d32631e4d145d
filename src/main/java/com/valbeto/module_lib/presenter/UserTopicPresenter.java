/*
 * Runs the topic query from UserTopicModel on an IO thread and delivers the reply on the main
 * thread, where the view methods update the screen. The loading dialog is shown before the request
 * and hidden in onNext and in onError. Failures arrive already turned into readable text by
 * BaseObserver.
 */
package com.valbeto.module_lib.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.contract.UserTopicContract;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.model.UserTopicModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the post topics of a user (empty keyword) or those matching a keyword, with the loading
 * dialog shown while the request runs.
 */
public class UserTopicPresenter extends BasePresenter<UserTopicContract.View> implements UserTopicContract.Presenter {

    private UserTopicModel userTopicModel = new UserTopicModel();

    public UserTopicPresenter(UserTopicContract.View mvpView) {
        super(mvpView);
    }

    @Override
    public void queryUserPostTopic(String userId, String keyword) {
        // Shown before subscribing, so it covers the whole request.
        mMvpView.showDialog();
        // subscribeOn puts the request on an IO thread, and observeOn brings onNext and onError
        // back to the main thread.
        userTopicModel.queryUserPostTopic(userId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserTopicGson>>() {
                    @Override
                    public void onNext(BaseGson<UserTopicGson> gson) {
                        mMvpView.hideDialog();
                        // Passes the data list on as is, and the view replaces its whole list with
                        // it.
                        mMvpView.queryUserPostTopic(gson.getData());
                    }

                    @Override
                    public void onError(String message) {
                        mMvpView.hideDialog();
                        // The message is the readable text BaseObserver built from the failure.
                        mMvpView.showError(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
