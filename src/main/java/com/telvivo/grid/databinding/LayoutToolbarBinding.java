/*
 * Holds the toolbar layout's views as public final fields, each assigned once by the constructor
 * from views the concrete binding has located. The static bind and inflate methods are the entry
 * points. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_toolbar and cast the result, which relies on the data binding mapper returning a
 * subclass of this type for that layout id.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivo.grid.R;
import com.telvivo.grid.xtablayout.XTabLayout;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final LinearLayout layoutTabsTemplates;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutTemplates;

  @NonNull
  public final AppCompatTextView textViewTabSaved;

  @NonNull
  public final AppCompatTextView textViewTabTemplates;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final Toolbar toolBarMain;

  /**
   * A subclass must pass the views in exactly this parameter order, which follows the field names
   * alphabetically rather than their position in the layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      AppCompatImageView imageViewLogo, LinearLayout layoutTabs, LinearLayout layoutTabsTemplates,
      XTabLayout tabLayout, TabLayout tabLayoutTemplates, AppCompatTextView textViewTabSaved,
      AppCompatTextView textViewTabTemplates, AppCompatTextView textViewTitle,
      Toolbar toolBarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imageViewLogo = imageViewLogo;
    this.layoutTabs = layoutTabs;
    this.layoutTabsTemplates = layoutTabsTemplates;
    this.tabLayout = tabLayout;
    this.tabLayoutTemplates = tabLayoutTemplates;
    this.textViewTabSaved = textViewTabSaved;
    this.textViewTabTemplates = textViewTabTemplates;
    this.textViewTitle = textViewTitle;
    this.toolBarMain = toolBarMain;
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that already exists instead of inflating one, so the view must be the root of a
    // layout_toolbar hierarchy for the cast to hold.
    return (LayoutToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_toolbar);
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view. With
    // true, the view is also added to root.
    return (LayoutToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, LayoutInflater ignores the layout parameters declared on
    // the XML root, so the caller must set them when adding the view.
    return (LayoutToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, null, false, bindingComponent);
  }
}
