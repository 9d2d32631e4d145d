/*
 * Lets a signed-in user submit the id of whoever invited them. The submit button checks the field,
 * shows the loading dialog, and sends the stored user id with the entered invite id. A reply with
 * a true status stores isInvite as true, opens MainActivity and finishes this screen. A false
 * status or a request error hides the dialog and toasts the message.
 */
package com.valbeto.tantan;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.contract.EmptyContract;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.http.BaseObserver;
import com.valbeto.module_lib.http.RetrofitUtils;
import com.valbeto.module_lib.presenter.EmptyPresenter;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 邀请: a signed-in user who was not invited names the inviter, then goes on to the main screen.
 */
@Route(path = "/user/invite")
public class QRCodePermitActivity extends BaseActivity<EmptyContract.View, EmptyPresenter> {
    private EditText etInvite;

    @Override
    public int intiLayout() {
        return R.layout.activity_qrcode_permit;
    }

    @Override
    public void initView() {
        initToolBar().setToolBarTitle("填写邀请人");
        etInvite = findViewById(R.id.et_invite);
        // The click goes to onViewClicked, which does all the work of this screen.
        findViewById(R.id.tv_submit).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData() {
    }

    @Override
    public EmptyPresenter getPresenter() {
        // No presenter; onViewClicked sends the request itself through RetrofitUtils.
        return null;
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    public void onViewClicked(View view) {
        // Trimmed, so input made only of spaces counts as empty and never reaches the server.
        String inviteId = etInvite.getText().toString().trim();
        if (inviteId.isEmpty()) {
            ToastUtils.show("请输入邀请人");
            return;
        }
        mshowDialog();
        // The request runs on an IO thread and its answer is delivered on the main thread, where
        // the dialog, toasts and screen changes are allowed.
        RetrofitUtils.getInstance().create().submitUserInvite(String.valueOf(SharePreferenceUtil.getUser(UserConfig.id, "String")), inviteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseGson<EmptyGson>>() {
                    @Override
                    public void onNext(BaseGson<EmptyGson> gson) {
                        mhideDialog();
                        // A reply can arrive without an error and still carry a false status; then
                        // only its message is shown, and the user stays here to try again.
                        if (gson.isStatus()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put(UserConfig.isInvite, true);
                            // The map holds only the isInvite key.
                            SharePreferenceUtil.saveUser(map);
                            startActivity(new Intent(QRCodePermitActivity.this, MainActivity.class));
                            // Finishing removes this screen, so going back from MainActivity does
                            // not land on it again.
                            finish();
                        } else {
                            ToastUtils.show(gson.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(String msg) {
                        // The dialog is hidden on a failed request as well, leaving the button
                        // usable for a retry.
                        mhideDialog();
                        ToastUtils.show(msg);
                    }
                });
    }
}
