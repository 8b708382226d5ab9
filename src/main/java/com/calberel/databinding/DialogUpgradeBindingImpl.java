/*
 * Keeps the upgrade dialog's version line and message text in step with an UpgradeViewModel by
 * means of dirty bits. setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags
 * under the object lock and then ask for a rebind. executeBindings later takes and clears those
 * bits, re-registers the two observed values and writes the texts through ViewBindingAdapter.text.
 * Several changes that arrive before a pass therefore collapse into one write.
 */
package com.calberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;

/**
 * Binds an UpgradeViewModel to the upgrade dialog: the version and the message follow
 * viewModel.versionName and viewModel.content.
 */
public class DialogUpgradeBindingImpl extends DialogUpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the bound texts; slots 3 to 5 only have ids.
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 3 to 5 are slots in the array that mapBindings returns. The private
        // constructor casts slots 4, 3 and 5 to cancel, progress and submitButton, so these
        // numbers must match those casts.
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.submit_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root at 0, the two bound texts at 1 and 2, and the three views
        // that only have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is viewModel.versionName, 1 is viewModel.content.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes its binding marker once the view has been matched to its slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes both texts even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x8 lies in both masks, 0xd and
                // 0xe, so on its own it forces both texts to be rewritten.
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
        // Any other variable id returns false, telling the caller that this layout does not take
        // that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberel.dialog.UpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberel.dialog.UpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new or null model rewrites both texts and swaps both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole value changed.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized(this) {
                // Local field 0 is versionName and 1 is content. For example, a change to content
                // sets 0x2, which only mask 0xe covers, so only the message text is rewritten.
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock. A change that arrives mid-pass sets them again
            // and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The model is read once, so both texts in a pass come from the same view model.
        com.calberel.dialog.UpgradeViewModel viewModel = mViewModel;
        java.lang.String versionText = null;
        java.lang.String viewModelContentGetValue = null;
        // Mask 0xd is versionName, viewModel and the full-rebind bit, which is 0x1, 0x4 and 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            com.calberel.support.DataEvent<java.lang.String> viewModelVersionName = null;
            if (viewModel != null) {
                // read viewModel.versionName
                viewModelVersionName = viewModel.versionName;
            }
            // Registering on every pass moves observation to the current model's versionName. With
            // a null model, the null argument drops the old observer.
            updateLiveDataRegistration(0, viewModelVersionName);
            // read ("新版本：V" + viewModel.versionName.getValue())
            versionText = "新版本：V" + (viewModelVersionName != null ? viewModelVersionName.getValue() : null);
        }
        // Mask 0xe is content, viewModel and the full-rebind bit. A missing model or content
        // leaves the message value null.
        if ((dirtyFlags & 0xeL) != 0) {
            com.calberel.support.DataEvent<java.lang.String> viewModelContent = null;
            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.content;
            }
            updateLiveDataRegistration(1, viewModelContent);
            if (viewModelContent != null) {
                viewModelContentGetValue = viewModelContent.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The views are written only after both values are read, and each view only when its
            // own mask matched.
            com.calberel.base.ViewBindingAdapter.text(this.mboundView1, versionText, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.calberel.base.ViewBindingAdapter.text(this.mboundView2, viewModelContentGetValue, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.versionName
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
