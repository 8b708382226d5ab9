/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.customization.action;

import android.content.Intent;
import android.provider.MediaStore;

/** Built-in action: takes a photo with the camera app. */
public class CameraAction extends BaseAction {
    public CameraAction(int iconResId, String title) {
        super(iconResId, title);
    }

    @Override
    public void onClick() {
        getFragment().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }
}
