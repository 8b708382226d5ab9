/*
 * Binding state for the share image card. data and shop start as empty objects, so the non-null
 * DataEvent holds a value before the dialog sets the real ones. Store name and icon are read from
 * preferences once, at construction, and default to an empty string.
 */
package com.calberel.share;

import android.app.Application;

import com.calberel.base.AbstractViewModel;
import com.calberel.config.Preference;
import com.calberel.model.ShareData;
import com.calberel.model.Shop;
import com.calberel.support.DataEvent;

public class ShareShopImageViewModel extends AbstractViewModel {
    public DataEvent<ShareData> data = new DataEvent<>(new ShareData());
    public DataEvent<Shop> shop = new DataEvent<>(new Shop());
    public String storeName = Preference.getString(getApplication(),"storeName","");
    public String storeIcon = Preference.getString(getApplication(),"storeIcon","");
    public ShareShopImageViewModel(Application application) {
        super(application);
    }
}
