/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.msg;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

public class MessageService {

    /**
     * Sends a product card into the session as the user's message.
     */
    public static void sendProductMessage(ProductDetail detail) {
        Unicorn.addMessage(new UnicornMessage(MsgTypeEnum.custom, null, new ProductAttachment(detail), true));
    }

    public static class ProductAttachment implements MsgAttachment {
        public final ProductDetail detail;

        ProductAttachment(ProductDetail detail) {
            this.detail = detail;
        }

        @Override
        public String getContent(Context context) {
            String title = TextUtils.isEmpty(detail.getTitle()) ? detail.getDesc() : detail.getTitle();
            return "[商品] " + (title == null ? "" : title);
        }
    }
}
