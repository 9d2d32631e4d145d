/*
 * Asks the model for users near a position, filtered by city and a VIP flag, one page at a time,
 * and hands the resulting user data to the view. All five arguments are passed on unchanged as
 * strings. The request runs on the io scheduler, and the view is touched only on the main thread,
 * after the progress dialog is closed.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.AroundUserContract;
import com.valbeto.module_circle.model.AroundUserModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AroundUserPresenter extends BasePresenter<AroundUserContract.View> implements AroundUserContract.Presenter {

    private AroundUserModel arroundUserModel = new AroundUserModel();

    public AroundUserPresenter(AroundUserContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void queryUserByAround(String city, String isVip, String page, String longitude, String latitude) {
        mMvpView.showDialog();
        // Arguments keep the order the model method takes them in, longitude before latitude,
        // unlike the latitude-first order used by the shop query.
        arroundUserModel.queryUserByAround(city, isVip, page, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<UserGson> userGsonBaseGson) {
                        mMvpView.hideDialog();
                        // The status flag is not checked here, so the view receives the data list
                        // exactly as the response carries it.
                        mMvpView.queryUserByAround(userGsonBaseGson.getData());
                    }
                });
    }
}
