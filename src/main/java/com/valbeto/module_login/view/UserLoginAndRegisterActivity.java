/*
 * Login screen offering QQ and WeChat sign-in. A QQ tap shows a progress dialog and starts
 * Tencent's login with a BaseUiListener. The SDK's answer comes back through onActivityResult
 * under request code 11101. The listener stores the openid and token on mTencent, fetches the QQ
 * nickname and avatar, saves them, and asks the presenter to log in with the openid. A WeChat tap
 * sends a SendAuth request through the app-wide WeChat API. The LoginContract.View callbacks save
 * a returned profile, route to the home or invite page, and finish this screen; a failed login
 * opens the phone-number login screen. onResume dismisses any dialog left showing when the user
 * returns from the other app.
 */
package com.valbeto.module_login.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valbeto.module_lib.App;
import com.valbeto.module_lib.base.BaseActivity;
import com.valbeto.module_lib.config.UserConfig;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.util.SharePreferenceUtil;
import com.valbeto.module_lib.view.toast.ToastUtils;
import com.valbeto.module_login.R;
import com.valbeto.module_login.contract.LoginContract;
import com.valbeto.module_login.presenter.LoginPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 用户登录页面
 */
public class UserLoginAndRegisterActivity extends BaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    //腾讯登录接口实现类
    private BaseUiListener mIUiListener;
    /**
     * Created in initData. The QQ click path calls it, so initData must have run before a QQ tap.
     */
    private Tencent mTencent;
    /**
     * Replaced in BaseUiListener.onComplete once the token carries the openid and access token.
     */
    private UserInfo userInfo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_qq_login)
    TextView tvQqLogin;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    /**
     * Set in initData and reset when that screen finishes and is destroyed (one the system destroys
     * stays, as the phone screen above it still calls it). getInstance returns the screen that last
     * ran initData, or null when there is none.
     */
    public static UserLoginAndRegisterActivity instance;


    public static UserLoginAndRegisterActivity getInstance() {
        return instance;
    }

    @Override
    public LoginPresenter getPresenter() {
        // Builds a new presenter bound to this view on each call.
        return new LoginPresenter(this);
    }

    @Override
    public boolean isSetStatusBarTranslucent() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_login_and_register;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        instance = this;
        // The application context is passed so the Tencent instance does not keep a reference to
        // this screen.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", UserLoginAndRegisterActivity.this.getApplicationContext());
    }

    @OnClick({R.id.ll_qq, R.id.ll_wx})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_qq) {
            // The dialog stays up while the user is in the QQ app; onResume or the profile
            // callback hides it.
            mshowDialog();
            // A fresh listener is created on each tap, and onActivityResult forwards the result to
            // whichever one was made last.
            mIUiListener = new BaseUiListener();
            //all表示获取所有权限
            mTencent.login(this, "all", mIUiListener);
            userInfo = new UserInfo(UserLoginAndRegisterActivity.this, mTencent.getQQToken());
        } else if (id == R.id.ll_wx) {
            mshowDialog();
            // Without the WeChat app, the user gets a toast and the dialog is closed at once.
            if (!App.getInstance().mWxApi.isWXAppInstalled()) {
                ToastUtils.show("您还未安装微信客户端");
                mhideDialog();
                return;
            }
            //微信登录
            SendAuth.Req req = new SendAuth.Req();
            // Asks for profile access. WeChat returns the state string unchanged with its answer,
            // so the reply can be matched to this request.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            App.getInstance().mWxApi.sendReq(req);
        }
    }

    @Override
    public void userLoginByQQ(UserGson gson) {
        // Copies the server profile into a map under UserConfig keys, adds login = true and saves
        // it all at once. A user whose getIsInvite is true goes to /main/home, and any other user
        // goes to /user/invite; in both cases this screen then finishes.
        Map<String, Object> data = new HashMap<>();
        data.put(UserConfig.avatar, gson.getAvatar());
        data.put(UserConfig.school, gson.getSchool());
        data.put(UserConfig.id, gson.getId());
        data.put(UserConfig.city, gson.getCity());
        data.put(UserConfig.age, gson.getBirth());
        data.put(UserConfig.sex, gson.getSex());
        data.put(UserConfig.signature, gson.getSignature());
        data.put(UserConfig.latitude, gson.getLatitude());
        data.put(UserConfig.longitude, gson.getLongitude());
        data.put(UserConfig.nickname, gson.getNickname());
        data.put(UserConfig.fans, gson.getFans());
        data.put(UserConfig.hot, gson.getHot());
        data.put(UserConfig.isVip, gson.getHot());
        data.put(UserConfig.observe, gson.getObserve());
        data.put(UserConfig.username, gson.getUsername());
        data.put(UserConfig.major, gson.getMajor());
        data.put(UserConfig.isInvite, gson.getIsInvite());
        data.put(UserConfig.score, gson.getScore());
        data.put(UserConfig.login, true);
        SharePreferenceUtil.saveUser(data);
        if (gson.getIsInvite()) {
            ARouter.getInstance().build("/main/home").navigation();
        } else {
            ARouter.getInstance().build("/user/invite").navigation();
        }
        this.finish();
    }

    @Override
    public void userLoginByUserName(UserGson gson) {
        // Saves the same fields as userLoginByQQ. Their different put order has no effect, because
        // a HashMap keeps no order.
        Map<String, Object> data = new HashMap<>();
        data.put(UserConfig.avatar, gson.getAvatar());
        data.put(UserConfig.school, gson.getSchool());
        data.put(UserConfig.isInvite, gson.getIsInvite());
        data.put(UserConfig.id, gson.getId());
        data.put(UserConfig.city, gson.getCity());
        data.put(UserConfig.sex, gson.getSex());
        data.put(UserConfig.age, gson.getBirth());
        data.put(UserConfig.username, gson.getUsername());
        data.put(UserConfig.signature, gson.getSignature());
        data.put(UserConfig.latitude, gson.getLatitude());
        data.put(UserConfig.longitude, gson.getLongitude());
        data.put(UserConfig.nickname, gson.getNickname());
        data.put(UserConfig.fans, gson.getFans());
        data.put(UserConfig.hot, gson.getHot());
        data.put(UserConfig.isVip, gson.getHot());
        data.put(UserConfig.observe, gson.getObserve());
        data.put(UserConfig.major, gson.getMajor());
        data.put(UserConfig.score, gson.getScore());
        data.put(UserConfig.login, true);
        SharePreferenceUtil.saveUser(data);
        if (gson.getIsInvite()) {
            ARouter.getInstance().build("/main/home").navigation();
        } else {
            ARouter.getInstance().build("/user/invite").navigation();
        }
        this.finish();
    }

    @Override
    public void querySameUserByTel(boolean status) {

    }

    @Override
    public void userLoginFailed() {
        // This screen stays open under the phone-number login screen.
        startActivity(new Intent(UserLoginAndRegisterActivity.this, LoginUserTelActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the QQ or WeChat app resumes this screen, so a dialog shown before
        // leaving is closed even when no callback arrived.
        mhideDialog();
    }

    @Override
    protected void onDestroy() {
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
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

    /**
     * Handles the first stage of QQ login, in which the SDK returns the openid and access token.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            Log.e(TAG, "response4144");
            JSONObject obj = (JSONObject) o;
            try {
                // getString throws JSONException when a key is missing. The catch below only
                // prints it, and the dialog then stays until onResume.
                final String openID = obj.getString("openid");
                Log.i(TAG, "onComplete: " + openID);
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                // The openid and token must be set before getQQToken is called, so the UserInfo
                // built next sends authorised requests.
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                userInfo = new UserInfo(getApplicationContext(), qqToken);
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        Log.e(TAG, "登录成功" + response);
                        // A null profile returns without hiding the dialog or calling the
                        // presenter.
                        if (response == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = (JSONObject) response;
                            ToastUtils.show("登录成功");
                            String url = jsonObject.getString("figureurl_1");
                            String nickname = jsonObject.getString("nickname");


                            Map<String, Object> map = new HashMap<>();
                            map.put("qq_id", openID);
                            map.put("nickname", nickname);
                            map.put("avatar", url);
                            // These three values are saved under literal keys before the server
                            // login, so they are stored even if that login fails.
                            SharePreferenceUtil.saveUser(map);


                            // The openid is the only value sent to the presenter; nickname and
                            // avatar stay local.
                            mPresenter.userLoginByQQ(openID);
                            mhideDialog();

                        } catch (Exception e) {
                            Log.i(TAG, "onComplete: " + e.getMessage());
                        }

                    }

                    @Override
                    public void onError(UiError uiError) {
                        ToastUtils.show("登录失败");
                        Log.e(TAG, "登录失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("登录取消");
                        Log.e(TAG, "登录取消");

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Authorisation errors and cancellations only show a toast; mPresenter is not called.
            ToastUtils.show("授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.show("授权取消");
        }
    }

    /**
     * 登陆返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ login request code
        if (requestCode == 11101) {
            // The SDK turns the returned intent into a call on mIUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        // super is called for every request code, including 11101.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
