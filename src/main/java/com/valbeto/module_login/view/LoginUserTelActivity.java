/*
 * Phone-number step of login and registration. Sending makes a four-digit code here and passes it
 * to SendSMSPresenter for the number. Continuing compares the typed code with it, saves the number
 * to the stored user, and asks LoginPresenter whether the number is already registered. The answer
 * arrives in querySameUserByTel, which either logs in by the number and hands the user to the
 * login screen, or opens the city step. Both presenters report back through this activity's two
 * view interfaces.
 */
package com.valbeto.module_login.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_login.R;
import com.valbeto.module_login.contract.LoginContract;
import com.valbeto.module_login.contract.SendSMSContract;
import com.valbeto.module_login.presenter.LoginPresenter;
import com.valbeto.module_login.presenter.SendSMSPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 手机号验证: the code made here is texted by the server; a known number logs in, a new one goes
 * on to registration.
 */
public class LoginUserTelActivity extends BaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View, SendSMSContract.View {
    public static LoginUserTelActivity instance;
    private EditText etTel;
    private EditText etCode;
    /**
     * A separate presenter for the SMS contract, made in initData; the login presenter comes from
     * getPresenter.
     */
    private SendSMSPresenter sendSMSPresenter;
    /**
     * The last code sent. It is null until the first send, so continuing before any send always
     * fails the code check; each new send replaces it.
     */
    private String code;

    @Override
    public int intiLayout() {
        return R.layout.activity_login_user_tel;
    }

    @Override
    public void initView() {
        instance = this;
        initToolBar().setToolBarTitle("手机号验证");
        etTel = findViewById(R.id.et_tel);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_send_code).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_login).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData() {
        sendSMSPresenter = new SendSMSPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    public void onViewClicked(View view) {
        String tel = etTel.getText().toString().trim();
        // Every click first needs exactly 11 characters after trimming, so neither sending nor
        // continuing runs without that.
        if (tel.length() != 11) {
            ToastUtils.show("请输入正确的手机号");
        } else if (view.getId() == R.id.tv_send_code) {
            // nextInt(9000) gives 0 to 8999, so the code is always 1000 to 9999, four digits.
            code = String.valueOf(1000 + new Random().nextInt(9000));
            sendSMSPresenter.sendSMSByTelphone(tel, code);
        } else if (code == null || !code.equals(etCode.getText().toString().trim())) {
            ToastUtils.show("验证码错误");
        } else {
            Map<String, Object> map = new HashMap<>();
            // The number is saved before the registration query, so querySameUserByTel and the
            // later steps can read it back.
            map.put("tel", tel);
            SharePreferenceUtil.saveUser(map);
            mPresenter.querySameUserByTel(tel);
        }
    }

    /**
     * This only reports the send; code was set before the send, so it stays set even when sending
     * fails.
     */
    @Override
    public void sendSMSByTelphone(boolean status) {
        ToastUtils.show(status ? "验证码已发送" : "验证码发送失败");
    }

    /**
     * true: the number is registered, so it logs in; false: registration goes on with the city.
     */
    @Override
    public void querySameUserByTel(boolean status) {
        if (status) {
            // Reads the number back from the stored user, where onViewClicked saved it just before
            // the query.
            mPresenter.userLoginByUserName((String) SharePreferenceUtil.getUser("tel", "String"));
        } else {
            startActivity(new Intent(this, LoginUserCityActivity.class));
        }
    }

    /**
     * The login screen saves the user and routes on, as after its own logins.
     */
    @Override
    public void userLoginByUserName(UserGson gson) {
        // Hands the user to the login screen's own handler, then closes this screen.
        UserLoginAndRegisterActivity.getInstance().userLoginByUserName(gson);
        finish();
    }

    @Override
    public void userLoginByQQ(UserGson gson) {
    }

    @Override
    public void userLoginFailed() {
        ToastUtils.show("登录失败");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showDialog() {
        mshowDialog();
    }

    @Override
    public void hideDialog() {
        mhideDialog();
    }
}
