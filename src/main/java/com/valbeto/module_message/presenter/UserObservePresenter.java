/*
 * Runs the user query for its view. It shows the view's dialog, asks the model for the Observable,
 * performs the network call on the io scheduler and delivers results on the Android main thread.
 * The dialog is hidden whether the call fails or succeeds. On success the view gets the list
 * unwrapped from the response; on failure it gets nothing.
 */
package com.valbeto.module_message.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_message.contract.UserObserveContract;
import com.valbeto.module_message.model.UserObserveModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserObservePresenter extends BasePresenter<UserObserveContract.View> implements UserObserveContract.Presenter {

    private UserObserveModel userObserveModel;

    public UserObservePresenter(UserObserveContract.View view) {
        super(view);
        userObserveModel = new UserObserveModel();
    }

    @Override
    public void queryUserObserve(String id, String type) {
        // Shown before subscribing and hidden only in onError or onNext, so a stream that
        // completes with neither leaves the dialog up.
        mMvpView.showDialog();
        userObserveModel.queryUserObserve(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserGson>>() {
                    // Only hides the dialog; the message is not passed on, so the view keeps
                    // whatever list it already shows.
                    @Override
                    public void onError(String message) {
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseGson<UserGson> data) {
                        mMvpView.hideDialog();
                        // The view receives whatever getData returns, including null.
                        mMvpView.queryUserObserve(data.getData());
                    }
                });
    }
}
