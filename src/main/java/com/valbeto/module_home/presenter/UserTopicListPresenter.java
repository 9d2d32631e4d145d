/*
 * Requests the topics under a parent id through UserListTopicModel. The call runs on the io
 * scheduler and is observed on the main thread. The view's dialog is opened before subscribing and
 * closed in both onNext and onError, so either outcome ends the loading state. A failure
 * additionally shows its message in a toast, and a success passes the list to the view.
 */
package com.valbeto.module_home.presenter;

import com.valbeto.module_home.contract.UserTopicListContract;
import com.valbeto.module_home.model.UserListTopicModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.view.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the topic list for a parent id and shows a loading dialog while the request runs.
 */
public class UserTopicListPresenter extends BasePresenter<UserTopicListContract.View>
        implements UserTopicListContract.Presenter {

    //==============================================================================================
    private UserListTopicModel userTopicModel; //================== 定义Model Object
    //==============================================================================================

    public UserTopicListPresenter(UserTopicListContract.View mvpView) {
        super(mvpView);
        this.userTopicModel = new UserListTopicModel();
    }

    @Override
    public void queryTopicParent(String pid) {
        // Opened before subscribing so the dialog is already up while the io thread works. Every
        // callback that ends the request has to hide it again.
        mMvpView.showDialog();
        userTopicModel.queryTopicParent(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<UserTopicGson>>() {
                    // Nothing happens here, because onNext and onError already close the dialog.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String e) {
                        // The dialog is closed first. The String that BaseObserver passes in is
                        // then shown unchanged as the toast text.
                        mMvpView.hideDialog();
                        ToastUtils.show(e);
                    }

                    @Override
                    public void onNext(BaseGson<UserTopicGson> topicGsonBaseGson) {
                        // The dialog is hidden before the list is delivered, so the view receives
                        // its data with loading already ended.
                        mMvpView.hideDialog();
                        mMvpView.queryTopicParent(topicGsonBaseGson.getData());
                    }
                });
    }
}
