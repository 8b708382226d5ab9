/*
 * Declares the view handles and view-model slot for the service-order history layout: an
 * empty-state image, the order list and the pull-to-refresh container around it. The static
 * inflate and bind overloads without a component supply DataBindingUtil's default component, then
 * reach inflateInternal or bind with R.layout.fragment_history_order_service. The concrete
 * subclass in this package fills the fields from binding slots 0 to 2 and shows either emptyIv or
 * recyclerView according to the view model's emptyData.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.R;
import com.calberel.qiyu.ServiceOrdersViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_history_order_service: the order list, its refresh layout and the empty
 * state.
 */
public abstract class FragmentHistoryOrderServiceBinding extends ViewDataBinding {
  /**
   * Shown while the model reports no data. Its visibility is the opposite of recyclerView's.
   */
  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refresh gestures on this container are handled outside the binding. The binding itself only
   * stores the reference.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected ServiceOrdersViewModel mViewModel;

  /**
   * The subclass passes 1 as the local field count because emptyData is the only value it
   * observes.
   */
  protected FragmentHistoryOrderServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyIv, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIv = emptyIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the visibility updates
   * on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ServiceOrdersViewModel viewModel);

  @Nullable
  public ServiceOrdersViewModel getViewModel() {
    // Returns the last model set, or null before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentHistoryOrderServiceBinding>inflateInternal(inflater, R.layout.fragment_history_order_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryOrderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryOrderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from the root element are not resolved against
    // a container.
    return ViewDataBinding.<FragmentHistoryOrderServiceBinding>inflateInternal(inflater, R.layout.fragment_history_order_service, null, false, component);
  }

  public static FragmentHistoryOrderServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryOrderServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_history_order_service layout.
    return (FragmentHistoryOrderServiceBinding)bind(component, view, R.layout.fragment_history_order_service);
  }
}
