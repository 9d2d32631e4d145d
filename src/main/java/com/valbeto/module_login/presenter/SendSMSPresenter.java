/*
 * Sends an SMS request for a phone number through SendSMSModel. The view's progress dialog stays
 * up for the length of the call. The request runs on the io scheduler and its reply returns on the
 * main thread, where the dialog is hidden before the outcome is reported.
 */
package com.valbeto.module_login.presenter;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_login.contract.SendSMSContract;
import com.valbeto.module_login.model.SendSMSModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendSMSPresenter extends BasePresenter<SendSMSContract.View> implements SendSMSContract.Presenter{
    private SendSMSModel sendSMSModel;

    public SendSMSPresenter(SendSMSContract.View view) {
        super(view);
        sendSMSModel = new SendSMSModel();
    }

    @Override
    public void sendSMSByTelphone(String telphone, String type) {
        // The dialog is shown before subscribing so it is visible while the request is in flight.
        // Both onNext and onError hide it again.
        mMvpView.showDialog();
        sendSMSModel.sendSMSByTelphone(telphone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> t) {
                        mMvpView.hideDialog();
                        // The view receives only the status flag, whether it is true or false.
                        mMvpView.sendSMSByTelphone(t.isStatus());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.hideDialog();
                        // Errors are shown as a toast, not through the view's showError. On
                        // failure the view's sendSMSByTelphone is never called.
                        ToastUtils.show(msg);
                    }
                });
    }
}
