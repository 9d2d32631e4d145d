/*
 * Builds one OkHttp client with 15-second connect and read timeouts. It wires Gson conversion and
 * RxJava call adapting into Retrofit and keeps the resulting Api for the life of the process.
 * Callers go through getInstance().create(). App must already exist, since the base URL comes from
 * its resources.
 */
package com.valbeto.module_lib.http;

import com.valbeto.module_lib.App;
import com.valbeto.module_lib.R;
import com.valbeto.module_lib.api.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api service once, against the server named by the server_url setting.
 */
public class RetrofitUtils {
    private static RetrofitUtils instance;
    private final Api api;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.server_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized, so two threads calling first at the same moment still build only one instance.
     */
    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * Returns the one stored Api rather than building a new one per call.
     */
    public Api create() {
        return api;
    }
}
