/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnBotEventListener {
    /** Returns true when the link was handled. */
    boolean onUrlClick(Context context, String url);
}
