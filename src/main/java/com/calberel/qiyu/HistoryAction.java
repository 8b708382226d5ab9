/*
 * A panel action built on the unicorn customization BaseAction; every constructor passes its icon
 * and text straight to the base class.
 */
package com.calberel.qiyu;

import com.qiyukf.unicorn.api.customization.action.BaseAction;

public class HistoryAction extends BaseAction {

    public HistoryAction(int iconResId, int textResId) {
        super(iconResId, textResId);
    }

    public HistoryAction(String url, String text) {
        super(url, text);
    }

    public HistoryAction(int iconResId, String text) {
        super(iconResId, text);
    }

    /**
     * Empty, so tapping this action does nothing from this class.
     */
    @Override
    public void onClick() {

    }
}
