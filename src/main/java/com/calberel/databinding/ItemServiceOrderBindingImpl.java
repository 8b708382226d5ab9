/*
 * Fills one service-order row from a ServiceOrder and a Boolean lastPosition: order number, state
 * and time, shop title, image, description, count and price. It also sets visibility for the gift
 * area, the description and a divider. Each variable has its own dirty bit and a full-rebind bit
 * covers both, so executeBindings reads only the inputs whose bit is set. Bold order-number text
 * and a hidden count view depend on neither variable and are applied only on a full rebind. No
 * fields are observed, so edits inside a ServiceOrder show only after a setter or invalidateAll.
 */
package com.calberel.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;
import com.calberel.util.Utils;

import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemServiceOrderBindingImpl extends ItemServiceOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views have ids but no binding expressions. mapBindings finds them by id and puts
        // them in slots 11 to 14, after the tagged views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLineIv, 11);
        sViewsWithIds.put(R.id.shopPriceUnitTv, 12);
        sViewsWithIds.put(R.id.transparentView, 13);
        sViewsWithIds.put(R.id.bottomLineIv, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemServiceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, tagged views in 1 to 10 and the id-only views in 11 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemServiceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's field order; for example, bindings[14] becomes
        // bottomLineIv and bindings[1] becomes orderNoTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Tags are cleared only on tagged views; the four id-only views from sViewsWithIds are
        // left as they are.
        this.giftLl.setTag(null);
        this.itemDividerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNoTv.setTag(null);
        this.orderStateTv.setTag(null);
        this.orderTimeTv.setTag(null);
        this.shopDescTv.setTag(null);
        this.shopImageIv.setTag(null);
        this.shopNumTv.setTag(null);
        this.shopPriceTv.setTag(null);
        this.shopTitleTv.setTag(null);
        setRootTag(root);
        // Starting with 0x4 makes the first pass apply the fixed bold and hidden-count settings
        // together with both variable groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks, and it is the only bit that reaches the
                // fixed settings at the end of executeBindings.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.lastPosition == variableId) {
            setLastPosition((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calberel.qiyu.ServiceOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLastPosition(@Nullable java.lang.Boolean LastPosition) {
        this.mLastPosition = LastPosition;
        synchronized(this) {
            // Bit 0x1 refreshes only the divider; the order views are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lastPosition);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calberel.qiyu.ServiceOrder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes every view that reads the order, but neither the divider nor the
            // fixed settings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits under the lock lets a setter called during the pass set
            // a new bit for the next one.
            mDirtyFlags = 0;
        }
        boolean lastPositionBooleanFalse = false;
        java.lang.String orderNoText = null;
        java.lang.String shopDescText = null;
        Date viewModelOrderTime = null;
        java.lang.Boolean lastPosition = mLastPosition;
        double viewModelOrderPrice = 0.0;
        java.lang.String viewModelOrderState = null;
        java.lang.String viewModelShopTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLastPosition = false;
        java.lang.String viewModelShopImg = null;
        boolean viewModelShowGift = false;
        java.lang.String orderPriceText = null;
        java.lang.String shopNumText = null;
        boolean shopDescVisible = false;
        com.calberel.qiyu.ServiceOrder viewModel = mViewModel;
        // For example, lastPosition null or false gives lastPositionBooleanFalse true and shows
        // the divider, while true hides it.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(lastPosition)
            androidxDatabindingViewDataBindingSafeUnboxLastPosition = androidx.databinding.ViewDataBinding.safeUnbox(lastPosition);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(lastPosition)
            lastPositionBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxLastPosition;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String viewModelShopDesc = null;
                java.lang.String viewModelOrderNo = null;
                int viewModelShopNum = 0;
                java.lang.String viewModelType = null;

                // With a null ServiceOrder the defaults hold: strings null, price 0.0, count 0 and
                // showGift false. String concatenation and formatting then turn the null order
                // number and description into their prefixes followed by "null", and the count
                // text becomes "x0".
                if (viewModel != null) {
                    // read viewModel.shopTitle
                    viewModelShopTitle = viewModel.shopTitle;
                    // read viewModel.shopDesc
                    viewModelShopDesc = viewModel.shopDesc;
                    // read viewModel.shopImg
                    viewModelShopImg = viewModel.shopImg;
                    // read viewModel.orderNo
                    viewModelOrderNo = viewModel.orderNo;
                    // read viewModel.orderTime
                    viewModelOrderTime = viewModel.orderTime;
                    // read viewModel.orderPrice
                    viewModelOrderPrice = viewModel.orderPrice;
                    // read viewModel.orderState
                    viewModelOrderState = viewModel.orderState;
                    // read viewModel.showGift
                    viewModelShowGift = viewModel.showGift;
                    // read viewModel.shopNum
                    viewModelShopNum = viewModel.shopNum;
                    // read viewModel.type
                    viewModelType = viewModel.type;
                }


                // read String.format("商品规格：%s", viewModel.shopDesc)
                shopDescText =
                    String.format("商品规格：%s",
                        viewModelShopDesc
                        );
                // read ("订单号:" + viewModel.orderNo)
                orderNoText = ("订单号:" + viewModelOrderNo);
                // read Utils.doubleToPlainString(viewModel.orderPrice)
                orderPriceText = Utils.doubleToPlainString(viewModelOrderPrice);
                // read ("x" + viewModel.shopNum)
                shopNumText = ("x" + viewModelShopNum);
                // read !TextUtils.equals(viewModel.type, "3")
                shopDescVisible = !TextUtils.equals(viewModelType, "3");
        }

        if((dirtyFlags & 0x5L) != 0) {

            // Because of the 0x5 mask, only a lastPosition change or a full rebind updates the
            // divider.
            com.calberel.base.ViewBindingAdapter.visible(this.itemDividerView, lastPositionBooleanFalse);
        }
        // The description view is hidden only when type equals "3". TextUtils.equals(null, "3") is
        // false, so a null type or a null order leaves it visible.
        if((dirtyFlags & 0x6L) != 0) {

            com.calberel.base.ViewBindingAdapter.visible(this.giftLl, viewModelShowGift);
            com.calberel.base.ViewBindingAdapter.text(this.orderNoTv, orderNoText, 0);
            com.calberel.base.ViewBindingAdapter.text(this.orderStateTv, viewModelOrderState, 0);
            // The order time is passed as a Date with the pattern "MM-dd HH:mm"; how a null Date
            // is shown is up to the adapter.
            com.calberel.base.ViewBindingAdapter.textTime(this.orderTimeTv, viewModelOrderTime, "MM-dd HH:mm");
            com.calberel.base.ViewBindingAdapter.visible(this.shopDescTv, shopDescVisible);
            com.calberel.base.ViewBindingAdapter.text(this.shopDescTv, shopDescText, 0);
            com.calberel.base.ViewBindingAdapter.imageUrl(this.shopImageIv, viewModelShopImg, 0, 4, (RoundedCornersTransformation.CornerType) null, false);
            com.calberel.base.ViewBindingAdapter.text(this.shopNumTv, shopNumText, 0);
            com.calberel.base.ViewBindingAdapter.text(this.shopPriceTv, orderPriceText, 0);
            com.calberel.base.ViewBindingAdapter.text(this.shopTitleTv, viewModelShopTitle, 0);
        }
        // Reached only on a full rebind, so a later setViewModel updates shopNumTv's text but
        // never changes its hidden state.
        if ((dirtyFlags & 0x4L) != 0) {

            com.calberel.base.ViewBindingAdapter.textBold(this.orderNoTv, true);
            com.calberel.base.ViewBindingAdapter.visible(this.shopNumTv, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lastPosition
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
