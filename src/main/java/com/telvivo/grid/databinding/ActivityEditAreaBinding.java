/*
 * Declares the typed view fields for the edit-area layout and the static entry points that inflate
 * or bind activity_edit_area into an instance. A subclass receives the located views as
 * constructor arguments, and this class keeps them in public final fields, so callers reach each
 * view directly. Each overload without a component argument delegates to the deprecated form with
 * DataBindingUtil.getDefaultComponent(). Those forms call ViewDataBinding with
 * R.layout.activity_edit_area and cast the result to this type.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvivo.grid.R;

/**
 * Abstract: the views are supplied by a subclass such as ActivityEditAreaBindingImpl, which
 * callers obtain through the static factories.
 */
public abstract class ActivityEditAreaBinding extends ViewDataBinding {
  /**
   * Each field's declared type must match the cast that the subclass applies to the same view, or
   * construction fails.
   */
  @NonNull
  public final AppCompatSeekBar charBar;
  @NonNull
  public final AppCompatEditText editTextText;
  @NonNull
  public final FrameLayout frameTextToolTips;
  /**
   * Typed as LinearLayout; the subclass fills it from slot 9.
   */
  @NonNull
  public final LinearLayout imageViewKeyboard;
  @NonNull
  public final AppCompatImageView imageViewSave;
  @NonNull
  public final AppCompatImageView imageViewTextAlign;
  /**
   * Like imageViewTextFont and imageViewTextLine, this is a LinearLayout filled from a
   * LinearLayout-cast slot.
   */
  @NonNull
  public final LinearLayout imageViewTextColor;
  @NonNull
  public final LinearLayout imageViewTextFont;
  @NonNull
  public final LinearLayout imageViewTextLine;
  @NonNull
  public final LinearLayout layoutBottom;
  @NonNull
  public final FrameLayout layoutBottomLayer;
  @NonNull
  public final LinearLayout layoutCancel;
  @NonNull
  public final LinearLayout layoutCloseColor;
  @NonNull
  public final LinearLayout layoutCloseFont;
  @NonNull
  public final FrameLayout layoutColors;
  @NonNull
  public final FrameLayout layoutContainer;
  @NonNull
  public final FrameLayout layoutFonts;
  @NonNull
  public final FrameLayout layoutHeader;
  @NonNull
  public final LinearLayout layoutSave;
  @NonNull
  public final LinearLayout layoutTextAlign;
  @NonNull
  public final LinearLayout layoutTextEdit;
  @NonNull
  public final AppCompatSeekBar lineBar;
  @NonNull
  public final RecyclerView recyclerViewColors;
  @NonNull
  public final RecyclerView recyclerViewFontsKeyboard;
  @NonNull
  public final ScrollView scrollViewEdit;
  @NonNull
  public final ConstraintLayout textClTIpsDetails;
  @NonNull
  public final ConstraintLayout textClTipsLayer;
  @NonNull
  public final ImageView textImgTips;
  @NonNull
  public final TextView textViewCharValue;
  @NonNull
  public final TextView textViewLineValue;

  /**
   * The parameter order is fixed and differs from the slot order in the subclass table. A subclass
   * must pass each view in its exact position: swapping two of the same type compiles but stores
   * the wrong view. The implementation passes 0 for _localFieldCount.
   */
  protected ActivityEditAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar charBar, AppCompatEditText editTextText, FrameLayout frameTextToolTips,
      LinearLayout imageViewKeyboard, AppCompatImageView imageViewSave, AppCompatImageView imageViewTextAlign,
      LinearLayout imageViewTextColor, LinearLayout imageViewTextFont,
      LinearLayout imageViewTextLine, LinearLayout layoutBottom, FrameLayout layoutBottomLayer,
      LinearLayout layoutCancel, LinearLayout layoutCloseColor, LinearLayout layoutCloseFont,
      FrameLayout layoutColors, FrameLayout layoutContainer, FrameLayout layoutFonts,
      FrameLayout layoutHeader, LinearLayout layoutSave, LinearLayout layoutTextAlign,
      LinearLayout layoutTextEdit, AppCompatSeekBar lineBar, RecyclerView recyclerViewColors,
      RecyclerView recyclerViewFontsKeyboard, ScrollView scrollViewEdit,
      ConstraintLayout textClTIpsDetails, ConstraintLayout textClTipsLayer, ImageView textImgTips,
      TextView textViewCharValue, TextView textViewLineValue) {
    // The base is constructed before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.charBar = charBar;
    this.editTextText = editTextText;
    this.frameTextToolTips = frameTextToolTips;
    this.imageViewKeyboard = imageViewKeyboard;
    this.imageViewSave = imageViewSave;
    this.imageViewTextAlign = imageViewTextAlign;
    this.imageViewTextColor = imageViewTextColor;
    this.imageViewTextFont = imageViewTextFont;
    this.imageViewTextLine = imageViewTextLine;
    this.layoutBottom = layoutBottom;
    this.layoutBottomLayer = layoutBottomLayer;
    this.layoutCancel = layoutCancel;
    this.layoutCloseColor = layoutCloseColor;
    this.layoutCloseFont = layoutCloseFont;
    this.layoutColors = layoutColors;
    this.layoutContainer = layoutContainer;
    this.layoutFonts = layoutFonts;
    this.layoutHeader = layoutHeader;
    this.layoutSave = layoutSave;
    this.layoutTextAlign = layoutTextAlign;
    this.layoutTextEdit = layoutTextEdit;
    this.lineBar = lineBar;
    this.recyclerViewColors = recyclerViewColors;
    this.recyclerViewFontsKeyboard = recyclerViewFontsKeyboard;
    this.scrollViewEdit = scrollViewEdit;
    this.textClTIpsDetails = textClTIpsDetails;
    this.textClTipsLayer = textClTipsLayer;
    this.textImgTips = textImgTips;
    this.textViewCharValue = textViewCharValue;
    this.textViewLineValue = textViewLineValue;
  }

  /**
   * Inflates with the default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityEditAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityEditAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_edit_area; no inflation happens here.
   */
  public static ActivityEditAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_edit_area and returns the binding built for it,
   * cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityEditAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_area, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityEditAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_area, null, false, component);
  }

  /**
   * Looks up the binding for the view under the activity_edit_area layout id, then casts it to
   * this type.
   */
  @Deprecated
  public static ActivityEditAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditAreaBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_area);
  }
}
