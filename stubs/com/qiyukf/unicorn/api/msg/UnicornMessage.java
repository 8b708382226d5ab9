/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

/**
 * One message of the session, stamped with the time it was made.
 */
public class UnicornMessage {
    private final long time = System.currentTimeMillis();
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private final boolean fromUser;

    public UnicornMessage(MsgTypeEnum msgType, String content, MsgAttachment attachment, boolean fromUser) {
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.fromUser = fromUser;
    }

    public long getTime() {
        return time;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public boolean isFromUser() {
        return fromUser;
    }
}
