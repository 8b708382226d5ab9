/*
 * Base activity for screens that share content to Weibo, WeChat or local storage. initData creates
 * both SDK clients on the view model, re-registers the WeChat app on its refresh broadcast, and
 * shows the subclass's image dialog whenever the view model fires shareImageEvent. Choices from
 * that dialog come back through handleShareImage. Weibo results return through onNewIntent into
 * the WbShareCallback methods, which show toasts, while the view model's weiboShared flag decides
 * when onSharedFinish runs.
 */
package com.calberel.share;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calberel.base.AbstractActivity;
import com.calberel.executor.Executor;
import com.calberel.util.BToast;
import com.calberel.util.Utils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class AbstractShareActivity<V extends ViewDataBinding, VM extends AbstractShareViewModel> extends AbstractActivity<V, VM> implements WbShareCallback {

    private static final int RC_STORAGE = 1001;

    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void initData() {
        // The clients live on the view model because its share methods call them; initData must
        // run before any share request.
        viewModel.wbApi = WBAPIFactory.createWBAPI(this);
        viewModel.wbApi.registerApp(this, new AuthInfo(this, "WB_APP_KEY_PLACEHOLDER",
                "https://api.weibo.com/oauth2/default.html", ""));

        viewModel.wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        viewModel.wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each refresh broadcast repeats registerApp with the same id so the WeChat client
                // stays registered.
                viewModel.wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        // handleShare fires this event for TYPE_IMAGE shares, after storing the data the dialog
        // renders.
        viewModel.shareImageEvent.observe(this, v -> showShareImageDialog());
    }

    protected abstract void showShareImageDialog();

    protected abstract void dismissShareImageDialog();

    /**
     * Callers recycle the returned bitmap once it has been shared or saved.
     */
    protected abstract Bitmap getCacheImage();

    /**
     * Must stay no-arg for EasyPermissions to invoke it after the permission is granted.
     */
    @AfterPermissionGranted(RC_STORAGE)
    private void saveToStorage() {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, perm)) {
            Executor.IO.execute(() -> {
                // File writes run on the IO executor; the folder named after config.appName is
                // created on first save.
                File saveDir = new File(Environment.getExternalStorageDirectory(), config.appName);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                Bitmap bitmap = getCacheImage();
                String filePath = Utils.saveBitmapToFile(bitmap,
                        saveDir.getAbsolutePath());
                bitmap.recycle();
                Utils.saveImageFileToGallery(getApplication(), filePath);
                // Toasts must be shown on the UI thread, so the result is posted back.
                runOnUiThread(() -> BToast.show(this, "图片已保存至相册"));
            });
        } else {
            EasyPermissions.requestPermissions(this, "请允许我们保存图片到手机相册",
                    RC_STORAGE, perm);
        }
    }

    /**
     * The dialog is dismissed after every choice, including a type none of the branches handle.
     */
    protected void handleShareImage(int shareType) {
        Bitmap image = getCacheImage();
        if (shareType == IShareCallback.TYPE_WX_SESSION) {
            viewModel.wxShare(image, SendMessageToWX.Req.WXSceneSession);
            // Recycled as soon as wxShare returns, so the bitmap must not be reused afterwards.
            image.recycle();
        } else if (shareType == IShareCallback.TYPE_WX_TIMELINE) {
            viewModel.wxShare(image, SendMessageToWX.Req.WXSceneTimeline);
            image.recycle();
        } else if (shareType == IShareCallback.TYPE_DOWNLOAD) {
            saveToStorage();
        }
        dismissShareImageDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match RC_STORAGE and call the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewModel.weiboShared) {
            // Cleared before handing the result intent to the SDK, which reports back through
            // onComplete, onCancel or onError on this activity.
            viewModel.weiboShared = false;
            viewModel.wbApi.doResultIntent(intent, this);
            viewModel.onSharedFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel.weiboShared) {
            // The flag stays set here; only onNewIntent clears it.
            viewModel.onSharedFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            // Registered in initData, so it is null if initData never ran.
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onComplete() {
        BToast.show(this, "分享成功");
    }

    @Override
    public void onCancel() {
        BToast.show(this, "分享失败");
    }

    @Override
    public void onError(UiError uiError) {
        BToast.show(this, "分享失败：" + uiError.errorMessage);
    }
}
