/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

public interface MsgAttachment {
    /** The attachment's text, as a message list shows it. */
    String getContent(Context context);
}
