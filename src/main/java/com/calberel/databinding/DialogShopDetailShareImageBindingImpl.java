/*
 * Drives the share-image dialog from a ShareShopImageViewModel. setViewModel stores the model and
 * sets dirty bit 0x4. The model's shop and data fields are watched as LiveData in local slots 0
 * and 1, and their changes set bits 0x1 and 0x2. executeBindings snapshots and clears the bits
 * under the lock, re-reads only the parts of the model whose masks match, and then writes the
 * store icon and name, the title, the formatted prices and the share image. Clicks on the close
 * view return through _internalCallbackOnClick, which calls back() on the current model.
 */
package com.calberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;

public class DialogShopDetailShareImageBindingImpl extends DialogShopDetailShareImageBinding implements com.calberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 18 are views found by id. Slots 0 to 7 are the views carrying expressions,
        // located by mapBindings from their layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.close_line, 8);
        sViewsWithIds.put(R.id.share_image, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.shop_info, 11);
        sViewsWithIds.put(R.id.qrcodeBg, 12);
        sViewsWithIds.put(R.id.qrcode, 13);
        sViewsWithIds.put(R.id.divider_bottom, 14);
        sViewsWithIds.put(R.id.bottom_panel, 15);
        sViewsWithIds.put(R.id.wx_session, 16);
        sViewsWithIds.put(R.id.wx_timeline, 17);
        sViewsWithIds.put(R.id.download, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogShopDetailShareImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: indexes 0 to 7 for expression views plus 8 to 18 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogShopDetailShareImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields. Slot 0 watches viewModel.shop and slot 1 watches viewModel.data,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Clears the tags mapBindings used to find these views, now that they are held as fields.
        this.avatar.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.oldPrice.setTag(null);
        this.price.setTag(null);
        this.shopImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.calberel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still runs every section of executeBindings, because each of
                // the masks 0xc, 0xd and 0xe includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is reported as not set.
        if (BR.viewModel == variableId) {
            // Throws ClassCastException if the object for the viewModel id is not a
            // ShareShopImageViewModel.
            setViewModel((com.calberel.share.ShareShopImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberel.share.ShareShopImageViewModel ViewModel) {
        // Bit 0x4 is contained in 0xc, 0xd and 0xe. A new model therefore re-reads the store
        // fields, shop and data, and re-registers both LiveData observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the @Bindable property first, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true return tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShop((com.calberel.support.DataEvent<com.calberel.model.Shop>) object, fieldId);
            case 1 :
                return onChangeViewModelData((com.calberel.support.DataEvent<com.calberel.model.ShareData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShop(com.calberel.support.DataEvent<com.calberel.model.Shop> ViewModelShop, int fieldId) {
        // Only BR._all notifications set 0x1; any other field id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(com.calberel.support.DataEvent<com.calberel.model.ShareData> ViewModelData, int fieldId) {
        // Same rule as for shop, setting 0x2 for the data LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataValueImageUrl = null;
        java.lang.String viewModelStoreName = null;
        com.calberel.support.DataEvent<com.calberel.model.Shop> viewModelShop = null;
        java.lang.String viewModelShopValueTitle = null;
        java.lang.String viewModelStoreIcon = null;
        com.calberel.support.DataEvent<com.calberel.model.ShareData> viewModelData = null;
        com.calberel.model.ShareData viewModelDataValue = null;
        com.calberel.model.Shop viewModelShopValue = null;
        double viewModelShopValueShowSalePrice = 0.0;
        double viewModelShopValueOldPrice = 0.0;
        java.lang.String stringFormatViewModelShopValueShowSalePrice = null;
        java.lang.String stringFormatViewModelShopValueOldPrice = null;
        com.calberel.share.ShareShopImageViewModel viewModel = mViewModel;

        // 0xf covers all four flags; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after setViewModel only 0x4 is set, and 0x4 & 0xc is non-zero, so the store
            // fields are re-read. A shop-only change (0x1) gives 0x1 & 0xc = 0 and skips them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.storeIcon
                    viewModelStoreIcon = viewModel.storeIcon;
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.storeName;
                }
            }
            // 0xd is shop (0x1), viewModel (0x4) and initial (0x8) combined.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shop
                    viewModelShop = viewModel.shop;
                }
                // Runs even when viewModelShop is null, so the LiveData of a replaced or removed
                // model stops being observed in slot 0.
                updateLiveDataRegistration(0, viewModelShop);


                if (viewModelShop != null) {
                    // read viewModel.shop.getValue()
                    viewModelShopValue = viewModelShop.getValue();
                }


                // If the model, the LiveData or its value is null, the title stays null and both
                // prices stay 0.0. The price texts are then formatted from 0.0 rather than
                // cleared.
                if (viewModelShopValue != null) {
                    // read viewModel.shop.getValue().showSalePrice
                    viewModelShopValueShowSalePrice = viewModelShopValue.showSalePrice;
                    // read viewModel.shop.getValue().title
                    viewModelShopValueTitle = viewModelShopValue.title;
                    // read viewModel.shop.getValue().oldPrice
                    viewModelShopValueOldPrice = viewModelShopValue.oldPrice;
                }

                // Each price becomes a plain-number string before the yen prefix is added. A
                // showSalePrice of 12.5 yields the yen sign followed by doubleToPlainString(12.5).
                java.lang.String utilsDoubleToPlainStringViewModelShopValueShowSalePrice = com.calberel.util.Utils.doubleToPlainString(viewModelShopValueShowSalePrice);
                java.lang.String utilsDoubleToPlainStringViewModelShopValueOldPrice = com.calberel.util.Utils.doubleToPlainString(viewModelShopValueOldPrice);
                // read String.format("\u00a5%s", ...) for both prices
                stringFormatViewModelShopValueShowSalePrice = java.lang.String.format("\u00a5%s", utilsDoubleToPlainStringViewModelShopValueShowSalePrice);
                stringFormatViewModelShopValueOldPrice = java.lang.String.format("\u00a5%s", utilsDoubleToPlainStringViewModelShopValueOldPrice);
            }
            // 0xe is data (0x2), viewModel (0x4) and initial (0x8) combined.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // Also runs with null, so slot 1 drops the previous model's data LiveData.
                updateLiveDataRegistration(1, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataValue = viewModelData.getValue();
                }


                // imageUrl stays null when there is no model, no data LiveData or no current
                // value.
                if (viewModelDataValue != null) {
                    // read viewModel.data.getValue().imageUrl
                    viewModelDataValueImageUrl = viewModelDataValue.imageUrl;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The avatar and store name refresh together because both are read directly from the
            // model (bit 0x4 or 0x8) rather than from an observed LiveData.
            com.calberel.base.ViewBindingAdapter.imageUrl(this.avatar, viewModelStoreIcon, com.calberel.R.drawable.ic_main_store_icon, 15, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStoreName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener depends on no model value, so it is attached only on invalidate passes.
            // The model is looked up at click time instead.
            com.calberel.base.ViewBindingAdapter.click(this.close, mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Title and both prices come from the same shop value snapshot, so they change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelShopValueTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, stringFormatViewModelShopValueOldPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, stringFormatViewModelShopValueShowSalePrice);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null URL is passed when data or its value is missing, with 0, 0 and a null corner
            // type for the shop image.
            com.calberel.base.ViewBindingAdapter.imageUrl(this.shopImage, viewModelDataValueImageUrl, 0, 0, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) null, false);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.calberel.share.ShareShopImageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied into a local first; the null check and the back() call use that
        // same instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click with no model set does nothing.
            viewModel.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shop
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
