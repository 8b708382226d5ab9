/*
 * Holds the dialog's close event; calling close fires the UiEvent that the dialog observes to
 * dismiss itself.
 */
package com.calberel.qiyu;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calberel.base.AbstractViewModel;
import com.calberel.support.UiEvent;

public class HistoryAndOrderServiceViewModel extends AbstractViewModel {

    public UiEvent<Void> close = new UiEvent<>();

    public HistoryAndOrderServiceViewModel(@NonNull Application application) {
        super(application);
    }

    public void close() {
        close.call();
    }

}
