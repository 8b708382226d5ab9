/*
 * Holds the earn amount text, which starts as an empty string, and turns back() into myBackEvent,
 * which SharePageDialog forwards to its callback as -1.
 */
package com.calberel.share;

import android.app.Application;

import com.calberel.base.AbstractViewModel;
import com.calberel.support.DataEvent;
import com.calberel.support.UiEvent;

public class SharePageViewModel extends AbstractViewModel {
    public DataEvent<String> earnNum = new DataEvent<>("");
    public UiEvent<Void> myBackEvent = new UiEvent<>();

    public SharePageViewModel(Application application) {
        super(application);
    }

    @Override
    public void back() {
        myBackEvent.call();
    }
}
