/*
 * Gives typed access to four views of the fragment_fonts layout: a RecyclerView, the LinearLayout
 * layoutEmpty, a text view and a retry button. Instances come from inflating that layout or from
 * binding a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which cast the result of
 * ViewDataBinding.bind or inflateInternal to this type. The concrete subclass fills the final
 * fields through the protected constructor.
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

public abstract class FragmentFontsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonRetry;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerViewFonts;

  @NonNull
  public final AppCompatTextView textViewContent;

  /**
   * Each view is stored exactly once here and cannot be reassigned; which mapped view arrives in
   * which parameter is decided by the subclass.
   */
  protected FragmentFontsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonRetry, LinearLayout layoutEmpty, RecyclerView recyclerViewFonts,
      AppCompatTextView textViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.layoutEmpty = layoutEmpty;
    this.recyclerViewFonts = recyclerViewFonts;
    this.textViewContent = textViewContent;
  }

  /**
   * Accepts only a view inflated from fragment_fonts, the layout id the deprecated overload passes
   * to ViewDataBinding.bind.
   */
  public static FragmentFontsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; when it is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFontsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_fonts);
  }

  @Deprecated
  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFontsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fonts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view is detached.
   */
  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFontsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fonts, null, false, component);
  }
}
