/*
 * Publishes user posts and follows users through UserPostModel. The two submit methods take form
 * fields as a map of RequestBody values, one of them also taking a list of multipart file parts.
 * Each shows the dialog and, back on the main thread, reports the response's status flag to the
 * view or shows the error message. The follow call shows no dialog and reports a numeric code
 * along with the followed user's id, so the view can tell which user the result belongs to.
 */
package com.valbeto.module_lib.presenter;

import android.util.Log;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.base.BasePresenter;
import com.valbeto.module_lib.contract.UserPostContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.model.UserPostModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPostPresenter extends BasePresenter<UserPostContract.View> implements UserPostContract.Presenter{

    /**
     * Log tag used by the follow request.
     */
    private static final String TAG = "UserPostPresenter";
    private UserPostModel userPostModel = new UserPostModel();

    public UserPostPresenter(UserPostContract.View mvpView) {
        super(mvpView);
    }

    @Override
    public void submitUserPostByUserId(Map<String, RequestBody> map,List<MultipartBody.Part> parts) {
        mMvpView.showDialog();
        Observable<BaseGson<EmptyGson>> observable = userPostModel.submitUserPostByUserId(map,parts);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                        mMvpView.submitUserPostByUserId(gson.isStatus());
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the view gets no submit callback, only the error message
                        // after the dialog closes.
                        mMvpView.hideDialog();
                        mMvpView.showError(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void submitUserVideoPostByUserId(Map<String, RequestBody> map) {
        mMvpView.showDialog();
        Observable<BaseGson<EmptyGson>> observable = userPostModel.submitUserVideoPostByUserId(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                        mMvpView.submitUserVideoPostByUserId(gson.isStatus());
                        mMvpView.hideDialog();
                    }

                    @Override
                    public void onError(String message) {
                        mMvpView.hideDialog();
                        mMvpView.showError(message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * This call shows no dialog. Its result reaches the view as a numeric code rather than a
     * boolean, with the followed user's id.
     */
    @Override
    public void observeUserByUid(String curuid, String observeUid) {
        // The two ids are joined with no separator in this log line.
        Log.i(TAG, "observeUserByUid: "+curuid+observeUid);
        Observable<BaseGson<EmptyGson>> observable = userPostModel.observeUserByUid(curuid,observeUid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                        // The response code goes through Integer.valueOf, so it must hold an
                        // integer value. The observed id comes from the method argument, which the
                        // anonymous observer can read because it is effectively final.
                        mMvpView.observeUserByUid(Integer.valueOf(gson.getCode()), observeUid);
                    }

                    @Override
                    public void onError(String message) {
                        // Every failure is reported as code 500, the same channel the server's
                        // code uses, so the view cannot tell a local error from a server reply
                        // carrying 500.
                        mMvpView.observeUserByUid(500, observeUid);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
