/*
 * Exposes the single TouchImageView of the activity_full_screen layout as imageViewLarge. It also
 * provides the same bind and inflate entry points as the other layout bindings, each ending in
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_full_screen. The view reference
 * is set once in the protected constructor by a subclass that has located it.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;
import com.telvivo.grid.utils.TouchImageView;

public abstract class ActivityFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView imageViewLarge;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The one view is stored after the
   * super call returns.
   */
  protected ActivityFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchImageView imageViewLarge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewLarge = imageViewLarge;
  }

  public static ActivityFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id names which layout the view must come from, and the returned binding is cast
    // to this type.
    return (ActivityFullScreenBinding)ViewDataBinding.bind(component, view, R.layout.activity_full_screen);
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFullScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which passes a null parent and attachToRoot false, so the
    // returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFullScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen, null, false, component);
  }
}
