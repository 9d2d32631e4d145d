/*
 * Fetches one user's game profile by user id and hands it to the view. A progress dialog is shown
 * while the model's observable runs on the io scheduler, and the result is handled on the main
 * thread. A true status passes the first entry of the returned list on. A false status or a
 * request error shows a message instead.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.GameUserDetailContract;
import com.valbeto.module_circle.model.GameUserDetailModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameUserDetailPresenter extends BasePresenter<GameUserDetailContract.View> implements GameUserDetailContract.Presenter {

    /**
     * Single model instance used for every lookup this presenter makes.
     */
    private GameUserDetailModel gameUserDetailModel = new GameUserDetailModel();

    public GameUserDetailPresenter(GameUserDetailContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void queryUserGameByUserId(String userId) {
        mMvpView.showDialog();
        // The user id goes to the model as given; nothing here checks it for null or empty.
        gameUserDetailModel.queryUserGameByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<GameUserDetailGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.showError(msg);
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<GameUserDetailGson> gameUserDetailGsonBaseGson) {
                        mMvpView.hideDialog();
                        if (gameUserDetailGsonBaseGson.isStatus()) {
                            // The server answers with a list, of which only the first element is
                            // shown, so a true status is expected to carry at least one entry.
                            mMvpView.queryUserGameByUserId(gameUserDetailGsonBaseGson.getData().get(0));
                        }else {
                            // A fixed text replaces the server's message when the status is false.
                            mMvpView.showError("请求失败！");
                        }
                    }
                });
    }
}
