/*
 * Dialog fragment that tracks with a showing flag whether it is on screen, and ignores show
 * requests while it is. Each show variant sets the flag before handing over to DialogFragment.
 * Cancel or dismiss clears it, after which the optional dismiss listener is told.
 */
package com.calberel.base;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {

    protected volatile boolean showing;

    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        showing = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (showing) {
            return;
        }
        // Set before the super call so a second show arriving at once is refused.
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (showing) {
            // Returns -1 instead of a back stack id when nothing is committed.
            return -1;
        }
        showing = true;
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        if (showing) {
            return;
        }
        showing = true;
        super.showNow(manager, tag);
    }

    public interface DismissListener {
        void onDismiss(BaseDialogFragment fragment);
    }
}
