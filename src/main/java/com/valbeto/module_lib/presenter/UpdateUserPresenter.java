/*
 * Sends user updates through UpdateUserModel: a location report and a logout request. Each method
 * gets an Observable from the model, subscribes on the io scheduler and delivers results on the
 * Android main thread to a BaseObserver. Only the logout request reports back to the view, as a
 * boolean; the location update gives the view no result.
 */
package com.valbeto.module_lib.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.contract.UpdateUserContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.model.UpdateUserModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateUserPresenter extends BasePresenter<UpdateUserContract.View> implements UpdateUserContract.Presenter{

    /**
     * One model instance is created with the presenter and serves both requests.
     */
    private UpdateUserModel updateUserModel = new UpdateUserModel();

    public UpdateUserPresenter(UpdateUserContract.View mvpView) {
        super(mvpView);
    }

    @Override
    public void updateUserLatin(String latitude, String longitude, String city, String userId) {
        // Latitude, longitude and city travel to the model as strings, unchanged, together with
        // the user id.
        Observable<BaseGson<EmptyGson>> observable =  updateUserModel.updateUserLatin(latitude,longitude,city,userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void userLoginOut(String userId) {
        Observable<BaseGson<EmptyGson>> observable =  updateUserModel.userLoginOut(userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                        // The response's status flag becomes the view's result, so a reply with a
                        // false status reaches the view the same way a failure does.
                        mMvpView.userLoginOut(gson.isStatus());
                    }

                    @Override
                    public void onError(String message) {
                        // Failures go to the same callback as a false result, so the view has one
                        // path to handle.
                        mMvpView.userLoginOut(false);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


}
