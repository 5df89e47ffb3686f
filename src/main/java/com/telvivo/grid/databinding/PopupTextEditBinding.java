/*
 * Holds the text-edit popup's four image views as public final fields, assigned once by the
 * constructor. The bind and inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call ViewDataBinding
 * with R.layout.popup_text_edit and cast the result to this type.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class PopupTextEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewTextAlign;

  @NonNull
  public final AppCompatImageView imageViewTextColor;

  @NonNull
  public final AppCompatImageView imageViewTextFont;

  @NonNull
  public final AppCompatImageView imageViewTextLine;

  /**
   * The four views arrive in alphabetical field order (align, color, font, line), and a subclass
   * must pass them in that order.
   */
  protected PopupTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewTextAlign, AppCompatImageView imageViewTextColor,
      AppCompatImageView imageViewTextFont, AppCompatImageView imageViewTextLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTextAlign = imageViewTextAlign;
    this.imageViewTextColor = imageViewTextColor;
    this.imageViewTextFont = imageViewTextFont;
    this.imageViewTextLine = imageViewTextLine;
  }

  public static PopupTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTextEditBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already-inflated view, so the view must be the root of a popup_text_edit hierarchy.
    return (PopupTextEditBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.popup_text_edit);
  }

  @NonNull
  @Deprecated
  public static PopupTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view. With
    // true, the view is also added to root.
    return (PopupTextEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_text_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopupTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the layout parameters on the XML root are not applied.
    return (PopupTextEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_text_edit, null, false, bindingComponent);
  }
}
