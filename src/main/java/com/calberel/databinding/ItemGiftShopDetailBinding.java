/*
 * Declares the view handles and the Gift variable for the item_gift_shop_detail layout, plus
 * static factories that inflate that layout or bind a view that is already inflated. Each factory
 * without a component argument passes DataBindingUtil's default component to its overload. That
 * overload hands the layout id to ViewDataBinding, which builds the concrete binding.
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

import com.calberel.R;
import com.calberel.qiyu.Gift;

public abstract class ItemGiftShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftDetailTv;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final TextView giftTv;

  /**
   * Written only by setViewModel in the subclass. That method also raises BR.viewModel so
   * observers of this binding hear about the change.
   */
  @Bindable
  protected Gift mViewModel;

  protected ItemGiftShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftDetailTv, TextView giftNumTv, TextView giftTv) {
    // _localFieldCount is the number of observed fields that the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.giftDetailTv = giftDetailTv;
    this.giftNumTv = giftNumTv;
    this.giftTv = giftTv;
  }

  /**
   * Left abstract; getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable Gift viewModel);

  @Nullable
  public Gift getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemGiftShopDetailBinding>inflateInternal(inflater, R.layout.item_gift_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ItemGiftShopDetailBinding>inflateInternal(inflater, R.layout.item_gift_shop_detail, null, false, component);
  }

  @NonNull
  public static ItemGiftShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_gift_shop_detail.
    return (ItemGiftShopDetailBinding)bind(component, view, R.layout.item_gift_shop_detail);
  }
}
