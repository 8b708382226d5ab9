/* Stand-in for the customer-service SDK (com.qiyukf.unicorn), which is not served: see README. */
package com.qiyukf.unicorn.api.customization.action;

import androidx.fragment.app.Fragment;

/**
 * An entry of the chat's action panel: an icon, a title and what a tap does.
 */
public abstract class BaseAction {
    private int iconResId;
    private String iconUri;
    private int titleId;
    private String title;
    private Fragment fragment;

    public BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public BaseAction(String iconUri, String title) {
        this.iconUri = iconUri;
        this.title = title;
    }

    public BaseAction(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** The title, read from titleId where the action was built with a string resource. */
    public String getTitle(android.content.Context context) {
        return title != null ? title : titleId != 0 ? context.getString(titleId) : "";
    }

    /** The chat screen the panel belongs to, set when the panel is shown. */
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onClick();
}
