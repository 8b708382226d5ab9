/*
 * Translucent activity that reads a Shop from its intent extras, opens the share-page bottom sheet
 * straight away, and passes the chosen channel to the view model. The type field holds the
 * dialog's last report. It stays -1 until a channel is tapped, so a dismiss with no choice, or the
 * back code -1, closes the activity. Missing extras end the activity with a toast.
 */
package com.calberel.share;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.calberel.R;
import com.calberel.databinding.ActivityTranslucentBinding;
import com.calberel.model.ShareData;
import com.calberel.model.Shop;
import com.calberel.util.BToast;

public class ShareDialogActivity extends AbstractShareShopActivity<ActivityTranslucentBinding, ShareDialogViewModel> {

    private Shop shop;
    /**
     * Last code reported by the dialog; -1 means nothing chosen yet, or back.
     */
    int type =-1;
    @Override
    protected void initParam() {
        super.initParam();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .transparentStatusBar()
                .statusBarDarkFont(true).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            BToast.show(this, "参数异常");
            finish();
            // Returns so the shop lookup below never runs on a null bundle.
            return;
        }
        shop = bundle.getParcelable("shop");
        if (shop == null) {
            BToast.show(this, "参数异常");
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        showPostShareDialog();
    }

    @Override
    protected void handleShareImage(int type) {
        super.handleShareImage(type);
    }

    private void showPostShareDialog() {
        SharePageDialog dialog = new SharePageDialog();
        dialog.setCallback((dialogFragment, type) -> {
            // Stored before dismiss(), so the dismiss listener sees the choice and does not finish
            // the activity.
            this.type = type;
            dialogFragment.dismiss();
            if (type == -1) {
                finish();
            } else {
                // ShareDialogViewModel calls finish() from onSharedFinish once the share
                // completes.
                viewModel.handleShare(new ShareData(getShareShop(),type),type);
            }
        });
        dialog.setDismissListener(baseDialogFragment -> {
            if (type == -1) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "share_page_dialog");
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default close transition with a fade on every path that finishes.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public Shop getShareShop() {
        return shop;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translucent;
    }

}
