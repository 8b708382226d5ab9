/*
 * Base view model that asks its screen to navigate, finish, show loading, toasts or message
 * dialogs by setting values on UiEvent fields, which an AbstractDelegate observes. Many actions
 * come in pairs: one sets the value directly or through call, and the post variant uses postValue.
 * It also collects OkHttp calls and cancels all those still queued when the model is cleared.
 */
package com.calberel.base;

import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.calberel.dialog.MessageDialog;
import com.calberel.support.UiEvent;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import okhttp3.Call;

public abstract class AbstractViewModel extends AndroidViewModel implements LifecycleObserver {

    public UiEvent<Map<String, Object>> startActivityEvent = new UiEvent<>();
    public UiEvent<Integer> finishEvent = new UiEvent<>();
    public UiEvent<Void> backEvent = new UiEvent<>();

    public UiEvent<Void> showLoading = new UiEvent<>();
    public UiEvent<Void> hideLoading = new UiEvent<>();
    public UiEvent<String> showToast = new UiEvent<>();
    public UiEvent<MessageDialog.Builder> showDialog = new UiEvent<>();

    /**
     * 在 onCleared 时取消的请求
     */
    public Queue<Call> requestQueue = new LinkedList<>();

    public AbstractViewModel(@NonNull Application application) {
        super(application);
    }

    public void back() {
        this.backEvent.call();
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        // Holds class, an optional extra bundle and requestCode; the delegate reads these keys.
        Map<String, Object> map = new ArrayMap<>(3);
        map.put("class", cls);
        if (bundle != null) {
            map.put("extra", bundle);
        }
        map.put("requestCode", requestCode);
        startActivityEvent.postValue(map);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // -1 is passed as the request code, which the delegate hands to startActivityForResult;
        // Android treats a negative code as a plain start with no result.
        startActivityForResult(cls, bundle, -1);
    }

    public void startActivity(Class<?> cls) {
        startActivityForResult(cls, null, -1);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void finish(int resultCode) {
        // The result code is handed to setResult before the activity finishes.
        this.finishEvent.setValue(resultCode);
    }

    public void finish() {
        this.finishEvent.call();
    }

    public void postFinish() {
        // Posts null, so the delegate finishes without setting a result.
        this.finishEvent.postValue(null);
    }

    public void showLoading() {
        this.showLoading.call();
    }

    public void hideLoading() {
        this.hideLoading.call();
    }

    public void postShowLoading() {
        this.showLoading.postValue(null);
    }

    public void postHideLoading() {
        this.hideLoading.postValue(null);
    }

    public void showToast(String message) {
        this.showToast.setValue(message);
    }

    public void postToast(String message) {
        this.showToast.postValue(message);
    }

    public void showDialog(MessageDialog.Builder builder) {
        this.showDialog.setValue(builder);
    }

    public void postDialog(MessageDialog.Builder builder) {
        this.showDialog.postValue(builder);
    }

    public void enqueueRequest(Call call) {
        // A null call is ignored so the cancel loop never sees null.
        if (call == null) {
            return;
        }
        requestQueue.offer(call);
    }

    @Override
    protected void onCleared() {
        // Each queued call is removed and cancelled before the model is torn down, leaving the
        // queue empty.
        while (!requestQueue.isEmpty()) {
            requestQueue.poll().cancel();
        }
        super.onCleared();
    }
}
