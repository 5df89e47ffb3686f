/*
 * Exposes the views of the dialog_story_unsaved layout as six non-null final fields and offers
 * static ways to get an instance, either by inflating the layout or by binding a view that is
 * already inflated. The short overloads pick DataBindingUtil's default component and pass it to
 * the deprecated overloads, which call ViewDataBinding and cast the result to this type. The
 * fields are assigned once, in the protected constructor, which a concrete subclass calls with the
 * views it has found.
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

public abstract class DialogStoryUnsavedBinding extends ViewDataBinding {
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

  protected DialogStoryUnsavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, AppCompatButton buttonDiscard, Guideline guideLine1,
      Guideline guideLine2, AppCompatTextView textViewContent, AppCompatTextView textViewTitle) {
    // The local field count must reach ViewDataBinding before the fields are set; the implementing
    // subclass passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDiscard = buttonDiscard;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.textViewContent = textViewContent;
    this.textViewTitle = textViewTitle;
  }

  public static DialogStoryUnsavedBinding bind(@NonNull View view) {
    // The cast in the two-argument overload assumes the view is the root of dialog_story_unsaved.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStoryUnsavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new view is added to root depends only on attachToRoot; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoryUnsavedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogStoryUnsavedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_story_unsaved);
  }

  @Deprecated
  @NonNull
  public static DialogStoryUnsavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogStoryUnsavedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_story_unsaved, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogStoryUnsavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view is returned unattached and the
    // caller must add it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoryUnsavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogStoryUnsavedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_story_unsaved, null, false, bindingComponent);
  }
}
