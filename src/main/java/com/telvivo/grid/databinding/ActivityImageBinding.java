/*
 * Gives typed access to the views of the activity_image layout, including the included toolbar,
 * which is exposed as a nested LayoutToolbarBinding. Static factories bind or inflate
 * R.layout.activity_image through ViewDataBinding. A subclass supplies all eight references in
 * parameter order to the protected constructor. Because includeToolBar is a binding of its own
 * rather than a plain view, the constructor registers it with setContainedBinding() right after
 * storing it.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivo.grid.R;

public abstract class ActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView imageViewFb;

  @NonNull
  public final AppCompatImageView imageViewInsta;

  @NonNull
  public final AppCompatImageView imageViewMessage;

  @NonNull
  public final AppCompatImageView imageViewWp;

  @NonNull
  public final LayoutToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Four parameters share the AppCompatImageView type, so swapping two of them at a call site
   * would still compile but would store the wrong view.
   */
  protected ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, AppCompatImageView imageViewFb, AppCompatImageView imageViewInsta,
      AppCompatImageView imageViewMessage, AppCompatImageView imageViewWp,
      LayoutToolbarBinding includeToolBar, LinearLayout layoutOption, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.imageViewFb = imageViewFb;
    this.imageViewInsta = imageViewInsta;
    this.imageViewMessage = imageViewMessage;
    this.imageViewWp = imageViewWp;
    this.includeToolBar = includeToolBar;
    // Links the toolbar binding to this one as its container. The field must be assigned first,
    // because the call reads this.includeToolBar.
    setContainedBinding(this.includeToolBar);
    this.layoutOption = layoutOption;
    this.viewPager = viewPager;
  }

  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id names which layout the view must come from, and the returned binding is cast
    // to this type.
    return (ActivityImageBinding)ViewDataBinding.bind(component, view, R.layout.activity_image);
  }

  @Deprecated
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image, null, false, component);
  }
}
