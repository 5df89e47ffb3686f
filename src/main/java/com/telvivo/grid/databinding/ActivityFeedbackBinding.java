/*
 * Holds typed references to the views of the activity_feedback layout and provides static
 * factories that either inflate that layout or attach to a view that already holds it. Every
 * factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_feedback, and the result is cast to this abstract type. A subclass locates the
 * views and passes them to the protected constructor, which stores each one in a final field
 * exactly once, so callers only read these fields after the binding exists.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.telvivo.grid.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardImg1;

  @NonNull
  public final CardView cardImg2;

  @NonNull
  public final CardView cardImg3;

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final CardView cardSelectImage;

  @NonNull
  public final CardView cardSubmit;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final AppCompatImageView imgSS1;

  @NonNull
  public final AppCompatImageView imgSS2;

  @NonNull
  public final AppCompatImageView imgSS3;

  @NonNull
  public final AppCompatRadioButton rbFeedBack;

  @NonNull
  public final AppCompatRadioButton rbSuggestion;

  @NonNull
  public final RadioGroup rgbSelection;

  @NonNull
  public final Toolbar toolbarFeedback;

  @NonNull
  public final AppCompatTextView txtSubmit;

  @NonNull
  public final AppCompatTextView txtThumTitle;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. Argument positions must match this
   * parameter list exactly, because several parameters share a type. There are six CardViews,
   * three image views and two text views, so swapping two of them at a call site would still
   * compile but would put a view in the wrong field.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView cardImg1, CardView cardImg2, CardView cardImg3,
      CardView cardMessage, CardView cardSelectImage, CardView cardSubmit,
      AppCompatEditText edtMessage, AppCompatImageView imgSS1, AppCompatImageView imgSS2,
      AppCompatImageView imgSS3, AppCompatRadioButton rbFeedBack, AppCompatRadioButton rbSuggestion,
      RadioGroup rgbSelection, Toolbar toolbarFeedback, AppCompatTextView txtSubmit,
      AppCompatTextView txtThumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardImg1 = cardImg1;
    this.cardImg2 = cardImg2;
    this.cardImg3 = cardImg3;
    this.cardMessage = cardMessage;
    this.cardSelectImage = cardSelectImage;
    this.cardSubmit = cardSubmit;
    this.edtMessage = edtMessage;
    this.imgSS1 = imgSS1;
    this.imgSS2 = imgSS2;
    this.imgSS3 = imgSS3;
    this.rbFeedBack = rbFeedBack;
    this.rbSuggestion = rbSuggestion;
    this.rgbSelection = rgbSelection;
    this.toolbarFeedback = toolbarFeedback;
    this.txtSubmit = txtSubmit;
    this.txtThumTitle = txtThumTitle;
  }

  /**
   * Uses the default component held by DataBindingUtil, so it behaves like the deprecated
   * two-argument bind called with that component.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater. When
   * root is null there is nothing to attach to.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the view must come from, and the returned
    // binding is cast to this type.
    return (ActivityFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.activity_feedback);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. It ends in the overload below, which passes a null
    // root and attachToRoot false, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }
}
