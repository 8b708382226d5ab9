/*
 * A panel button added to the chat input only for logged-in users; its constructors pass straight
 * to BaseAction, and a click only writes a debug log.
 */
package com.calberel.qiyu;

import com.calberel.util.BLog;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

public class OrderAction extends BaseAction {
    public OrderAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    public OrderAction(String iconUri, String title) {
        super(iconUri, title);
    }

    public OrderAction(int iconResId, String title) {
        super(iconResId, title);
    }

    @Override
    public void onClick() {
        BLog.d("qiyu", "OrderActivon");
    }
}
