/*
 * Gives typed access to three views of the fragment_image layout: the ConstraintLayout layoutItem,
 * a CardView and a large image view. A binding is made by inflating that layout or by binding a
 * view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those cast the result of
 * ViewDataBinding.bind or inflateInternal to this type, and the subclass fills the final fields
 * through the protected constructor.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final AppCompatImageView imageViewLarge;

  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Each reference is stored once and is final; the subclass passes the root view as layoutItem.
   */
  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewImage, AppCompatImageView imageViewLarge, ConstraintLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewImage = cardViewImage;
    this.imageViewLarge = imageViewLarge;
    this.layoutItem = layoutItem;
  }

  /**
   * Only a view inflated from fragment_image fits, since that layout id is what the deprecated
   * overload gives to ViewDataBinding.bind.
   */
  public static FragmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; when it is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_image);
  }

  @Deprecated
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }
}
