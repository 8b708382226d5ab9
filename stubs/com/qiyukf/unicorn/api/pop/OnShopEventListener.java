/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.pop;

import android.content.Context;

/**
 * Shop entrance events. The defaults leave each event to the SDK.
 */
public class OnShopEventListener {
    public boolean onShopEntranceClick(Context context, String uri) {
        return false;
    }

    public boolean onSessionListEntranceClick(Context context) {
        return false;
    }

    public String getNotificationTitle(Context context, String notificationConfig) {
        return null;
    }
}
