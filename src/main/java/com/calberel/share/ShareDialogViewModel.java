/*
 * Share view model for ShareDialogActivity that calls finish() when sharing is done; handleShare
 * only delegates to the base class.
 */
package com.calberel.share;

import android.app.Application;

import com.calberel.model.ShareData;

public class ShareDialogViewModel extends AbstractShareViewModel {
    public ShareDialogViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onSharedFinish() {
        finish();
    }

    @Override
    public void handleShare(ShareData data, int type) {
        super.handleShare(data, type);
    }
}
