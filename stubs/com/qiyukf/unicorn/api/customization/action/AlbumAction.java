/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.customization.action;

import android.content.Intent;

/** Built-in action: picks a picture from the gallery. */
public class AlbumAction extends BaseAction {
    public AlbumAction(int iconResId, String title) {
        super(iconResId, title);
    }

    @Override
    public void onClick() {
        getFragment().startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 2);
    }
}
