/*
 * Backs a post detail screen: it loads one post by id and submits a comment on it, both through
 * UserPostDetailModel. Each request shows the view's dialog, subscribes on the io scheduler and
 * returns to the main thread, where success and failure both hide the dialog. Failures reach the
 * view by no other callback.
 */
package com.valbeto.module_lib.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.contract.UserPostDetailContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.model.UserPostDetailModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPostDetailPresenter extends BasePresenter<UserPostDetailContract.View> implements UserPostDetailContract.Presenter{

    private UserPostDetailModel userPostDetailModel = new UserPostDetailModel();

    public UserPostDetailPresenter(UserPostDetailContract.View mvpView) {
        super(mvpView);
    }

    @Override
    public void queryPostByPid(String postId) {
        mMvpView.showDialog();
        Observable<BaseGson<UserPostGson>> observable = userPostDetailModel.queryPostByPid(postId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserPostGson>>() {
                    @Override
                    public void onNext(BaseGson<UserPostGson> gson) {
                        // Only element 0 of getData() is passed on, and the status flag is not
                        // checked first; this needs at least one element, and if the lookup
                        // throws, hideDialog on the next line does not run.
                        mMvpView.queryPostByPid(gson.getData().get(0));
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onError(String message) {
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    @Override
    public void submitUserPostComment(String userId, final String comment, final String postId) {
        mMvpView.showDialog();
        Observable<BaseGson<EmptyGson>> observable = userPostDetailModel.submitUserPostComment(userId,comment,postId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                        mMvpView.submitUserPostComment(gson.isStatus());
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onError(String message) {
                        // A failed comment submission only closes the dialog, and the view's
                        // submit callback is not called.
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
