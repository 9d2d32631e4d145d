/*
 * Loads score goods of one type for the view. It shows a loading dialog, runs the model's request
 * on the io scheduler and handles the result on the main thread, where the view may be touched. A
 * response with a true status passes its data list to the view, while a request error is shown as
 * a toast. The dialog is hidden on either outcome.
 */
package com.valbeto.module_user.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.ScoreGiftGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_user.contract.ScoreGiftContract;
import com.valbeto.module_user.model.ScoreGiftModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScoreGiftPresenter extends BasePresenter<ScoreGiftContract.View> implements ScoreGiftContract.Presenter {

    private ScoreGiftModel scoreGiftModel;

    public ScoreGiftPresenter(ScoreGiftContract.View view) {
        super(view);
        scoreGiftModel = new ScoreGiftModel();
    }

    @Override
    public void queryScoreGoodsByType(String type) {
        mMvpView.showDialog();
        scoreGiftModel.queryScoreGoodsByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<ScoreGiftGson>>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(errorMsg);
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<ScoreGiftGson> gson) {
                        // A false status reaches neither the view nor a toast, and only the dialog
                        // is closed.
                        if (gson.isStatus()) {
                            mMvpView.queryScoreGoodsByType(gson.getData());
                        }
                        // This call sits outside the status check so the dialog closes even when
                        // the server reports failure.
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
