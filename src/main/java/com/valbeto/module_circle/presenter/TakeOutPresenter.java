/*
 * Loads the take-out screen: shops around a position within a city, and the shop banners for a
 * city id. Each request's model observable runs on the io scheduler and results are handled on the
 * main thread. The shop query shows a progress dialog. The banner query shows none but still calls
 * hideDialog in both its callbacks. Unlike most of the other presenters, data reaches the view
 * before the dialog is closed.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.TakeOutContract;
import com.valbeto.module_circle.model.TakeOutModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.ShopBannerGson;
import com.valbeto.module_lib.gson.TakeOutGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeOutPresenter extends BasePresenter<TakeOutContract.View> implements TakeOutContract.Presenter {

    /**
     * One model serves both the shop and the banner requests.
     */
    private TakeOutModel takeOutModel = new TakeOutModel();

    public TakeOutPresenter(TakeOutContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void queryAroundShopList(String city, String latitude, String longitude) {
        mMvpView.showDialog();
        // Arguments go to the model in latitude-then-longitude order, which differs from the
        // longitude-first order of the nearby-user query.
        takeOutModel.queryAroundShopList(city, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<TakeOutGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<TakeOutGson> takeOutGsonBaseGson) {
                        // Data is handed over before hideDialog, and the status flag is not
                        // checked.
                        mMvpView.queryAroundShopList(takeOutGsonBaseGson.getData());
                        mMvpView.hideDialog();
                    }
                });
    }

    @Override
    public void queryAllShopBanner(String cityId) {
        // No showDialog here; since the callbacks below still call hideDialog, they can close a
        // dialog opened by queryAroundShopList if both requests overlap.
        takeOutModel.queryAllShopBanner(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<ShopBannerGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<ShopBannerGson> shopBannerGsonBaseGson) {
                        mMvpView.queryAllShopBanner(shopBannerGsonBaseGson.getData());
                        mMvpView.hideDialog();
                    }
                });
    }
}
