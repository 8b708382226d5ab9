/*
 * Holds the version name and message shown by UpgradeDialog, each an empty string until the dialog
 * fills them in.
 */
package com.calberel.dialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calberel.base.AbstractViewModel;
import com.calberel.support.DataEvent;

public class UpgradeViewModel extends AbstractViewModel {
    public DataEvent<String> versionName = new DataEvent<>("");
    public DataEvent<String> content = new DataEvent<>("");

    public UpgradeViewModel(@NonNull Application application) {
        super(application);
    }
}
