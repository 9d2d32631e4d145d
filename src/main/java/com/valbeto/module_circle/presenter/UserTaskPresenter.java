/*
 * Loads a user's mission record off the main thread and hands the first result to the view. A
 * loading dialog stays up from the call until either a response or an error arrives. The model
 * supplies the observable; this presenter only schedules it and routes each outcome to the view.
 */
package com.valbeto.module_circle.presenter;

import com.valbeto.module_circle.contract.UserTaskContract;
import com.valbeto.module_circle.model.UserTaskModel;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.gson.UserMissionGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.view.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserTaskPresenter extends BasePresenter<UserTaskContract.View> implements UserTaskContract.Presenter{

    /**
     * Created once in the constructor and reused for every query.
     */
    private UserTaskModel userTaskModel;
    public UserTaskPresenter(UserTaskContract.View mvpView) {
        super(mvpView);
        this.userTaskModel=new UserTaskModel();
    }

    @Override
    public void queryUserMissionByUserId(String userId) {
        mMvpView.showDialog();
        userTaskModel.queryUserMissionByUserId(userId)
                .subscribeOn(Schedulers.io()) //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread()) //主线程显示数据
                .subscribe(new BaseObserver<BaseGson<UserMissionGson>>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.show(msg);
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onNext(BaseGson<UserMissionGson> gson) {
                        mMvpView.hideDialog();
                        // A false status only closes the dialog and shows nothing else. A true
                        // status expects the data list to hold at least one element, and only
                        // index 0 reaches the view.
                        if(gson.isStatus()){
                            mMvpView.queryUserMissionByUserId(gson.getData().get(0));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
