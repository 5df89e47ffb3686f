/*
 * Gives typed access to the views of the activity_main layout: a RelativeLayout, three
 * FrameLayouts, four ConstraintLayouts, two image views, a TabLayout, a CustomViewPager, and the
 * included toolbar as a nested LayoutToolbarBinding. Static factories bind or inflate
 * R.layout.activity_main through ViewDataBinding. A subclass passes all thirteen references to the
 * protected constructor, which stores each once and links the toolbar binding as a contained
 * binding.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telvivo.grid.R;
import com.telvivo.grid.views.CustomViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout frameContainerMain;

  @NonNull
  public final FrameLayout frameFollowToolTips;

  @NonNull
  public final FrameLayout frameRateToolTips;

  /**
   * A binding rather than a view: it carries its own fields and is linked to this binding in the
   * constructor.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolBar;

  @NonNull
  public final TabLayout tabLayoutBottom;

  @NonNull
  public final ConstraintLayout textClTIpsDetails;

  @NonNull
  public final ConstraintLayout textClTIpsDetailsRate;

  @NonNull
  public final ConstraintLayout textClTipsLayer;

  @NonNull
  public final ConstraintLayout textClTipsLayerRate;

  @NonNull
  public final AppCompatImageView textImgTips;

  @NonNull
  public final AppCompatImageView textImgTipsRate;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Three FrameLayouts, four ConstraintLayouts and two image views share types, so their positions
   * must line up with the subclass's arguments. A swap would still compile but would store the
   * wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adLayout, FrameLayout frameContainerMain, FrameLayout frameFollowToolTips,
      FrameLayout frameRateToolTips, LayoutToolbarBinding includeToolBar,
      TabLayout tabLayoutBottom, ConstraintLayout textClTIpsDetails,
      ConstraintLayout textClTIpsDetailsRate, ConstraintLayout textClTipsLayer,
      ConstraintLayout textClTipsLayerRate, AppCompatImageView textImgTips,
      AppCompatImageView textImgTipsRate, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.frameContainerMain = frameContainerMain;
    this.frameFollowToolTips = frameFollowToolTips;
    this.frameRateToolTips = frameRateToolTips;
    // Unlike the plain views, the included binding is passed to setContainedBinding() right after
    // it is assigned, before the remaining fields are set.
    this.includeToolBar = includeToolBar;
    setContainedBinding(this.includeToolBar);
    this.tabLayoutBottom = tabLayoutBottom;
    this.textClTIpsDetails = textClTIpsDetails;
    this.textClTIpsDetailsRate = textClTIpsDetailsRate;
    this.textClTipsLayer = textClTipsLayer;
    this.textClTipsLayerRate = textClTipsLayerRate;
    this.textImgTips = textImgTips;
    this.textImgTipsRate = textImgTipsRate;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component held by DataBindingUtil, so it behaves like the deprecated
   * two-argument bind called with that component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id names which layout the view must come from, and the returned binding is cast
    // to this type.
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has nothing to attach to, as with
    // LayoutInflater.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which passes a null parent and attachToRoot false, so the caller
    // must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
