/*
 * Loads pages of user posts for a view through UserPostAllModel. Both queries follow the same
 * order: show the dialog, subscribe on the io scheduler, then on the main thread pass the data on
 * only when the status flag is set. The dialog is hidden however the call ends. Errors also show a
 * message made of a fixed text prefix followed by the observer's message.
 */
package com.valbeto.module_lib.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.contract.UserPostAllContract;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.model.UserPostAllModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPostAllPresenter extends BasePresenter<UserPostAllContract.View> implements UserPostAllContract.Presenter{
    private UserPostAllModel userPostAllModel = new UserPostAllModel();


    public UserPostAllPresenter(UserPostAllContract.View mvpView) {
        super(mvpView);
    }

    @Override
    public void queryUserPostByPage(String page, String userId, String isUser) {
        // The dialog is shown before subscribing, so every path below must hide it; onNext and
        // onError both do.
        mMvpView.showDialog();
        // Page, user id and isUser go to the model as strings, with no parsing or range check
        // here.
        Observable<BaseGson<UserPostGson>> observable = userPostAllModel.queryUserPostByPage(page,userId,isUser);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserPostGson>>() {
                    @Override
                    public void onNext(BaseGson<UserPostGson> gson) {
                        // A reply with a false status gives the view no data and no error; it only
                        // closes the dialog.
                        if(gson.isStatus()){
                            mMvpView.queryUserPostByPage(gson.getData());
                        }
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onError(String message) {
                        mMvpView.hideDialog();
                        // The observer's message is appended directly after the fixed prefix, with
                        // no separator.
                        mMvpView.showError("获取数据失败"+message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }



    /**
     * Same flow as queryUserPostByPage, but without an isUser argument. The page value is passed
     * through as a string.
     */
    @Override
    public void queryUserObservePostList(String page, String userId) {
        mMvpView.showDialog();
        Observable<BaseGson<UserPostGson>> observable = userPostAllModel.queryUserObservePostList(page,userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserPostGson>>() {
                    @Override
                    public void onNext(BaseGson<UserPostGson> gson) {
                        if(gson.isStatus()){
                            // Here too a false status skips the view callback, and the dialog
                            // still closes on the next line.
                            mMvpView.queryUserObservePostList(gson.getData());
                        }
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onError(String message) {
                        mMvpView.hideDialog();
                        mMvpView.showError("获取数据失败"+message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
