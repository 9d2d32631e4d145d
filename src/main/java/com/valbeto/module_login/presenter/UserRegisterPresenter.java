/*
 * Submits a third-party registration through UserRegisterModel while the view shows a progress
 * dialog. The request runs on the io scheduler and its reply is handled on the main thread. A true
 * status passes the first user in the reply to the view. A false status or a transport error hides
 * the dialog and shows a fixed error text in place of any server message.
 */
package com.valbeto.module_login.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_login.contract.UserRegisterContract;
import com.valbeto.module_login.model.UserRegisterModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRegisterPresenter extends BasePresenter<UserRegisterContract.View> implements UserRegisterContract.Presenter{
    private UserRegisterModel registerModel;

    public UserRegisterPresenter(UserRegisterContract.View view) {
        super(view);
        registerModel = new UserRegisterModel();
    }

    @Override
    public void thirdUserRegister(Map<String, RequestBody> params, List<MultipartBody.Part> parts) {
        // The dialog is shown before subscribing so it covers the whole upload.
        mMvpView.showDialog();
        registerModel.thirdUserRegister(params, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserGson>>() {
                    @Override
                    public void onNext(BaseGson<UserGson> t) {
                        if (t.isStatus()) {
                            // The dialog stays up on this path, so hiding it is left to the view's
                            // thirdUserRegister. A true status with an empty data list would make
                            // get(0) throw.
                            mMvpView.thirdUserRegister(t.getData().get(0));
                        } else {
                            mMvpView.hideDialog();
                            // The server's own message is dropped, and the view always sees this
                            // fixed registration-failed text.
                            mMvpView.showError("注册失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        // The message from BaseObserver is ignored in favour of a fixed text that
                        // reports a server error.
                        mMvpView.showError("注册失败，服务器错误！");
                    }
                });
    }
}
