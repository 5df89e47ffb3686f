/*
 * Typed binding for the adapter_item_frame layout. It exposes three guidelines, four image views
 * and the root ConstraintLayout as public fields. A subclass maps the views and passes them in
 * through the protected constructor. Callers get an instance from bind, for an existing view tree,
 * or from inflate, for a new one. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated forms. Those forms cast what ViewDataBinding returns to
 * this type.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class AdapterItemFrameBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatImageView imageViewDownload;

  @NonNull
  public final AppCompatImageView imageViewDownload1;

  @NonNull
  public final AppCompatImageView imageViewFrame;

  @NonNull
  public final AppCompatImageView imageViewInit;

  @NonNull
  public final ConstraintLayout itemLayout;

  protected AdapterItemFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, Guideline guideLine1, Guideline guideLine2,
      AppCompatImageView imageViewDownload, AppCompatImageView imageViewDownload1,
      AppCompatImageView imageViewFrame, AppCompatImageView imageViewInit,
      ConstraintLayout itemLayout) {
    // The local field count passed on tells the base class how many observable fields the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.imageViewDownload = imageViewDownload;
    this.imageViewDownload1 = imageViewDownload1;
    this.imageViewFrame = imageViewFrame;
    this.imageViewInit = imageViewInit;
    this.itemLayout = itemLayout;
  }

  public static AdapterItemFrameBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, which is null when none has been
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemFrameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks which binding class the base class creates, so the cast only fits views
    // from adapter_item_frame.
    return (AdapterItemFrameBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_frame);
  }

  @Deprecated
  @NonNull
  public static AdapterItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent false, a non-null container still gives the new root its layout params
    // without adding it.
    return (AdapterItemFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_frame, container, attachToParent, bindingComponent);
  }

  @NonNull
  public static AdapterItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent and returns the root
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent the inflated root has no layout params from a container.
    return (AdapterItemFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_frame, null, false, bindingComponent);
  }
}
