/*
 * Gives typed access to the views of the dialog_unpaid_template layout: two buttons, two
 * guidelines and one content text view, all final and non-null, with no title field. The static
 * bind and inflate methods produce an instance either from an existing view or by inflating the
 * layout. Each shorter overload adds DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls ViewDataBinding and casts the result to this class.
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

public abstract class DialogUnpaidTemplateBinding extends ViewDataBinding {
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

  protected DialogUnpaidTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, AppCompatButton buttonDiscard, Guideline guideLine1,
      Guideline guideLine2, AppCompatTextView textViewContent) {
    // Field count and root are registered with ViewDataBinding before the five view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDiscard = buttonDiscard;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.textViewContent = textViewContent;
  }

  public static DialogUnpaidTemplateBinding bind(@NonNull View view) {
    // Binds an inflated view tree using the default component; the later cast assumes that tree
    // came from dialog_unpaid_template.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnpaidTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnpaidTemplateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogUnpaidTemplateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_unpaid_template);
  }

  @Deprecated
  @NonNull
  public static DialogUnpaidTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; when attachToRoot is true the new view is added to it.
    return (DialogUnpaidTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unpaid_template, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUnpaidTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking overload called with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUnpaidTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so the layout id here must match this class.
    return (DialogUnpaidTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_unpaid_template, null, false, bindingComponent);
  }
}
