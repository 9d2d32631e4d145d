// Stand-in for the Tencent QQ Connect SDK (not served by any registry): the QQ profile of the
// signed-in account, from the same "qq_connect" settings as the sign-in.
package com.tencent.connect;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final Context context;

    public UserInfo(Context context, QQToken token) {
        this.context = context.getApplicationContext();
    }

    public void getUserInfo(final IUiListener listener) {
        final SharedPreferences account = Tencent.account(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject profile = new JSONObject();
                    profile.put("nickname", account.getString("nickname", ""));
                    profile.put("figureurl_1", account.getString("figureurl", ""));
                    listener.onComplete(profile);
                } catch (Exception e) {
                    UiError error = new UiError();
                    error.errorMessage = e.getMessage();
                    listener.onError(error);
                }
            }
        });
    }
}
