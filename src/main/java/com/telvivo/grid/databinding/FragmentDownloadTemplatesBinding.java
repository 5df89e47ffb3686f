/*
 * Gives typed access to the RecyclerView in the fragment_download_templates layout. A binding is
 * made either by inflating that layout or by binding a view that was already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. Those counterparts cast the result of ViewDataBinding.bind or inflateInternal to
 * this type. The concrete subclass supplies the view reference through the protected constructor.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class FragmentDownloadTemplatesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass located; it is final, so the reference
   * cannot be replaced afterwards.
   */
  @NonNull
  public final RecyclerView recyclerViewTemplates;

  protected FragmentDownloadTemplatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewTemplates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewTemplates = recyclerViewTemplates;
  }

  /**
   * Works only for a view inflated from fragment_download_templates, because the deprecated
   * overload passes that layout id to ViewDataBinding.bind.
   */
  public static FragmentDownloadTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it; when it is true, the view is added to root.
   */
  @NonNull
  public static FragmentDownloadTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadTemplatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDownloadTemplatesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_download_templates);
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDownloadTemplatesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_templates, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view stays detached until a caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentDownloadTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDownloadTemplatesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download_templates, null, false, component);
  }
}
