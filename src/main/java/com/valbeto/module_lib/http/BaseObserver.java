/*
 * Maps each failure type to one fixed message, then hands it to the subclass's onError(String).
 * Subclasses still implement onNext and onCompleted.
 */
package com.valbeto.module_lib.http;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for the Api calls: a failure reaches onError(String) as a message the screen can show.
 */
public abstract class BaseObserver<T> extends Subscriber<T> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: ", e);
        String message;
        // Order matters: SocketTimeoutException is an IOException, so it is tested first, or
        // timeouts would get the generic network message.
        if (e instanceof HttpException) {
            // Appends the HTTP status, e.g. a 500 reply gives the server-error text followed by
            // 500.
            message = "服务器错误：" + ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException) {
            message = "连接超时，请稍后重试";
        } else if (e instanceof JsonParseException) {
            message = "数据解析错误";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            message = String.valueOf(e.getMessage());
        }
        onError(message);
    }

    public abstract void onError(String message);
}
