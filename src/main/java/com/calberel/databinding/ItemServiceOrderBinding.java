/*
 * Declares typed handles to the fourteen views of the item_service_order layout and two bindable
 * variables, a ServiceOrder and a Boolean lastPosition. It also provides static factories that
 * inflate the layout or bind an existing view. Both setters are abstract, while the getters just
 * return the stored fields, which may be null. Factories without a component argument use
 * DataBindingUtil's default one.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.R;
import com.calberel.qiyu.ServiceOrder;

public abstract class ItemServiceOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomLineIv;

  @NonNull
  public final LinearLayout giftLl;

  @NonNull
  public final View itemDividerView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderStateTv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView shopDescTv;

  @NonNull
  public final ImageView shopImageIv;

  @NonNull
  public final TextView shopNumTv;

  @NonNull
  public final TextView shopPriceTv;

  @NonNull
  public final TextView shopPriceUnitTv;

  @NonNull
  public final TextView shopTitleTv;

  @NonNull
  public final ImageView topLineIv;

  @NonNull
  public final View transparentView;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false, and readers must handle
   * all three.
   */
  @Bindable
  protected Boolean mLastPosition;

  /**
   * The row's order data; it stays null until the setter supplies one.
   */
  @Bindable
  protected ServiceOrder mViewModel;

  /**
   * Parameters follow the fields in alphabetical order, and several share a type. Callers must
   * keep exactly this order, or views would be silently swapped.
   */
  protected ItemServiceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomLineIv, LinearLayout giftLl, View itemDividerView, TextView orderNoTv,
      TextView orderStateTv, TextView orderTimeTv, TextView shopDescTv, ImageView shopImageIv,
      TextView shopNumTv, TextView shopPriceTv, TextView shopPriceUnitTv, TextView shopTitleTv,
      ImageView topLineIv, View transparentView) {
    // The observed-field count is handed to ViewDataBinding unchanged; each view below is stored
    // once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLineIv = bottomLineIv;
    this.giftLl = giftLl;
    this.itemDividerView = itemDividerView;
    this.orderNoTv = orderNoTv;
    this.orderStateTv = orderStateTv;
    this.orderTimeTv = orderTimeTv;
    this.shopDescTv = shopDescTv;
    this.shopImageIv = shopImageIv;
    this.shopNumTv = shopNumTv;
    this.shopPriceTv = shopPriceTv;
    this.shopPriceUnitTv = shopPriceUnitTv;
    this.shopTitleTv = shopTitleTv;
    this.topLineIv = topLineIv;
    this.transparentView = transparentView;
  }

  /**
   * Abstract; getLastPosition returns whatever was last stored, including null.
   */
  public abstract void setLastPosition(@Nullable Boolean lastPosition);

  @Nullable
  public Boolean getLastPosition() {
    return mLastPosition;
  }

  /**
   * Abstract; getViewModel only reads mViewModel back.
   */
  public abstract void setViewModel(@Nullable ServiceOrder viewModel);

  @Nullable
  public ServiceOrder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ItemServiceOrderBinding>inflateInternal(inflater, R.layout.item_service_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<ItemServiceOrderBinding>inflateInternal(inflater, R.layout.item_service_order, null, false, component);
  }

  @NonNull
  public static ItemServiceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_service_order.
    return (ItemServiceOrderBinding)bind(component, view, R.layout.item_service_order);
  }
}
