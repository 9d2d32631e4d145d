/*
 * Fetches the home title list through HomePageModel and passes the data of each response to the
 * attached view. The request runs on the io scheduler and its result is observed on the Android
 * main thread, so the view callback can update widgets. Completion and errors are received but
 * ignored, so a failed request leaves the view unchanged and shows no message.
 */
package com.valbeto.module_home.presenter;

import com.valbeto.module_home.contract.HomePageContract;
import com.valbeto.module_home.model.HomePageModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.HomeTitleGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePagePresenter extends BasePresenter<HomePageContract.View>
        implements HomePageContract.Presenter {

    //==============================================================================================
    private HomePageModel pageModel; //================== 定义Model Object
    //==============================================================================================

    public HomePagePresenter(HomePageContract.View mvpView) {
        super(mvpView);
        this.pageModel = new HomePageModel();
    }

    @Override
    public void queryHomeActiveName() {

        pageModel.queryHomeActiveName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<HomeTitleGson>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String e) {
                    }

                    @Override
                    public void onNext(BaseGson<HomeTitleGson> homeTitleGson) {

                        // getData yields the list inside the BaseGson wrapper. It is forwarded as
                        // is, with no check for null or empty.
                        mMvpView.queryHomeActiveName(homeTitleGson.getData());
                    }
                });
    }
}
