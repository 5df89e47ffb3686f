/*
 * Typed handle to the views of the activity_webview layout, which the data-binding runtime creates
 * through the static bind and inflate methods. The concrete subclass maps the layout's views into
 * an array and passes them to the constructor. The constructor stores them in public final fields
 * and registers the included toolbar binding as contained by this one. The overloads without a
 * component argument only supply DataBindingUtil's default component and then delegate.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telvivo.grid.R;

/**
 * Views of activity_webview: the privacy-policy page, its spinner, the empty/retry view, and the
 * toolbar as a nested LayoutToolbarBinding.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonRetry;

  /**
   * This is a binding with its own fields, not a view, standing for the layout_toolbar include.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBarPrivacy;

  @NonNull
  public final AppCompatTextView textViewContent;

  @NonNull
  public final WebView webViewPrivacy;

  /**
   * Arguments are matched by position to the bindings[] casts in ActivityWebviewBindingImpl.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonRetry, LayoutToolbarBinding includeToolBar, LinearLayout layoutEmpty,
      ProgressBar progressBarPrivacy, AppCompatTextView textViewContent, WebView webViewPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.includeToolBar = includeToolBar;
    // Marks the toolbar binding as contained by this one, so the runtime ties the two together.
    setContainedBinding(this.includeToolBar);
    this.layoutEmpty = layoutEmpty;
    this.progressBarPrivacy = progressBarPrivacy;
    this.textViewContent = textViewContent;
    this.webViewPrivacy = webViewPrivacy;
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime's result is cast to this type, so the view must be the root of activity_webview.
    return (ActivityWebviewBinding)ViewDataBinding.bind(component, view, R.layout.activity_webview);
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the caller must add the returned root view itself.
    return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }
}
