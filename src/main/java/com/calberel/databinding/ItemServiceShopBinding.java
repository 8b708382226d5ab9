/*
 * Declares the typed view handles and the ServiceShop variable for the item_service_shop layout,
 * plus static factories that inflate that layout or bind an existing view. Each factory without a
 * component argument passes DataBindingUtil's default component to its overload, which hands the
 * layout id to ViewDataBinding. The setter is abstract, and getViewModel only returns the stored
 * field.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.R;
import com.calberel.model.ServiceShop;

/**
 * Binding for item_service_shop. It has one variable, a ServiceShop from com.calberel.model, and
 * five views fixed at construction.
 */
public abstract class ItemServiceShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel1;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView title;

  /**
   * Backs getViewModel; it stays null until the abstract setter supplies a value.
   */
  @Bindable
  protected ServiceShop mViewModel;

  protected ItemServiceShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView price, TextView priceLabel1, TextView priceUnit, TextView title) {
    // The observed-field count goes to ViewDataBinding unchanged, and each view is stored once in
    // the order passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.price = price;
    this.priceLabel1 = priceLabel1;
    this.priceUnit = priceUnit;
    this.title = title;
  }

  /**
   * Abstract, so how a new ServiceShop reaches the views depends on the subclass.
   */
  public abstract void setViewModel(@Nullable ServiceShop viewModel);

  @Nullable
  public ServiceShop getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ItemServiceShopBinding>inflateInternal(inflater, R.layout.item_service_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<ItemServiceShopBinding>inflateInternal(inflater, R.layout.item_service_shop, null, false, component);
  }

  @NonNull
  public static ItemServiceShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_service_shop.
    return (ItemServiceShopBinding)bind(component, view, R.layout.item_service_shop);
  }
}
