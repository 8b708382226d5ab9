/*
 * Empty view model for QiYuServiceActivity that only passes the Application to AbstractViewModel.
 */
package com.calberel.qiyu;

import android.app.Application;

import com.calberel.base.AbstractViewModel;

public class QiYuServiceViewModel extends AbstractViewModel {

    public QiYuServiceViewModel(Application application) {
        super(application);
    }

}
