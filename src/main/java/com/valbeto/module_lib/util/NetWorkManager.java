/*
 * Lazily builds a separate Retrofit Api without RxJava adapting and runs isFriendState
 * asynchronously through enqueue.
 */
package com.valbeto.module_lib.util;

import android.os.Handler;
import android.os.Looper;

import com.valbeto.module_lib.App;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.api.Api;
import com.valbeto.module_lib.entity.UserStateBean;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The IM REST calls, on their own Retrofit client at the server_url setting; answers arrive on the
 * main thread.
 */
public class NetWorkManager {
    private static Api api;

    /**
     * Synchronized, so concurrent first calls build only one Api.
     */
    private static synchronized Api api() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.server_url))
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public static void isFriendState(String username, Callback<UserStateBean> callback) {
        // enqueue returns at once, and the result reaches the callback later on the main thread.
        api().isFriendState(username).enqueue(callback);
    }
}
