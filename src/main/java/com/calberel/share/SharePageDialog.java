/*
 * Bottom-sheet dialog with five share buttons. Each button passes the dialog and its channel code
 * to the callback given to setCallback, and the view model's back event passes -1. A tap does
 * nothing if no callback is set. An optional earnNum string argument is formatted and stored in
 * the view model.
 */
package com.calberel.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.calberel.R;
import com.calberel.base.AbstractDialogFragment;
import com.calberel.databinding.DialogShopDetailSharePageBinding;
import com.calberel.util.Utils;

public class SharePageDialog extends AbstractDialogFragment<DialogShopDetailSharePageBinding, SharePageViewModel> {
    /**
     * Must be set before the dialog is shown, or every tap is ignored.
     */
    private IShareCallback callback;


    public void setCallback(IShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BottomDialog style is applied here because setStyle has to run before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        super.initView();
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
        dataBinding.wb.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShare(this, IShareCallback.TYPE_WB);
            }
        });
        dataBinding.image.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShare(this, IShareCallback.TYPE_IMAGE);
            }
        });
        dataBinding.link.setOnClickListener(v -> {
            if (callback != null) {
                callback.onShare(this, IShareCallback.TYPE_LINK);
            }
        });
        // The view model's back action reaches the callback as -1, which ShareDialogActivity
        // treats as a cancel.
        viewModel.myBackEvent.observe(this,v -> {
            if (callback != null) {
                callback.onShare(this, -1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // With no arguments or no earnNum key, earnNum keeps its empty-string default.
        if (getArguments() != null) {
            String earnNum = getArguments().getString("earnNum");
            if (earnNum != null) {
                viewModel.earnNum.setValue(Utils.doubleToPlainString(earnNum));
            }
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Pins the sheet to the bottom edge; this is skipped when the dialog has no window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shop_detail_share_page;
    }
}
