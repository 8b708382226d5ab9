/*
 * Concrete binding for dialog_history_and_order_service that wires one click on the close view.
 * mapBindings fills four slots, and the constructor hands three of them to the base class. It then
 * clears the binding tags, records itself on the root and calls invalidateAll. The pass that runs
 * after a rebind request takes the dirty flags under the lock. When bit 0x2 is set, it gives close
 * and mCallback1 to ViewBindingAdapter.click, and the callback reads mViewModel at click time.
 */
package com.calberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;

/**
 * Binds a HistoryAndOrderServiceViewModel to the card picker: the close control calls viewModel.close().
 */
public class DialogHistoryAndOrderServiceBindingImpl extends DialogHistoryAndOrderServiceBinding implements com.calberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the bound close control; slots 2 and 3 only have ids.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for views found by id. With close in slot 1, the array needs 4 entries,
        // matching the count passed to mapBindings.
        sViewsWithIds.put(R.id.serviceTabLayout, 2);
        sViewsWithIds.put(R.id.serviceViewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogHistoryAndOrderServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogHistoryAndOrderServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Binding tags are cleared once the views are found; setRootTag tags the root with this
        // binding instead.
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, since it alone drives executeBindings here.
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberel.qiyu.HistoryAndOrderServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 has no branch in executeBindings, so the rebind it asks for sets nothing. The
     * listener already picks up the new model on the next click.
     */
    public void setViewModel(@Nullable com.calberel.qiyu.HistoryAndOrderServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            com.calberel.base.ViewBindingAdapter.click(this.close, mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied once so the null check and the call use the same model. With no model, a click
        // does nothing.
        com.calberel.qiyu.HistoryAndOrderServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
