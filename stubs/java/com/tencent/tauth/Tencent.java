// Stand-in for the Tencent QQ Connect SDK (QQ sign-in can't be had here). Sign-in completes for the
// one account given in the SharedPreferences file "qq_connect" (keys openid, nickname, figureurl)
// and is cancelled when none is set.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {
    private final Context context;
    private final QQToken token = new QQToken();

    private Tencent(Context context) {
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(context.getApplicationContext());
    }

    public static SharedPreferences account(Context context) {
        return context.getSharedPreferences("qq_connect", Context.MODE_PRIVATE);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = account(context).getString("openid", null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null) {
                    listener.onCancel();
                    return;
                }
                try {
                    JSONObject response = new JSONObject();
                    response.put("openid", openId);
                    response.put("access_token", "token-" + openId);
                    response.put("expires_in", "7776000");
                    listener.onComplete(response);
                } catch (Exception e) {
                    UiError error = new UiError();
                    error.errorMessage = e.getMessage();
                    listener.onError(error);
                }
            }
        });
        return 0;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
    }

    /**
     * Sign-in answers the listener directly, so no activity result is left to handle.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
