/*
 * Base binding for activity_translucent, with no views or variables of its own. The constructor
 * only forwards to ViewDataBinding. The static inflate and bind methods all resolve
 * R.layout.activity_translucent through the mapper to ActivityTranslucentBindingImpl.
 */
package com.calberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.R;

/**
 * Binding for R.layout.activity_translucent, an empty root under the sheets that the share screen
 * shows.
 */
public abstract class ActivityTranslucentBinding extends ViewDataBinding {
  /**
   * _localFieldCount comes from the subclass, which passes 0 because nothing is observed.
   */
  protected ActivityTranslucentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater size the new view for that parent even when attachToRoot is
    // false.
    return ViewDataBinding.<ActivityTranslucentBinding>inflateInternal(inflater, R.layout.activity_translucent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTranslucentBinding>inflateInternal(inflater, R.layout.activity_translucent, null, false, component);
  }

  public static ActivityTranslucentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranslucentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws unless view carries the tag "layout/activity_translucent_0", which the mapper checks
    // before it builds the binding.
    return (ActivityTranslucentBinding)bind(component, view, R.layout.activity_translucent);
  }
}
