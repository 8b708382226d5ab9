/*
 * Concrete binding for activity_qiyu_service: it finds the views, clears their binding tags and
 * wires one click callback. The constructor ends in invalidateAll, which marks bit 0x2 and asks
 * for a rebind. executeBindings later takes and clears the flags under the lock and, with 0x2 set,
 * hands the back view and mCallback1 to ViewBindingAdapter.click. The callback reads mViewModel
 * only when a click arrives, so setViewModel does not need to rebind the listener.
 */
package com.calberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;

/**
 * Binds a QiYuServiceViewModel to the chat screen: the back control calls viewModel.back().
 */
public class ActivityQiyuServiceBindingImpl extends ActivityQiyuServiceBinding implements com.calberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the bound back control; slots 2 to 4 only have ids.
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are slots in the mapBindings array, which is sized 5 below. For example,
        // title_bar lands in bindings[2] and is passed on as titleBar.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.rightLinearLayout, 3);
        sViewsWithIds.put(R.id.messageLinearLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityQiyuServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQiyuServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tags the layout carried for binding; setRootTag then replaces the root's own
        // tag.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calberel.generated.callback.OnClickListener(this, 1);
        // Without this first invalidate, executeBindings would never run and the click would never
        // be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.calberel.qiyu.QiYuServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings does not test, so the pass it triggers changes no view.
     * The next click still uses the new model.
     */
    public void setViewModel(@Nullable com.calberel.qiyu.QiYuServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step, so a setter running during the pass marks
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            com.calberel.base.ViewBindingAdapter.click(this.back, mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local once so the null check and the call see the same model. A click before
        // setViewModel, or after it is set to null, does nothing.
        com.calberel.qiyu.QiYuServiceViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
