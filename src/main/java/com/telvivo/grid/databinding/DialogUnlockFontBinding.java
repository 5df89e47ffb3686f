/*
 * Holds the views of the dialog_unlock_font layout in six non-null final fields, set once by the
 * protected constructor. Callers get an instance through the static methods: inflate builds a new
 * view tree from the layout, while bind wraps a tree that is already inflated. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which call ViewDataBinding and cast the result to this class.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class DialogUnlockFontBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonDiscard;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatTextView textViewContent;

  @NonNull
  public final AppCompatTextView textViewTitle;

  protected DialogUnlockFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, AppCompatButton buttonDiscard, Guideline guideLine1,
      Guideline guideLine2, AppCompatTextView textViewContent, AppCompatTextView textViewTitle) {
    // ViewDataBinding receives the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDiscard = buttonDiscard;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  public static DialogUnlockFontBinding bind(@NonNull View view) {
    // Supplies the default component and relies on the deprecated overload for the lookup and
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnlockFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockFontBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view's layout is dialog_unlock_font.
    return (DialogUnlockFontBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_unlock_font);
  }

  @Deprecated
  @NonNull
  public static DialogUnlockFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return (DialogUnlockFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unlock_font, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUnlockFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnlockFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent means the root element's layout attributes have no parent to apply
    // them.
    return (DialogUnlockFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unlock_font, null, false, bindingComponent);
  }
}
