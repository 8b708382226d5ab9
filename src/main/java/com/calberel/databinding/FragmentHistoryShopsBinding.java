/*
 * Declares the view handles and view-model slot for the browsed-goods history layout: an
 * empty-state image, the goods list and its pull-to-refresh container. Each factory without a
 * component hands DataBindingUtil's default component to the overload that takes one. That
 * overload inflates or binds R.layout.fragment_history_shops through ViewDataBinding. A concrete
 * subclass supplies setViewModel and passes the three views into the protected constructor.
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
import com.calberel.qiyu.HistoryShopsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_history_shops: the browsed-goods list, its refresh layout and the empty
 * state.
 */
public abstract class FragmentHistoryShopsBinding extends ViewDataBinding {
  /**
   * An empty-state image, held only as a reference here. Any bound visibility comes from the
   * subclass.
   */
  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected HistoryShopsViewModel mViewModel;

  /**
   * The subclass passes the number of observable values it registers, along with views it has
   * already matched from the inflated tree.
   */
  protected FragmentHistoryShopsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyIv, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIv = emptyIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations are expected to store the model in mViewModel before rebinding, because
   * getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable HistoryShopsViewModel viewModel);

  @Nullable
  public HistoryShopsViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root. False only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentHistoryShopsBinding>inflateInternal(inflater, R.layout.fragment_history_shops, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentHistoryShopsBinding>inflateInternal(inflater, R.layout.fragment_history_shops, null, false, component);
  }

  public static FragmentHistoryShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryShopsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only if that view's layout is
    // fragment_history_shops.
    return (FragmentHistoryShopsBinding)bind(component, view, R.layout.fragment_history_shops);
  }
}
