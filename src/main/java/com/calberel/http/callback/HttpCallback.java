package com.calberel.http.callback;

import android.os.Handler;
import android.os.Looper;

import com.calberel.http.entity.BaseResult;
import com.calberel.util.BLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the JSON body into T (the subclass's type argument) and calls onSuccess, then onFinish,
 * on the main thread. A network error, an unsuccessful status, a body that does not parse or an
 * envelope with a non-zero code only calls onFinish.
 */
public abstract class HttpCallback<T> implements Callback {
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(Call call, T result);

    public void onFinish() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        BLog.e("http", call.request().url() + " failed: " + e);
        MAIN.post(this::onFinish);
    }

    @Override
    public void onResponse(Call call, Response response) {
        T result = null;
        try {
            if (response.isSuccessful()) {
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                result = GSON.fromJson(response.body().string(), type);
            }
        } catch (Exception e) {
            BLog.e("http", call.request().url() + " unreadable: " + e);
        } finally {
            response.close();
        }
        boolean success = result != null && !(result instanceof BaseResult && ((BaseResult) result).code != 0);
        T parsed = result;
        MAIN.post(() -> {
            if (success) {
                onSuccess(call, parsed);
            }
            onFinish();
        });
    }
}
