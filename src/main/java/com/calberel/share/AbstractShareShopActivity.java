/*
 * Implements the share-image dialog hooks for screens sharing a Shop, keeping one
 * ShareShopImageDialog behind a SoftReference. The first show, or a show after the dialog was
 * reclaimed, creates it with the view model's data and wires dialog choices to handleShareImage
 * and dismissal to onSharedFinish; later shows reuse it with fresh arguments.
 */
package com.calberel.share;

import android.graphics.Bitmap;

import androidx.databinding.ViewDataBinding;

import com.calberel.model.Shop;

import java.lang.ref.SoftReference;

public abstract class AbstractShareShopActivity<V extends ViewDataBinding, VM extends AbstractShareViewModel> extends AbstractShareActivity<V, VM> {

    /**
     * A soft reference lets the dialog be reclaimed under memory pressure, so every use checks
     * get() for null.
     */
    protected SoftReference<ShareShopImageDialog> shareShopImageDialog;

    @Override
    protected void showShareImageDialog() {
        if (shareShopImageDialog == null || shareShopImageDialog.get() == null) {
            shareShopImageDialog = new SoftReference<>(ShareShopImageDialog
                    .createDialog(viewModel.data, getShareShop()));
            shareShopImageDialog.get().setCallback((dialog, shareType) -> {
                handleShareImage(shareType);
            });
            shareShopImageDialog.get().setDismissListener(dialog -> {
                viewModel.onSharedFinish();
            });
        } else {
            // A still-showing dialog is dismissed first so it is shown again with the new args
            // under the same tag.
            if (shareShopImageDialog.get().isShowing()) {
                shareShopImageDialog.get().dismissAllowingStateLoss();
            }
            shareShopImageDialog.get().setArgs(viewModel.data, getShareShop());
        }
        shareShopImageDialog.get().show(getSupportFragmentManager(), "share_image_dialog");
    }

    @Override
    protected void dismissShareImageDialog() {
        if (shareShopImageDialog == null || shareShopImageDialog.get() == null) {
            return;
        }
        shareShopImageDialog.get().dismiss();
    }

    @Override
    protected Bitmap getCacheImage() {
        // Only the referent is checked, so showShareImageDialog must have run once before this is
        // called.
        if (shareShopImageDialog.get() == null) {
            return null;
        }
        return shareShopImageDialog.get().getCacheImage();
    }

    public abstract Shop getShareShop();
}
