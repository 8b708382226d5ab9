/*
 * Shows one of two titles based on viewModel.earnNum and wires the cancel view to the model.
 * mapBindings fills nine slots; the constructor passes seven views to the base, clears tags,
 * records the binding on the root and calls invalidateAll. Three bits drive executeBindings: 0x1
 * when earnNum reports a change, 0x2 when setViewModel runs and 0x4 for a full refresh. Any of
 * them recomputes the title pair, but only 0x4 rebinds the click, because the callback reads
 * mViewModel when the click comes.
 */
package com.calberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberel.BR;
import com.calberel.R;

/**
 * Binds a SharePageViewModel to the share sheet: with an earnNum the title shows the earnings,
 * without one the plain title shows; cancel calls viewModel.back().
 */
public class DialogShopDetailSharePageBindingImpl extends DialogShopDetailSharePageBinding implements com.calberel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 carry expressions (title, titleOld, cancel); 4 to 8 only have ids.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for views without expressions, in slots 4 to 8. Since the highest slot is 8, the
        // array has 9 entries.
        sViewsWithIds.put(R.id.wx_session, 4);
        sViewsWithIds.put(R.id.wx_timeline, 5);
        sViewsWithIds.put(R.id.wb, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.link, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogShopDetailSharePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the base constructor in its parameter order, 7, 8, 1, 2, 6, 4, 5. By the ids
     * above, slots 7, 6, 4 and 5 are image, wb, wx_session and wx_timeline, and slot 8 is link.
     */
    private DialogShopDetailSharePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is viewModel.earnNum.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.titleOld.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calberel.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit, but 0x4 also falls inside the 0x7 mask, so a full
                // invalidate recomputes the titles as well.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calberel.share.SharePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calberel.share.SharePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds earnNum, and field id 0 is BR._all, the id a LiveData change arrives with.
        // Marking 0x1 and returning true asks for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberel.share.SharePageViewModel viewModel = mViewModel;
        java.lang.String earnText = null;
        boolean hasEarn = false;
        if ((dirtyFlags & 0x7L) != 0) {
            com.calberel.support.DataEvent<java.lang.String> viewModelEarnNum = null;
            java.lang.String viewModelEarnNumGetValue = null;
            if (viewModel != null) {
                // read viewModel.earnNum
                viewModelEarnNum = viewModel.earnNum;
            }
            // Points slot 0 at the current earnNum, or at nothing when the model is null. This
            // drops the earlier source, so only this one's changes set bit 0x1.
            updateLiveDataRegistration(0, viewModelEarnNum);
            // With no model or no value, viewModelEarnNumGetValue stays null. hasEarn is then
            // false and earnText ends in "null", but title is hidden in that case. A value of
            // "12.5" gives hasEarn true and the prefix followed by 12.5.
            if (viewModelEarnNum != null) {
                viewModelEarnNumGetValue = viewModelEarnNum.getValue();
            }
            // read !TextUtils.isEmpty(viewModel.earnNum.getValue())
            hasEarn = !android.text.TextUtils.isEmpty(viewModelEarnNumGetValue);
            // read String.format("分享预计赚\u00a5%s", viewModel.earnNum.getValue())
            earnText = java.lang.String.format("分享预计赚\u00a5%s", viewModelEarnNumGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The two visibility calls take opposite flags. With earnNum "3", title gets true and
            // titleOld gets false; an empty or null value reverses them.
            com.calberel.base.ViewBindingAdapter.text(this.title, earnText, 0);
            com.calberel.base.ViewBindingAdapter.visible(this.title, hasEarn);
            com.calberel.base.ViewBindingAdapter.visible(this.titleOld, !hasEarn);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The cancel view in slot 3 gets mCallback2 only on a full refresh; later model
            // changes need no new listener.
            com.calberel.base.ViewBindingAdapter.click(this.mboundView3, mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy keeps the check and the call on one model; a click with no model does
        // nothing.
        com.calberel.share.SharePageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.earnNum
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
