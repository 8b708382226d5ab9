/*
 * Typed holder for the shop share-page dialog. It exposes two text views, five LinearLayout share
 * options and the SharePageViewModel bound to them. setViewModel is abstract so the subclass can
 * combine storing the model with its rebind bookkeeping; getViewModel returns the last stored
 * value. The inflate and bind overloads all target dialog_shop_detail_share_page. Those without a
 * component argument forward DataBindingUtil's default component, so each path ends in
 * inflateInternal or the base bind.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.R;
import com.calberel.share.SharePageViewModel;

public abstract class DialogShopDetailSharePageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout image;

  @NonNull
  public final LinearLayout link;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleOld;

  @NonNull
  public final LinearLayout wb;

  @NonNull
  public final LinearLayout wxSession;

  @NonNull
  public final LinearLayout wxTimeline;

  @Bindable
  protected SharePageViewModel mViewModel;

  /**
   * Each view is cast by the subclass from its bindings array and passed in this parameter order.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogShopDetailSharePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout image, LinearLayout link, TextView title,
      TextView titleOld, LinearLayout wb, LinearLayout wxSession, LinearLayout wxTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.link = link;
    this.title = title;
    this.titleOld = titleOld;
    this.wb = wb;
    this.wxSession = wxSession;
    this.wxTimeline = wxTimeline;
  }

  /**
   * Implementations store the model in mViewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable SharePageViewModel viewModel);

  @Nullable
  public SharePageViewModel getViewModel() {
    // Null until setViewModel supplies a model, or after null is set.
    return mViewModel;
  }

  @NonNull
  public static DialogShopDetailSharePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShopDetailSharePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false; otherwise the inflated dialog is added to root.
    return ViewDataBinding.<DialogShopDetailSharePageBinding>inflateInternal(inflater, R.layout.dialog_shop_detail_share_page, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShopDetailSharePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShopDetailSharePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so getRoot() must be attached by the caller.
    return ViewDataBinding.<DialogShopDetailSharePageBinding>inflateInternal(inflater, R.layout.dialog_shop_detail_share_page, null, false, component);
  }

  public static DialogShopDetailSharePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShopDetailSharePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_shop_detail_share_page.
    return (DialogShopDetailSharePageBinding)bind(component, view, R.layout.dialog_shop_detail_share_page);
  }
}
