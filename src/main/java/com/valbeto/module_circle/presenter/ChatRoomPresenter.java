/*
 * Loads the chat rooms of one type and hands them to the view. The request runs on the io
 * scheduler with a progress dialog shown, and results are handled on the main thread. A request
 * error shows the error's message. A false status shows a fixed message instead of passing any
 * list on.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.ChatRoomContract;
import com.valbeto.module_circle.model.ChatRoomModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.ChatRoomGson;
import com.valbeto.module_lib.http.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatRoomPresenter extends BasePresenter<ChatRoomContract.View> implements ChatRoomContract.Presenter {

    /**
     * Model instance owned by this presenter for its whole lifetime.
     */
    private ChatRoomModel chatRoomModel = new ChatRoomModel();

    public ChatRoomPresenter(ChatRoomContract.View mMvpView) {
        super(mMvpView);
    }

    @Override
    public void queryChatRoomByType(String type) {
        mMvpView.showDialog();
        // The type string is passed through unchanged; no check is made for empty or null values
        // before the request.
        chatRoomModel.queryChatRoomByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<ChatRoomGson>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(String msg) {
                        mMvpView.showError(msg);
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<ChatRoomGson> chatRoomGson) {
                        mMvpView.hideDialog();
                        // When the status is false the list callback is not called at all, so the
                        // view only gets the fixed text.
                        if (chatRoomGson.isStatus()) {
                            mMvpView.queryChatRoomByType(chatRoomGson.getData());
                        } else {
                            mMvpView.showError("当前目录没有聊天室哦！");
                        }
                    }
                });
    }
}
