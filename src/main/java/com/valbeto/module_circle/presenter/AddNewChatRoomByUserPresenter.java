/*
 * Sends a chat-room description, already serialized as JSON by the caller, to the model and
 * reports the outcome to the view. A progress dialog is shown before the request. The model's
 * observable runs on the RxJava io scheduler and its callbacks run on the Android main thread.
 * There the dialog is closed and the view gets either an error message or the status flag and
 * message from the response.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.AddNewChatRoomByUserContract;
import com.valbeto.module_circle.model.AddNewChatRoomByUserModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNewChatRoomByUserPresenter extends BasePresenter<AddNewChatRoomByUserContract.View> implements AddNewChatRoomByUserContract.Presenter {

    /**
     * Created with the presenter, so every submission goes through the same model instance.
     */
    private AddNewChatRoomByUserModel addNewChatRoomByUserModel = new AddNewChatRoomByUserModel();

    public AddNewChatRoomByUserPresenter(AddNewChatRoomByUserContract.View mMvpView) {
        super(mMvpView);
    }


    @Override
    public void submitChatRoomByUser(String chatRoomJson) {
        // Shown before subscribing so the dialog covers the whole request; both the error path and
        // the result path below close it.
        mMvpView.showDialog();
        addNewChatRoomByUserModel.submitChatRoomByUser(chatRoomJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.showError(msg);
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<EmptyGson> emptyGson) {
                        mMvpView.hideDialog();
                        // A true and a false status both reach the view through this one call,
                        // together with the server's message, so the view decides how to react to
                        // each.
                        mMvpView.submitChatRoomByUser(emptyGson.isStatus(), emptyGson.getMsg());
                    }
                });
    }
}
