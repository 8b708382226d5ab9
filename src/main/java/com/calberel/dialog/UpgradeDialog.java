/*
 * Shows an app upgrade prompt with a version name and message, and starts UpgradeService to
 * download the package when the user accepts. createDialog packs the parameters into arguments and
 * initParams reads them back. The dialog registers with EventBus in onCreate and unregisters in
 * onDestroy, so progress events reach it only while it exists. In forced mode it cannot be
 * cancelled, stays open after the download starts, and shows a progress bar fed by those events.
 */
package com.calberel.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calberel.R;
import com.calberel.base.AbstractDialogFragment;
import com.calberel.databinding.DialogUpgradeBinding;
import com.calberel.service.UpgradeService;
import com.calberel.support.Event;
import com.calberel.util.BLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeDialog extends AbstractDialogFragment<DialogUpgradeBinding, UpgradeViewModel> {
    private boolean force;
    private String url;
    private String md5;
    private String versionName;
    private String message;

    public static UpgradeDialog createDialog(String force, String url, String md5, String versionName, String message) {
        UpgradeDialog dialog = new UpgradeDialog();
        Bundle args = new Bundle();
        // force is true only for exactly "Y"; "y", "N" or null all give false.
        args.putBoolean("force", TextUtils.equals("Y", force));
        args.putString("url", url);
        args.putString("md5", md5);
        args.putString("versionName", versionName);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event<?> event) {
        // download progress event
        if (event.code == 1026) {
            // event.data is treated as a fraction and must be a Double. Values below 0.1 are
            // raised to it, so 0.05 shows 10 and 0.5 shows 50.
            double progress = Math.max(0.1, (Double) event.data);
            dataBinding.progress.setProgress((int) (progress * 100));
            BLog.d("upgrade", "progress -> " + event.data);
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (null == getArguments()) {
            dismiss();
            return;
        }
        force = getArguments().getBoolean("force");
        url = getArguments().getString("url");
        md5 = getArguments().getString("md5");
        versionName = getArguments().getString("versionName");
        message = getArguments().getString("message");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and outside taps cannot close a forced prompt.
        setCancelable(!force);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        if (force) {
            dataBinding.cancel.setText("关闭");
        }

        dataBinding.cancel.setOnClickListener(v -> back());
        // The download details go to the service as the extras url, md5 and version.
        dataBinding.submitButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, UpgradeService.class);
            intent.setAction(UpgradeService.DOWNLOAD_ACTION);
            intent.putExtra("url", url);
            intent.putExtra("md5", md5);
            intent.putExtra("version", versionName);
            activity.startService(intent);

            // When the upgrade is optional the dialog closes at once while the service keeps
            // downloading; when forced, the button is swapped for the progress bar.
            if (!force) {
                dismiss();
            } else {
                dataBinding.progress.setVisibility(View.VISIBLE);
                dataBinding.submitButton.setVisibility(View.GONE);
            }
        });
        viewModel.versionName.setValue(versionName);
        viewModel.content.setValue(message);
    }

    private void back() {
        // A forced prompt is never dismissed here; the home screen is brought to the front
        // instead, and the dialog stays in place behind it.
        if (!force) {
            dismiss();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade;
    }
}
