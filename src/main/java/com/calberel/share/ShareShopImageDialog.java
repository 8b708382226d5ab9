/*
 * Full-height bottom dialog that renders a shop share card with a QR code for the share URL and
 * offers session, timeline and download channels. Build it with createDialog, which stores the
 * data and the shop as arguments. initParams reads them back, initView hands them to the view
 * model for binding, and initData encodes the QR code on a background executor. The callback can
 * then use getCacheImage to turn the laid-out card into a bitmap.
 */
package com.calberel.share;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.calberel.R;
import com.calberel.base.AbstractDialogFragment;
import com.calberel.databinding.DialogShopDetailShareImageBinding;
import com.calberel.executor.Executor;
import com.calberel.model.ShareData;
import com.calberel.model.Shop;

public class ShareShopImageDialog extends AbstractDialogFragment<DialogShopDetailShareImageBinding, ShareShopImageViewModel> {
    private IShareCallback callback;
    private Shop shop;
    private ShareData data;

    /**
     * Storing the values as fragment arguments lets them survive recreation of the fragment.
     */
    public static ShareShopImageDialog createDialog(ShareData data, Shop shop) {
        ShareShopImageDialog dialog = new ShareShopImageDialog();
        dialog.setArgs(data, shop);
        return dialog;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            shop = getArguments().getParcelable("shop");
            data = getArguments().getParcelable("data");
        } else {
            // Without arguments there is no data or shop to render, so the dialog closes.
            dismiss();
        }
    }

    public void setCallback(IShareCallback callback) {
        this.callback = callback;
    }

    public void setArgs(ShareData data, Shop shop) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("shop", shop);
        bundle.putParcelable("data", data);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The height is set in onResume because the dialog's window exists by then; either null
        // check stops it quietly.
        if (getDialog() == null) return;
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT makes the bottom-anchored dialog fill the screen height.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void initView() {
        super.initView();
        // DataEvent rejects null, so both the data and shop arguments have to be present at this
        // point.
        viewModel.data.setValue(data);
        viewModel.shop.setValue(shop);
        dataBinding.wxSession.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShare(this, IShareCallback.TYPE_WX_SESSION);
            }
        });
        dataBinding.wxTimeline.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShare(this, IShareCallback.TYPE_WX_TIMELINE);
            }
        });
        dataBinding.download.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShare(this, IShareCallback.TYPE_DOWNLOAD);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator stays up until the QR bitmap has been set on the UI thread.
        delegate.showLoading();
        Executor.IO.execute(() -> {
            // Encoding runs on the IO executor; 148 is the size argument passed to the encoder.
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(data.url, 148);
            // Views may only be changed on the main thread, so the result is posted back to it.
            activity.runOnUiThread(() -> {
                dataBinding.qrcode.setImageBitmap(bitmap);
                delegate.hideLoading();
            });
        });
    }

    /**
     * Draws the shareImage view into an ARGB_8888 bitmap of the same size. Call it only after
     * layout, because createBitmap throws when the width or height is zero.
     */
    public Bitmap getCacheImage() {
        Bitmap bitmap = Bitmap.createBitmap(dataBinding.shareImage.getWidth(), dataBinding.shareImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        dataBinding.shareImage.draw(canvas);
        return bitmap;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom edge, matching the BottomDialog style.
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shop_detail_share_image;
    }


}
