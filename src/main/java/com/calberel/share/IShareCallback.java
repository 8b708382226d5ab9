/*
 * Lets share dialogs report the tapped channel as one of these codes, or -1 for back.
 */
package com.calberel.share;

import com.calberel.base.BaseDialogFragment;

public interface IShareCallback {
     int TYPE_WB = 1;
     int TYPE_WX_SESSION = 2;
     int TYPE_WX_TIMELINE = 3;
     int TYPE_IMAGE = 4;
     int TYPE_LINK = 5;
     int TYPE_DOWNLOAD = 6;
     void onShare(BaseDialogFragment dialogFragment, int type);
}
