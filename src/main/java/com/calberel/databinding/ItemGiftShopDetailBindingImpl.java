/*
 * Fills one gift row from a Gift: its name, its count shown as "x" plus the number, and text
 * colors and a background that switch to a gray set when the gift's gray flag is true. There are
 * no observed fields, so only setViewModel and invalidateAll mark this binding dirty. Either one
 * makes executeBindings read the whole Gift again and reapply every view.
 */
package com.calberel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;

public class ItemGiftShopDetailBindingImpl extends ItemGiftShopDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGiftShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the ConstraintLayout root, 1 giftTv, 2 giftDetailTv and 3 giftNumTv.
        // The constructor below passes them to the parent in field order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGiftShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.giftDetailTv.setTag(null);
        this.giftNumTv.setTag(null);
        this.giftTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flags are replaced by 0x2 here. So the first pass draws the row
        // even with a null Gift: name null, count text "x0", count hidden and non-gray colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it passes the 0x3 mask just as a model change does.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberel.qiyu.Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberel.qiyu.Gift ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is the model bit. The Gift's fields are read directly and not observed, so a
            // change to a field of the same Gift shows nothing until setViewModel or invalidateAll
            // runs again.
            mDirtyFlags |= 0x1L;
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
            // Copying and zeroing the bits under the lock lets a setViewModel call made during the
            // pass set a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        int viewModelNum = 0;
        boolean viewModelGray = false;
        boolean viewModelNumGreaterThan0 = false;
        java.lang.String xViewModelNum = null;
        int giftTvTextColor = 0;
        int giftDetailTvTextColor = 0;
        Drawable giftTvBackground = null;
        boolean giftNumTvVisible = false;

        com.calberel.qiyu.Gift viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Gift the defaults stay in place: count 0, gray false, name null.
                if (viewModel != null) {
                    // read viewModel.num
                    viewModelNum = viewModel.num;
                    // read viewModel.gray
                    viewModelGray = viewModel.gray;
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
            // The colors and background below are resolved on every pass from the gray flag. For
            // example, gray true picks color_d5d5d5 for both text views and the d5d5d5-stroke
            // background.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGray) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read viewModel.num > 0
            viewModelNumGreaterThan0 = viewModelNum > 0;
            // read "x" + viewModel.num
            xViewModelNum = ("x" + viewModelNum);
            // read getColorFromResource(giftTv, viewModel.gray ? R.color.color_d5d5d5 : R.color.color_F01B1B)
            giftTvTextColor = getColorFromResource(giftTv, viewModelGray ? R.color.color_d5d5d5 : R.color.color_F01B1B);
            // read getColorFromResource(giftDetailTv, viewModel.gray ? R.color.color_d5d5d5 : R.color.color_808080)
            giftDetailTvTextColor = getColorFromResource(giftDetailTv, viewModelGray ? R.color.color_d5d5d5 : R.color.color_808080);
            // read AppCompatResources.getDrawable(giftTv.getContext(), viewModel.gray ? R.drawable.bg_radius2dp_f9f9f9_stroke_d5d5d5 : R.drawable.bg_radius2dp_fff2f2_stroke_f01b1b)
            giftTvBackground = AppCompatResources.getDrawable(giftTv.getContext(), viewModelGray ? R.drawable.bg_radius2dp_f9f9f9_stroke_d5d5d5 : R.drawable.bg_radius2dp_fff2f2_stroke_f01b1b);
            // The positive-count test sets 0x8 or 0x4 in the local copy only; the visibility step
            // below reads 0x8.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelNumGreaterThan0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the count is shown only when it is positive and the gift is not grayed out
        if ((dirtyFlags & 0x8L) != 0) {
            // A count of 3 on a non-gray gift gives true here; the same count with gray true gives
            // false.
            giftNumTvVisible = !viewModelGray;
        }
        // Forces false when no model or full bit is set, or when the count is 0 or negative. For
        // example, a count of 0 still sets the text "x0" but keeps the view hidden.
        if ((dirtyFlags & 0x3L) == 0 || !viewModelNumGreaterThan0) {
            giftNumTvVisible = false;
        }

        if((dirtyFlags & 0x3L) != 0) {

            // All six updates share the single 0x3 check, so every view is refreshed whenever
            // anything changed.
            this.giftDetailTv.setTextColor(giftDetailTvTextColor);
            com.calberel.base.ViewBindingAdapter.text(this.giftDetailTv, viewModelName, 0);
            com.calberel.base.ViewBindingAdapter.visible(this.giftNumTv, giftNumTvVisible);
            com.calberel.base.ViewBindingAdapter.text(this.giftNumTv, xViewModelNum, 0);
            // The background goes through the androidx adapter, while text and visibility use the
            // app's own ViewBindingAdapter.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.giftTv, giftTvBackground);
            this.giftTv.setTextColor(giftTvTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.num > 0 is false
        flag 3 (0x8L): viewModel.num > 0 is true
        flag 4 (0x10L), flag 6 (0x40L), flag 8 (0x100L): viewModel.gray is false
        flag 5 (0x20L), flag 7 (0x80L), flag 9 (0x200L): viewModel.gray is true
    flag mapping end*/
}
