/*
 * Declares the close view, the MagicIndicator tab strip, the ViewPager and the viewModel variable
 * for dialog_history_and_order_service. The constructor stores the views found by
 * DialogHistoryAndOrderServiceBindingImpl, which also implements setViewModel. The inflate
 * overloads create the layout and the bind overloads wrap a view that is already inflated. All of
 * them route through ViewDataBinding and the app's mapper, which checks the root's tag.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calberel.R;
import com.calberel.qiyu.HistoryAndOrderServiceViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.dialog_history_and_order_service: the tabs, their pages and the close control.
 */
public abstract class DialogHistoryAndOrderServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final MagicIndicator serviceTabLayout;

  @NonNull
  public final ViewPager serviceViewPager;

  /**
   * Set only by the subclass's setViewModel; the close callback reads it at click time.
   */
  @Bindable
  protected HistoryAndOrderServiceViewModel mViewModel;

  /**
   * The subclass passes slots 1, 2 and 3 of its mapBindings array in this parameter order, along
   * with 0 observed fields.
   */
  protected DialogHistoryAndOrderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView close, MagicIndicator serviceTabLayout, ViewPager serviceViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.serviceTabLayout = serviceTabLayout;
    this.serviceViewPager = serviceViewPager;
  }

  public abstract void setViewModel(@Nullable HistoryAndOrderServiceViewModel viewModel);

  @Nullable
  public HistoryAndOrderServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogHistoryAndOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryAndOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHistoryAndOrderServiceBinding>inflateInternal(inflater, R.layout.dialog_history_and_order_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoryAndOrderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryAndOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters from the XML are not applied against a
    // container.
    return ViewDataBinding.<DialogHistoryAndOrderServiceBinding>inflateInternal(inflater, R.layout.dialog_history_and_order_service, null, false, component);
  }

  public static DialogHistoryAndOrderServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHistoryAndOrderServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the mapper builds for this layout. A view whose tag is not
    // "layout/dialog_history_and_order_service_0" makes the mapper throw instead.
    return (DialogHistoryAndOrderServiceBinding)bind(component, view, R.layout.dialog_history_and_order_service);
  }
}
