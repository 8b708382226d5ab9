/*
 * Declares the typed view fields and the viewModel variable for activity_qiyu_service, plus static
 * ways to get an instance. The constructor only stores the four views it is handed;
 * ActivityQiyuServiceBindingImpl finds those views and implements setViewModel. The inflate
 * overloads inflate R.layout.activity_qiyu_service and the bind overloads wrap a view that is
 * already inflated. Both paths go through ViewDataBinding and, through it, the app's
 * DataBinderMapperImpl.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.R;
import com.calberel.qiyu.QiYuServiceViewModel;

/**
 * Binding for R.layout.activity_qiyu_service: the title bar with its back control and right-hand area, and
 * the container the chat fragment goes into.
 */
public abstract class ActivityQiyuServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout messageLinearLayout;

  @NonNull
  public final LinearLayout rightLinearLayout;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Written only by the subclass's setViewModel, and read back by getViewModel and by the click
   * callback.
   */
  @Bindable
  protected QiYuServiceViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observed fields, which is 0 for this layout.
   */
  protected ActivityQiyuServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, LinearLayout messageLinearLayout, LinearLayout rightLinearLayout, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.messageLinearLayout = messageLinearLayout;
    this.rightLinearLayout = rightLinearLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable QiYuServiceViewModel viewModel);

  @Nullable
  public QiYuServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQiyuServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default. With attachToRoot true, the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQiyuServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQiyuServiceBinding>inflateInternal(inflater, R.layout.activity_qiyu_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQiyuServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQiyuServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the XML root are not resolved against a
    // container.
    return ViewDataBinding.<ActivityQiyuServiceBinding>inflateInternal(inflater, R.layout.activity_qiyu_service, null, false, component);
  }

  public static ActivityQiyuServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQiyuServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks that view carries the tag "layout/activity_qiyu_service_0" and throws if
    // it does not. The cast holds because that layout maps to ActivityQiyuServiceBindingImpl.
    return (ActivityQiyuServiceBinding)bind(component, view, R.layout.activity_qiyu_service);
  }
}
