/*
 * Binds one service-shop list item to a ServiceShop model. The constructor collects the layout's
 * views into seven slots. setViewModel marks a dirty bit and asks for a rebind, and
 * executeBindings later reads the model and pushes the image, sold-out visibility, price and title
 * into the views. Dirty bits are read and cleared under the object's lock, so a change made while
 * binding sets fresh bits for the next pass. Bit 0x1 means the model changed and bit 0x2 means
 * everything was invalidated; only a full pass makes the price bold.
 */
package com.calberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;

public class ItemServiceShopBindingImpl extends ItemServiceShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id, mapped to slots 5 and 6 of the bindings array that is handed to
     * the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceUnit, 5);
        sViewsWithIds.put(R.id.price_label1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemServiceShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 7 views, indices 0 to
        // 6, using sViewsWithIds to place the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemServiceShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each view found for a binding has its tag cleared here; the views in slots 5 and 6 are
        // left as they are.
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings writes every view, including
        // the bold price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value with exactly
                // 0x2, which still passes both checks in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; any other id changes nothing and returns false. The cast
        // throws ClassCastException if a non-ServiceShop object is passed for that id.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberel.model.ServiceShop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberel.model.ServiceShop ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone triggers the 0x3 block in executeBindings but not the 0x2 block, so a
            // new model rebinds texts and image without reapplying bold.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShopPrice = null;
        java.lang.String viewModelShopTitle = null;
        com.calberel.model.ServiceShop viewModel = mViewModel;
        java.lang.String viewModelShopImg = null;
        java.lang.String viewModelShopPriceDoubleToPlainStringViewModelShopPrice = null;
        boolean viewModelSoldOut = false;

        // Example: after setViewModel, dirtyFlags is 0x1. Since 0x1 & 0x3 is 1, this block runs,
        // while 0x1 & 0x2 is 0, so the bold step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their null and false defaults, and those are
                // what the adapters below receive.
                if (viewModel != null) {
                    // read viewModel.shopPrice
                    viewModelShopPrice = viewModel.shopPrice;
                    // read viewModel.shopTitle
                    viewModelShopTitle = viewModel.shopTitle;
                    // read viewModel.soldOut
                    viewModelSoldOut = viewModel.soldOut;
                    // read viewModel.shopImg
                    viewModelShopImg = viewModel.shopImg;
                }


                // read Utils.doubleToPlainString(viewModel.shopPrice)
                viewModelShopPriceDoubleToPlainStringViewModelShopPrice = com.calberel.util.Utils.doubleToPlainString(viewModelShopPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover image comes from shopImg, with the placeholder drawable and rounded-corner
            // options passed along to the adapter.
            com.calberel.base.ViewBindingAdapter.imageUrl(this.cover, viewModelShopImg, R.drawable.bg_main_home_shop_image, 5, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL, false);
            // The sold-out label's visibility follows soldOut.
            com.calberel.base.ViewBindingAdapter.visible(this.mboundView2, viewModelSoldOut);
            com.calberel.base.ViewBindingAdapter.text(this.price, viewModelShopPriceDoubleToPlainStringViewModelShopPrice, 0);
            com.calberel.base.ViewBindingAdapter.text(this.title, viewModelShopTitle, 0);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Bold styling does not depend on the model, so it runs only on a full invalidate.
            com.calberel.base.ViewBindingAdapter.textBold(this.price, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
