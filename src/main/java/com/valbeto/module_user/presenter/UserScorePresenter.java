/*
 * Loads a user's score data for the view. It shows a loading dialog, runs the model's request on
 * the io scheduler and handles the result on the main thread. A response with a true status hands
 * its first UserGson to the view, while a request error is toasted with a fixed label in front of
 * the message. The dialog is hidden on either outcome.
 */
package com.valbeto.module_user.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_user.contract.UserScoreContract;
import com.valbeto.module_user.model.UserScoreModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserScorePresenter extends BasePresenter<UserScoreContract.View> implements UserScoreContract.Presenter {

    private UserScoreModel scoreModel;

    public UserScorePresenter(UserScoreContract.View view) {
        super(view);
        scoreModel = new UserScoreModel();
    }

    @Override
    public void queryUserScore(String userId) {
        mMvpView.showDialog();
        scoreModel.queryUserScore(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserGson>>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show("获取用户信息错误" + errorMsg);
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<UserGson> gson) {
                        if (gson.isStatus()) {
                            // Only the first element of the returned data list reaches the view.
                            mMvpView.queryUserScore(gson.getData().get(0));
                        }
                        // This call sits outside the status check so the dialog also closes when
                        // the status is false.
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
