/*
 * Declares the view handles and view-model slot for the upgrade dialog layout, along with static
 * factories that inflate or bind that layout. Each inflate or bind overload without a component
 * passes DataBindingUtil's default component to the overload that takes one. That overload calls
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_upgrade. A concrete subclass
 * supplies setViewModel and fills the three view fields through the protected constructor.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.R;
import com.calberel.dialog.UpgradeViewModel;

/**
 * Binding for R.layout.dialog_upgrade: the version and message from an UpgradeViewModel, the cancel and
 * update buttons and the download progress.
 */
public abstract class DialogUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView submitButton;

  @Bindable
  protected UpgradeViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observed values the subclass may
   * register. The views arrive already looked up from the inflated tree.
   */
  protected DialogUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, ProgressBar progress, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.progress = progress;
    this.submitButton = submitButton;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind rather than writing views
   * at once.
   */
  public abstract void setViewModel(@Nullable UpgradeViewModel viewModel);

  @Nullable
  public UpgradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<DialogUpgradeBinding>inflateInternal(inflater, R.layout.dialog_upgrade, null, false, component);
  }

  public static DialogUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_upgrade layout.
    return (DialogUpgradeBinding)bind(component, view, R.layout.dialog_upgrade);
  }
}
