/*
 * Typed holder for the shop share-image dialog. It exposes sixteen views (images, price texts, QR
 * code images, share buttons and layout containers) plus the ShareShopImageViewModel bound to
 * them. setViewModel is left abstract so the subclass can pair storing the model with its
 * dirty-flag bookkeeping. getViewModel simply returns what was last stored. The static inflate and
 * bind overloads target dialog_shop_detail_share_image; those without a component argument forward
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.R;
import com.calberel.share.ShareShopImageViewModel;

public abstract class DialogShopDetailShareImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View closeLine;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final ImageView qrcodeBg;

  @NonNull
  public final ConstraintLayout shareImage;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final ConstraintLayout shopInfo;

  @NonNull
  public final LinearLayout wxSession;

  @NonNull
  public final LinearLayout wxTimeline;

  @Bindable
  protected ShareShopImageViewModel mViewModel;

  /**
   * Each view parameter is cast by the subclass from a specific slot of its bindings array.
   * Parameter order here must match the order the subclass passes them in.
   */
  protected DialogShopDetailShareImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout bottomPanel, ImageView close,
      View closeLine, View divider, View dividerBottom, LinearLayout download, TextView oldPrice,
      TextView price, ImageView qrcode, ImageView qrcodeBg, ConstraintLayout shareImage,
      ImageView shopImage, ConstraintLayout shopInfo, LinearLayout wxSession,
      LinearLayout wxTimeline) {
    // _localFieldCount is the number of observed slots the subclass needs (2 in its constructor),
    // passed through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bottomPanel = bottomPanel;
    this.close = close;
    this.closeLine = closeLine;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.download = download;
    this.oldPrice = oldPrice;
    this.price = price;
    this.qrcode = qrcode;
    this.qrcodeBg = qrcodeBg;
    this.shareImage = shareImage;
    this.shopImage = shopImage;
    this.shopInfo = shopInfo;
    this.wxSession = wxSession;
    this.wxTimeline = wxTimeline;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Passing null leaves the
   * model-derived texts null and the prices formatted from 0.0 on the next pass.
   */
  public abstract void setViewModel(@Nullable ShareShopImageViewModel viewModel);

  @Nullable
  public ShareShopImageViewModel getViewModel() {
    // May be null before setViewModel is called or after null is set.
    return mViewModel;
  }

  @NonNull
  public static DialogShopDetailShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShopDetailShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated dialog is added to root; root may be null when it
    // is false.
    return ViewDataBinding.<DialogShopDetailShareImageBinding>inflateInternal(inflater, R.layout.dialog_shop_detail_share_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShopDetailShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShopDetailShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself before the dialog is
    // shown.
    return ViewDataBinding.<DialogShopDetailShareImageBinding>inflateInternal(inflater, R.layout.dialog_shop_detail_share_image, null, false, component);
  }

  public static DialogShopDetailShareImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShopDetailShareImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dialog_shop_detail_share_image layout for the cast
    // to hold.
    return (DialogShopDetailShareImageBinding)bind(component, view, R.layout.dialog_shop_detail_share_image);
  }
}
