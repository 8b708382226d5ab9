/* Stand-in for the Weibo SDK (com.sina.weibo.sdk): the served one runs on Arm Android only. See README. */
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public class WBAPIFactory {
    public static IWBAPI createWBAPI(Context context) {
        return new WBAPI(context);
    }
}
