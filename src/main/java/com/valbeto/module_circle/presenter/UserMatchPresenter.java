package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.UserMatchContract;
import com.valbeto.module_circle.model.UserMatchModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the model to match another user for the given user id and hands the first match to the
 * view. The request runs on the io scheduler and results are handled on the main thread, with no
 * progress dialog. A request error or a false status shows a fixed message instead of the server's
 * text.
 */
public class UserMatchPresenter extends BasePresenter<UserMatchContract.View> implements UserMatchContract.Presenter {

    private UserMatchModel userMatchModel = new UserMatchModel();

    public UserMatchPresenter(UserMatchContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void matchUserByUserId(String userId) {
        // Unlike the other presenters, no dialog is shown, so a slow match gives the view no
        // loading signal from here.
        userMatchModel.matchUserByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        // The error's own message is dropped and replaced by a fixed text.
                        mMvpView.showError("匹配失败！");
                    }

                    @Override
                    public void onNext(BaseGson<UserGson> userGsonBaseGson) {
                        if (userGsonBaseGson.isStatus()){
                            // Only the first user of the list is used, so a true status is
                            // expected to come with at least one match.
                            mMvpView.matchUserByUserId(userGsonBaseGson.getData().get(0));
                        }else {
                            mMvpView.showError("没有匹配的用户");
                        }
                    }
                });

    }
}
