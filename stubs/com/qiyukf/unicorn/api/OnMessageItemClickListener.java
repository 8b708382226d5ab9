/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    /** A link in a chat message was tapped; context is the activity that hosts the chat. */
    void onURLClicked(Context context, String url);
}
