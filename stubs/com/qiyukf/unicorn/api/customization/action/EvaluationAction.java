/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.customization.action;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

/** Built-in action: rates the service, which goes into the session as the user's message. */
public class EvaluationAction extends BaseAction {
    public EvaluationAction(int iconResId, String title) {
        super(iconResId, title);
    }

    @Override
    public void onClick() {
        Unicorn.addMessage(new UnicornMessage(MsgTypeEnum.text, "[评价] 满意", null, true));
    }
}
