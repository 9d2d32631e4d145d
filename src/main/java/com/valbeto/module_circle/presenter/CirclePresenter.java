/*
 * Loads the circle home screen: poster banners and hot topics are requested together and shown in
 * one step. Observable.zip waits for an item from both model observables and merges their data
 * into a CircleDataEntity. That entity is then split again into two view calls. If either request
 * fails, the zipped stream fails and only the error is shown, so the view never gets one half
 * without the other.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.CircleContract;
import com.valbeto.module_circle.entity.CircleDataEntity;
import com.valbeto.module_circle.model.CircleModel;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.http.BaseObserver;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CirclePresenter extends BasePresenter<CircleContract.View> implements CircleContract.Presenter {

    private CircleModel circleModel = new CircleModel();

    public CirclePresenter(CircleContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void getCircleEntityList() {
        mMvpView.showDialog();
        // zip pairs items one to one, so one banner response and one topic response make one
        // entity; neither response's status flag is checked.
        Observable.zip(circleModel.getApplicationPosterBanner(), circleModel.queryHotTopic(), (bannerGsonBaseGson, topicGson) -> {
            return new CircleDataEntity(bannerGsonBaseGson.getData(), topicGson.getData());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CircleDataEntity>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is closed on completion too, so it also goes away if a source
                        // completes without emitting and zip ends with no item.
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(CircleDataEntity circleDataEntity) {
                        mMvpView.hideDialog();
                        // Banners are delivered before topics, both from the same merged entity.
                        mMvpView.getApplicationPosterBanner(circleDataEntity.getBannerGsons());
                        mMvpView.queryHotTopic(circleDataEntity.getUserTopicGsons());
                    }
                });
    }


}
