/*
 * Handles three bottle actions: fetching one bottle for a user, listing that user's own bottles,
 * and submitting a new message tagged with a city. Each method shows the progress dialog, runs the
 * model's observable on the io scheduler and handles results on the main thread, closing the
 * dialog first in every callback. The two fetch methods share their failure handling: a request
 * error and a false status both call getBottleFail and then show a message, so the view resets
 * itself the same way in either case. Submitting reports only success to the view; a false status
 * becomes an error message.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.BottleContract;
import com.valbeto.module_circle.model.BottleModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.BottleGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserMineBottleGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BottlePresenter extends BasePresenter<BottleContract.View> implements BottleContract.Presenter {

    /**
     * One model instance serves all three methods.
     */
    private BottleModel bottleModel = new BottleModel();

    public BottlePresenter(BottleContract.View mBottleView) {
        super(mBottleView);
    }

    @Override
    public void getBottle(String uid) {

        mMvpView.showDialog();
        bottleModel.getBottle(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<BottleGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        // Errors take the same two-step path as a false status in onNext: first
                        // getBottleFail so the view can reset, then the message text.
                        mMvpView.getBottleFail();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<BottleGson> bottleGsonBaseGson) {
                        mMvpView.hideDialog();
                        if (bottleGsonBaseGson.isStatus()) {
                            // Only the first element of the data list is passed on, so a true
                            // status is expected to come with at least one bottle.
                            mMvpView.getBottle(bottleGsonBaseGson.getData().get(0));
                        } else {
                            mMvpView.getBottleFail();
                            // On a false status a fixed text is shown instead of the server's own
                            // message.
                            mMvpView.showError("捞不着，气不气！");
                        }
                    }
                });
    }

    @Override
    public void queryUserBottleByUid(String uid) {
        mMvpView.showDialog();
        bottleModel.queryUserBottleByUid(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserMineBottleGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.getBottleFail();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<UserMineBottleGson> userMineBottleGsonBaseGson) {
                        mMvpView.hideDialog();
                        if (userMineBottleGsonBaseGson.isStatus()) {
                            // Unlike getBottle, the whole data list is handed to the view rather
                            // than just its first element.
                            mMvpView.queryUserBottleByUid(userMineBottleGsonBaseGson.getData());
                        } else {
                            mMvpView.getBottleFail();
                            mMvpView.showError("捞不着，气不气！");
                        }
                    }
                });
    }

    @Override
    public void submitMsgByUser(String userId, String content, String city) {
        mMvpView.showDialog();
        bottleModel.submitMsgByUser(userId, content, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        mMvpView.showError(msg);
                    }

                    @Override
                    public void onNext(BaseGson<EmptyGson> emptyGson) {
                        mMvpView.hideDialog();
                        // Only a true status reaches submitMsgByUser, and it always passes true; a
                        // false status becomes a fixed error text, so the view never receives
                        // false from this call.
                        if (emptyGson.isStatus()){
                            mMvpView.submitMsgByUser(true);
                        }else {
                            mMvpView.showError("发送失败！");
                        }
                    }
                });
    }
}
