/*
 * Binds a history-shops screen to a HistoryShopsViewModel by switching which views show. When the
 * model's emptyData holds true, the empty image and a text view appear and the list is hidden;
 * otherwise the list shows and those two are hidden. Setting the model, a change in emptyData, or
 * invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock and reapplies visibility. emptyData is registered as
 * observed field 0 again on each pass, so replacing the model moves the observation to the new
 * model's emptyData.
 */
package com.calberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;

public class FragmentHistoryShopsBindingImpl extends FragmentHistoryShopsBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds every bound view by its
     * tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The text view in slot 3 has no public field and is shown together with emptyIv.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentHistoryShopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the SmartRefreshLayout root, 1 the RecyclerView, 2
        // the empty image and 3 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryShopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; emptyData is the only one, at id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.emptyIv.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Ending construction with a full invalidation makes the first pass apply visibility even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because 0x4 alone passes every 0x7 check
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and is replaced by invalidateAll in the constructor.
            // After executeBindings it stays 0 until a setter or an emptyData change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false so the caller knows this layout does not
        // take that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberel.qiyu.HistoryShopsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberel.qiyu.HistoryShopsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; the rebind then reads emptyData from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the emptyData registered in executeBindings, and the cast
                // relies on that slot holding nothing else.
                return onChangeViewModelEmptyData((com.calberel.support.DataEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyData(com.calberel.support.DataEvent<java.lang.Boolean> ViewModelEmptyData, int fieldId) {
        // Only fieldId 0 marks emptyData dirty and returns true, which leads to a rebind. Any
        // other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock lets a change that arrives while views
            // are being updated set a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberel.qiyu.HistoryShopsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDataGetValue = false;
        boolean notEmpty = false;
        if ((dirtyFlags & 0x7L) != 0) {
            com.calberel.support.DataEvent<java.lang.Boolean> viewModelEmptyData = null;
            java.lang.Boolean viewModelEmptyDataGetValue = null;

            if (viewModel != null) {
                // read viewModel.emptyData
                viewModelEmptyData = viewModel.emptyData;
            }
            // This also runs when viewModelEmptyData is null, as with a null model, which removes
            // any earlier registration in slot 0.
            updateLiveDataRegistration(0, viewModelEmptyData);


            if (viewModelEmptyData != null) {
                // read viewModel.emptyData.value
                viewModelEmptyDataGetValue = viewModelEmptyData.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyData.value)
            androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyDataGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyData.value)
            notEmpty = !androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDataGetValue;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.calberel.base.ViewBindingAdapter.visible(this.emptyIv, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDataGetValue);
            com.calberel.base.ViewBindingAdapter.visible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyDataGetValue);
            com.calberel.base.ViewBindingAdapter.visible(this.recyclerView, notEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
