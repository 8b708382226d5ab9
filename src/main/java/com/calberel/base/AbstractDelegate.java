/*
 * Connects a view model's UI events to a host activity. bind subscribes to each event with the
 * given lifecycle owner and forwards it to finish, startActivity, the loading dialog, a toast or
 * the message dialog. The loading and message dialogs are each held through one SoftReference and
 * rebuilt when it has been cleared, so repeated events reuse a single dialog while it is still
 * reachable. back finishes the activity here; the fragment bases override it.
 */
package com.calberel.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.calberel.dialog.LoadingDialog;
import com.calberel.dialog.MessageDialog;
import com.calberel.util.BToast;

import java.lang.ref.SoftReference;
import java.util.Map;

public class AbstractDelegate {

    private AppCompatActivity activity;
    private AbstractViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    public AbstractDelegate(AppCompatActivity activity, LifecycleOwner lifecycleOwner, AbstractViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void bind() {
        viewModel.backEvent.observe(lifecycleOwner, aVoid -> back());
        // A null code, as sent by postFinish, finishes without setting a result.
        viewModel.finishEvent.observe(lifecycleOwner, integer -> {
            if (integer != null) {
                activity.setResult(integer);
            }
            activity.finish();
        });
        viewModel.startActivityEvent.observe(lifecycleOwner, stringObjectMap -> {
            // The map keys match those written by AbstractViewModel.startActivityForResult;
            // "extra" is absent when no bundle was given.
            Class<?> cls = (Class<?>) stringObjectMap.get("class");
            Bundle bundle = (Bundle) stringObjectMap.get("extra");
            Integer requestCode = (Integer) stringObjectMap.get("requestCode");
            Intent intent = new Intent(activity, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        });
        viewModel.showLoading.observe(lifecycleOwner, aVoid -> showLoading());
        viewModel.hideLoading.observe(lifecycleOwner, aVoid -> hideLoading());
        viewModel.showToast.observe(lifecycleOwner, this::showToast);
        viewModel.showDialog.observe(lifecycleOwner, this::showDialog);
    }

    private SoftReference<LoadingDialog> loadingDialog;

    public void showLoading() {
        if (loadingDialog == null || loadingDialog.get() == null) {
            loadingDialog = new SoftReference<>(new LoadingDialog());
        }
        // Keeps a second loading event from showing the same dialog twice.
        if (loadingDialog.get().isShowing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        loadingDialog.get().show(manager, "loading_dialog");
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.get() != null) {
            // Allowing state loss lets the dialog close even after the activity state has been
            // saved.
            loadingDialog.get().dismissAllowingStateLoss();
        }
    }

    private SoftReference<MessageDialog> messageDialog;

    public SoftReference<MessageDialog> showDialog(MessageDialog.Builder builder) {
        if (messageDialog == null || messageDialog.get() == null) {
            messageDialog = new SoftReference<>(builder.build());
        } else {
            // An existing dialog is closed and given the new builder's arguments instead of
            // creating another instance.
            if (messageDialog.get().isShowing()) {
                messageDialog.get().dismissAllowingStateLoss();
            }
            messageDialog.get().setArgs(builder);
        }
        messageDialog.get().show(activity.getSupportFragmentManager(), "message_dialog");
        // Returned so callers can reach the dialog while it is still referenced.
        return messageDialog;
    }

    public void showToast(String message) {
        BToast.show(activity, message);
    }

    protected void back() {
        activity.finish();
    }
}
