/*
 * Resolves a layout id to its binding class and a root tag back to a layout id. LAYOUTS, NAMES and
 * FACTORIES are parallel arrays read at the same index, so entry i of each must describe the same
 * layout. getDataBinder matches the id, checks the root's tag against the name, then calls the
 * factory. getLayoutId goes from a tag back to the id, convertBrIdToString reads variable names by
 * BR id, and collectDependencies adds the base adapters' mapper.
 */
package com.calberel;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.databinding.ActivityQiyuServiceBindingImpl;
import com.calberel.databinding.ActivityTranslucentBindingImpl;
import com.calberel.databinding.DialogHistoryAndOrderServiceBindingImpl;
import com.calberel.databinding.DialogLoadingBindingImpl;
import com.calberel.databinding.DialogMessageBindingImpl;
import com.calberel.databinding.DialogShopDetailShareImageBindingImpl;
import com.calberel.databinding.DialogShopDetailSharePageBindingImpl;
import com.calberel.databinding.DialogUpgradeBindingImpl;
import com.calberel.databinding.FragmentHistoryOrderServiceBindingImpl;
import com.calberel.databinding.FragmentHistoryShopsBindingImpl;
import com.calberel.databinding.ItemGiftShopDetailBindingImpl;
import com.calberel.databinding.ItemServiceOrderBindingImpl;
import com.calberel.databinding.ItemServiceShopBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-binding layout to its binding class, checking the root's "layout/NAME_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constructor shape shared by every BindingImpl listed here, so a constructor reference can
     * sit in FACTORIES.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Index order is the contract: LAYOUTS[3] is dialog_loading, so NAMES[3] and FACTORIES[3] must
     * be its name and DialogLoadingBindingImpl. Adding a layout means adding to all three arrays
     * at the same position.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_qiyu_service, R.layout.activity_translucent,
            R.layout.dialog_history_and_order_service, R.layout.dialog_loading, R.layout.dialog_message,
            R.layout.dialog_shop_detail_share_image, R.layout.dialog_shop_detail_share_page,
            R.layout.dialog_upgrade, R.layout.fragment_history_order_service, R.layout.fragment_history_shops,
            R.layout.item_gift_shop_detail, R.layout.item_service_order, R.layout.item_service_shop};
    private static final String[] NAMES = {
            "activity_qiyu_service", "activity_translucent",
            "dialog_history_and_order_service", "dialog_loading", "dialog_message",
            "dialog_shop_detail_share_image", "dialog_shop_detail_share_page",
            "dialog_upgrade", "fragment_history_order_service", "fragment_history_shops",
            "item_gift_shop_detail", "item_service_order", "item_service_shop"};
    private static final Factory[] FACTORIES = {
            ActivityQiyuServiceBindingImpl::new, ActivityTranslucentBindingImpl::new,
            DialogHistoryAndOrderServiceBindingImpl::new, DialogLoadingBindingImpl::new, DialogMessageBindingImpl::new,
            DialogShopDetailShareImageBindingImpl::new, DialogShopDetailSharePageBindingImpl::new,
            DialogUpgradeBindingImpl::new, FragmentHistoryOrderServiceBindingImpl::new, FragmentHistoryShopsBindingImpl::new,
            ItemGiftShopDetailBindingImpl::new, ItemServiceOrderBindingImpl::new, ItemServiceShopBindingImpl::new};
    /**
     * Indexed by the BR ids: _all is 0, lastPosition 1, viewModel 2.
     */
    private static final String[] BR_NAMES = {"_all", "lastPosition", "viewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear scan over 13 entries. For R.layout.dialog_loading it stops at i = 3, expects the
        // tag "layout/dialog_loading_0" and builds a DialogLoadingBindingImpl. An id not in
        // LAYOUTS falls through to null.
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) {
                continue;
            }
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
            }
            return FACTORIES[i].create(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the loop and yields 0, as does a tag that matches no name.
        // "layout/dialog_message_0" returns R.layout.dialog_message.
        for (int i = 0; tag != null && i < NAMES.length; i++) {
            if (tag.equals("layout/" + NAMES[i] + "_0")) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bounds check keeps out-of-range ids from throwing: 2 gives "viewModel", while 3 or
        // -1 give null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
