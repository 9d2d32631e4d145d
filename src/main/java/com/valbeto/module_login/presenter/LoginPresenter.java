/*
 * Drives the login screen. Each request from the view goes to LoginModel and runs on the Rx io
 * scheduler, and its reply comes back on the Android main thread so the view can touch its
 * widgets. The reply's status flag decides the outcome. For the two login calls, a true status
 * hands the first user in the reply's data to the view, and a false one calls userLoginFailed.
 * Failures that BaseObserver reports through its string onError reach the view as showError with
 * the message unchanged. None of these calls shows or hides a dialog.
 */
package com.valbeto.module_login.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_login.contract.LoginContract;
import com.valbeto.module_login.model.LoginModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter  extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{
    /**
     * Created in the constructor and reused for every request, since the model keeps no state of
     * its own.
     */
    private LoginModel loginModel;

    public LoginPresenter(LoginContract.View view) {
        super(view);
        loginModel = new LoginModel();
    }

    @Override
    public void querySameUserByTel(String telephone) {
        // subscribeOn moves the network call off the main thread. observeOn brings each callback
        // back to it before any view method runs.
        loginModel.querySameUserByTel(telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> t) {
                        // Passes the status on as it is, so what true means for this lookup is
                        // decided by the view.
                        mMvpView.querySameUserByTel(t.isStatus());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.showError(msg);
                    }
                });
    }

    @Override
    public void userLoginByUserName(String userName) {
        loginModel.userLoginByUserName(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserGson>>() {
                    @Override
                    public void onNext(BaseGson<UserGson> t) {
                        // A false status is a server-side refusal and goes to userLoginFailed, not
                        // to showError.
                        if (t.isStatus()) {
                            // Only the first element of the data list is used. A true status with
                            // an empty list would make get(0) throw an IndexOutOfBoundsException.
                            mMvpView.userLoginByUserName(t.getData().get(0));
                        } else {
                            mMvpView.userLoginFailed();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.showError(msg);
                    }
                });
    }

    @Override
    public void userLoginByQQ(String uid) {
        loginModel.userLoginByQQ(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserGson>>() {
                    @Override
                    public void onNext(BaseGson<UserGson> t) {
                        if (t.isStatus()) {
                            // Follows the same rule as the user-name login: the first user in the
                            // data is the result, and an empty list would make get(0) throw.
                            mMvpView.userLoginByQQ(t.getData().get(0));
                        } else {
                            mMvpView.userLoginFailed();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.showError(msg);
                    }
                });
    }
}
