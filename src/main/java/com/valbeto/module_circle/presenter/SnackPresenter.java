/*
 * Serves a snack screen: the list of all snack kinds, and a page of snacks for one kind id. Each
 * method shows the progress dialog, runs its model observable on the io scheduler and handles the
 * result on the main thread. On success the response data is passed on; on error the dialog closes
 * and the message is shown. The kind id for querySnackByKindId is supplied by the caller, not read
 * from kinds loaded here.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.SnackContract;
import com.valbeto.module_circle.model.SnackfoodsModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.SnackGson;
import com.valbeto.module_lib.gson.SnackKindGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SnackPresenter extends BasePresenter<SnackContract.View> implements SnackContract.Presenter {

    /**
     * Both queries use this one model instance.
     */
    private SnackfoodsModel snackfoodsModel = new SnackfoodsModel();

    public SnackPresenter(SnackContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void querySnackByKindId(String kindId, String page) {
        mMvpView.showDialog();
        // Kind id and page are passed on as strings with no checks here.
        snackfoodsModel.querySnackByKindId(kindId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<SnackGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<SnackGson> snackGsonBaseGson) {
                        // Both methods use the same showDialog and hideDialog pair, so when the
                        // two requests overlap, the first response to arrive calls hideDialog
                        // while the other is still running.
                        mMvpView.hideDialog();
                        // The status flag is not checked, so the data list goes to the view as
                        // returned.
                        mMvpView.querySnackByKindId(snackGsonBaseGson.getData());
                    }
                });
    }

    @Override
    public void queryAllSnackKind() {
        mMvpView.showDialog();
        snackfoodsModel.queryAllSnackKind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<SnackKindGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<SnackKindGson> snackKindGsonBaseGson) {
                        mMvpView.hideDialog();
                        // Here, too, the status flag is not checked; the kinds list is passed on
                        // as returned.
                        mMvpView.queryAllSnackKind(snackKindGsonBaseGson.getData());
                    }
                });
    }
}
