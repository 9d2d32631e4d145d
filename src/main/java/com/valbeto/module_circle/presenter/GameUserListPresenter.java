/*
 * Loads one page of users for a game type, filtered by the isPurse flag, and passes the list to
 * the view. A progress dialog is shown while the model's observable runs on the io scheduler, and
 * callbacks run on the main thread. Errors are shown as a toast rather than through the view.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.GameUserListContract;
import com.valbeto.module_circle.model.GameUserListModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.view.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameUserListPresenter extends BasePresenter<GameUserListContract.View> implements GameUserListContract.Presenter {


    /**
     * Holds the model used for every page request.
     */
    private GameUserListModel gameUserListModel = new GameUserListModel();

    public GameUserListPresenter(GameUserListContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void queryGameUserListByGameType(String gameType, String isPurse, String page) {
        mMvpView.showDialog();
        // All three arguments, including the page number, stay strings and are passed on
        // unchanged.
        gameUserListModel.queryGameUserListByGameType(gameType, isPurse, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<GameUserDetailGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        // The message goes straight to a toast through ToastUtils, so the view
                        // itself is told of the failure only by hideDialog.
                        ToastUtils.show(msg);
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<GameUserDetailGson> gameUserDetailGsonBaseGson) {
                        mMvpView.hideDialog();
                        // The status flag is not checked; the view receives the data list as the
                        // response carries it.
                        mMvpView.queryGameUserListByGameType(gameUserDetailGsonBaseGson.getData());
                    }
                });
    }
}
