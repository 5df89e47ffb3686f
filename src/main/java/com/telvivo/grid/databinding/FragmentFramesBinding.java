/*
 * Gives typed access to four views of the fragment_frames layout: a RecyclerView, the LinearLayout
 * layoutEmpty, a text view and a retry button. A binding comes from inflating that layout or from
 * binding a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts cast
 * the result of ViewDataBinding.bind or inflateInternal to this type, and the subclass fills the
 * final fields through the protected constructor.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivo.grid.R;

public abstract class FragmentFramesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonRetry;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerViewFrames;

  @NonNull
  public final AppCompatTextView textViewContent;

  /**
   * Stores each view once; the fields are final, and the subclass decides which mapped view goes
   * to which parameter.
   */
  protected FragmentFramesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonRetry, LinearLayout layoutEmpty, RecyclerView recyclerViewFrames,
      AppCompatTextView textViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.layoutEmpty = layoutEmpty;
    this.recyclerViewFrames = recyclerViewFrames;
    this.textViewContent = textViewContent;
  }

  /**
   * Only a view inflated from fragment_frames fits, because that layout id is what the deprecated
   * overload hands to ViewDataBinding.bind.
   */
  public static FragmentFramesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFramesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFramesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_frames);
  }

  @Deprecated
  @NonNull
  public static FragmentFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFramesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_frames, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root view is detached.
   */
  @NonNull
  public static FragmentFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFramesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_frames, null, false, component);
  }
}
