/*
 * Holds typed references to the views of the activity_collage layout so callers can reach them as
 * fields instead of looking them up by id. Every reference arrives through the single protected
 * constructor and is kept in a public final field. The static inflate overloads build the layout
 * from a LayoutInflater, and the bind overloads attach to a view tree that already exists; both
 * route through ViewDataBinding and cast the result back to this type. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivo.grid.R;

/**
 * Abstract, so instances come only from ViewDataBinding through the factories below. Each field is
 * public final, so callers can read and change the views' state but cannot swap which view a field
 * points to after construction.
 */
public abstract class ActivityCollageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewCapture;

  /**
   * One of four AppCompatSeekBar fields, with cornerBar, lineBar and spaceBar. Nothing in this
   * class sets their ranges, progress or listeners.
   */
  @NonNull
  public final AppCompatSeekBar charBar;

  /**
   * clTIpsDetails and clTIpsDetails1 are separate ConstraintLayout references with near-identical
   * names. The same holds for clTipsLayer and clTipsLayer1, so check which one a change needs.
   */
  @NonNull
  public final ConstraintLayout clTIpsDetails;

  @NonNull
  public final ConstraintLayout clTIpsDetails1;

  @NonNull
  public final ConstraintLayout clTipsLayer;

  @NonNull
  public final ConstraintLayout clTipsLayer1;

  @NonNull
  public final RelativeLayout clipArtContainer;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final AppCompatSeekBar cornerBar;

  @NonNull
  public final FrameLayout frameSwapToolTips;

  @NonNull
  public final FrameLayout frameTextToolTips;

  @NonNull
  public final FrameLayout frameToolTips;

  @NonNull
  public final FrameLayout frameToolTips1;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final AppCompatImageView imageViewAlign;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  @NonNull
  public final AppCompatImageView imageViewPreviewThumb;

  @NonNull
  public final AppCompatImageView imageViewRedoImage;

  @NonNull
  public final AppCompatImageView imageViewTextRedo;

  @NonNull
  public final AppCompatImageView imageViewTextUndo;

  @NonNull
  public final AppCompatImageView imageViewUndoImage;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final ImageView imgTips1;

  /**
   * Typed as a plain View, so only View methods can be called on keyboard without a cast.
   */
  @NonNull
  public final View keyboard;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomOptions;

  @NonNull
  public final LinearLayout layoutCapture;

  @NonNull
  public final LinearLayout layoutChangeImage;

  @NonNull
  public final LinearLayout layoutCloseColor;

  @NonNull
  public final LinearLayout layoutCloseFont;

  @NonNull
  public final LinearLayout layoutClosePhotoEdit;

  @NonNull
  public final LinearLayout layoutCollage;

  @NonNull
  public final LinearLayout layoutDeleteImage;

  @NonNull
  public final LinearLayout layoutEditTextArea;

  /**
   * layoutFont is a CardView, unlike most layout* fields, which are LinearLayout or FrameLayout.
   * Code that treats the layout* fields alike must allow for this type.
   */
  @NonNull
  public final CardView layoutFont;

  @NonNull
  public final LinearLayout layoutImageEdit;

  @NonNull
  public final FrameLayout layoutPhotoEdit;

  @NonNull
  public final LinearLayout layoutRadius;

  @NonNull
  public final LinearLayout layoutRedo;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutTextAlign;

  @NonNull
  public final FrameLayout layoutTextArt;

  @NonNull
  public final LinearLayout layoutTextColor;

  @NonNull
  public final FrameLayout layoutTextColors;

  @NonNull
  public final LinearLayout layoutTextEdit1;

  @NonNull
  public final LinearLayout layoutTextEditCharLine;

  @NonNull
  public final LinearLayout layoutTextFont;

  @NonNull
  public final FrameLayout layoutTextFonts;

  @NonNull
  public final LinearLayout layoutTextLine;

  @NonNull
  public final LinearLayout layoutTextRedo;

  @NonNull
  public final LinearLayout layoutTextUndo;

  @NonNull
  public final LinearLayout layoutThickness;

  @NonNull
  public final LinearLayout layoutUndo;

  @NonNull
  public final LinearLayout layoutWorkspace;

  @NonNull
  public final LinearLayout layoutXImage;

  @NonNull
  public final LinearLayout layoutYImage;

  @NonNull
  public final AppCompatSeekBar lineBar;

  /**
   * One of three RecyclerView fields, with recyclerViewFonts and recyclerViewFontsList. No adapter
   * or layout manager is attached here, so the caller must set both before any items show.
   */
  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final RecyclerView recyclerViewFonts;

  @NonNull
  public final RecyclerView recyclerViewFontsList;

  @NonNull
  public final AppCompatSeekBar spaceBar;

  @NonNull
  public final LinearLayout spaceLayout;

  @NonNull
  public final ConstraintLayout swapClTIpsDetails;

  @NonNull
  public final ConstraintLayout swapClTipsLayer;

  @NonNull
  public final ImageView swapImgTips;

  @NonNull
  public final ConstraintLayout textClTIpsDetails;

  @NonNull
  public final ConstraintLayout textClTipsLayer;

  @NonNull
  public final ImageView textImgTips;

  @NonNull
  public final TextView textViewCharValue;

  /**
   * textViewFont is an AppCompatTextView, while the *Value text fields beside it are plain
   * TextView.
   */
  @NonNull
  public final AppCompatTextView textViewFont;

  @NonNull
  public final TextView textViewLineValue;

  /**
   * The field name keeps the spelling textViewRaduisValue. Renaming it would break every caller
   * that reads it.
   */
  @NonNull
  public final TextView textViewRaduisValue;

  @NonNull
  public final TextView textViewThicknessValue;

  @NonNull
  public final TextView txtHintDes;

  @NonNull
  public final TextView txtHintDes1;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtOkay1;

  @NonNull
  public final View viewBackToolTip;

  @NonNull
  public final View viewBackToolTip1;

  @NonNull
  public final View viewBaseHorizontal;

  @NonNull
  public final View viewBaseVertical;

  @NonNull
  public final View viewOptionsOverlay;

  /**
   * Protected, so only subclasses or classes in this package can call it. The parameters follow
   * the field order. Many neighbours share a type, for example the long LinearLayout runs, so two
   * swapped arguments still compile but bind the wrong views.
   */
  protected ActivityCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCapture, AppCompatSeekBar charBar, ConstraintLayout clTIpsDetails,
      ConstraintLayout clTIpsDetails1, ConstraintLayout clTipsLayer,
      ConstraintLayout clTipsLayer1, RelativeLayout clipArtContainer,
      RelativeLayout containerLayout, AppCompatSeekBar cornerBar, FrameLayout frameSwapToolTips,
      FrameLayout frameTextToolTips, FrameLayout frameToolTips, FrameLayout frameToolTips1,
      FrameLayout frameView, AppCompatImageView imageViewAlign, AppCompatImageView imageViewPreview,
      AppCompatImageView imageViewPreviewThumb, AppCompatImageView imageViewRedoImage,
      AppCompatImageView imageViewTextRedo, AppCompatImageView imageViewTextUndo,
      AppCompatImageView imageViewUndoImage, ImageView imgTips, ImageView imgTips1, View keyboard,
      FrameLayout layoutBottom, LinearLayout layoutBottomOptions, LinearLayout layoutCapture,
      LinearLayout layoutChangeImage, LinearLayout layoutCloseColor, LinearLayout layoutCloseFont,
      LinearLayout layoutClosePhotoEdit, LinearLayout layoutCollage, LinearLayout layoutDeleteImage,
      LinearLayout layoutEditTextArea, CardView layoutFont, LinearLayout layoutImageEdit,
      FrameLayout layoutPhotoEdit, LinearLayout layoutRadius, LinearLayout layoutRedo,
      LinearLayout layoutSave, LinearLayout layoutTextAlign, FrameLayout layoutTextArt,
      LinearLayout layoutTextColor, FrameLayout layoutTextColors, LinearLayout layoutTextEdit1,
      LinearLayout layoutTextEditCharLine, LinearLayout layoutTextFont, FrameLayout layoutTextFonts,
      LinearLayout layoutTextLine, LinearLayout layoutTextRedo, LinearLayout layoutTextUndo,
      LinearLayout layoutThickness, LinearLayout layoutUndo, LinearLayout layoutWorkspace,
      LinearLayout layoutXImage, LinearLayout layoutYImage, AppCompatSeekBar lineBar,
      RecyclerView recyclerViewColors, RecyclerView recyclerViewFonts,
      RecyclerView recyclerViewFontsList, AppCompatSeekBar spaceBar, LinearLayout spaceLayout,
      ConstraintLayout swapClTIpsDetails, ConstraintLayout swapClTipsLayer, ImageView swapImgTips,
      ConstraintLayout textClTIpsDetails, ConstraintLayout textClTipsLayer, ImageView textImgTips,
      TextView textViewCharValue, AppCompatTextView textViewFont, TextView textViewLineValue,
      TextView textViewRaduisValue, TextView textViewThicknessValue, TextView txtHintDes,
      TextView txtHintDes1, TextView txtOkay, TextView txtOkay1, View viewBackToolTip,
      View viewBackToolTip1, View viewBaseHorizontal, View viewBaseVertical, View viewOptionsOverlay) {
    // Java requires the super call first. ViewDataBinding receives the binding component, the root
    // view and the local field count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once in this constructor. Dropping any one of
    // these assignments is a compile error, so adding a field means adding both a parameter and an
    // assignment.
    this.cardViewCapture = cardViewCapture;
    this.charBar = charBar;
    this.clTIpsDetails = clTIpsDetails;
    this.clTIpsDetails1 = clTIpsDetails1;
    this.clTipsLayer = clTipsLayer;
    this.clTipsLayer1 = clTipsLayer1;
    this.clipArtContainer = clipArtContainer;
    this.containerLayout = containerLayout;
    this.cornerBar = cornerBar;
    this.frameSwapToolTips = frameSwapToolTips;
    this.frameTextToolTips = frameTextToolTips;
    this.frameToolTips = frameToolTips;
    this.frameToolTips1 = frameToolTips1;
    this.frameView = frameView;
    this.imageViewAlign = imageViewAlign;
    this.imageViewPreview = imageViewPreview;
    this.imageViewPreviewThumb = imageViewPreviewThumb;
    this.imageViewRedoImage = imageViewRedoImage;
    this.imageViewTextRedo = imageViewTextRedo;
    this.imageViewTextUndo = imageViewTextUndo;
    this.imageViewUndoImage = imageViewUndoImage;
    this.imgTips = imgTips;
    this.imgTips1 = imgTips1;
    this.keyboard = keyboard;
    this.layoutBottom = layoutBottom;
    this.layoutBottomOptions = layoutBottomOptions;
    this.layoutCapture = layoutCapture;
    this.layoutChangeImage = layoutChangeImage;
    this.layoutCloseColor = layoutCloseColor;
    this.layoutCloseFont = layoutCloseFont;
    this.layoutClosePhotoEdit = layoutClosePhotoEdit;
    this.layoutCollage = layoutCollage;
    this.layoutDeleteImage = layoutDeleteImage;
    this.layoutEditTextArea = layoutEditTextArea;
    this.layoutFont = layoutFont;
    this.layoutImageEdit = layoutImageEdit;
    this.layoutPhotoEdit = layoutPhotoEdit;
    this.layoutRadius = layoutRadius;
    this.layoutRedo = layoutRedo;
    this.layoutSave = layoutSave;
    this.layoutTextAlign = layoutTextAlign;
    this.layoutTextArt = layoutTextArt;
    this.layoutTextColor = layoutTextColor;
    this.layoutTextColors = layoutTextColors;
    this.layoutTextEdit1 = layoutTextEdit1;
    this.layoutTextEditCharLine = layoutTextEditCharLine;
    this.layoutTextFont = layoutTextFont;
    this.layoutTextFonts = layoutTextFonts;
    this.layoutTextLine = layoutTextLine;
    this.layoutTextRedo = layoutTextRedo;
    this.layoutTextUndo = layoutTextUndo;
    this.layoutThickness = layoutThickness;
    this.layoutUndo = layoutUndo;
    this.layoutWorkspace = layoutWorkspace;
    this.layoutXImage = layoutXImage;
    this.layoutYImage = layoutYImage;
    this.lineBar = lineBar;
    this.recyclerViewColors = recyclerViewColors;
    this.recyclerViewFonts = recyclerViewFonts;
    this.recyclerViewFontsList = recyclerViewFontsList;
    this.spaceBar = spaceBar;
    this.spaceLayout = spaceLayout;
    this.swapClTIpsDetails = swapClTIpsDetails;
    this.swapClTipsLayer = swapClTipsLayer;
    this.swapImgTips = swapImgTips;
    this.textClTIpsDetails = textClTIpsDetails;
    this.textClTipsLayer = textClTipsLayer;
    this.textImgTips = textImgTips;
    this.textViewCharValue = textViewCharValue;
    this.textViewFont = textViewFont;
    this.textViewLineValue = textViewLineValue;
    this.textViewRaduisValue = textViewRaduisValue;
    this.textViewThicknessValue = textViewThicknessValue;
    this.txtHintDes = txtHintDes;
    this.txtHintDes1 = txtHintDes1;
    this.txtOkay = txtOkay;
    this.txtOkay1 = txtOkay1;
    this.viewBackToolTip = viewBackToolTip;
    this.viewBackToolTip1 = viewBackToolTip1;
    this.viewBaseHorizontal = viewBaseHorizontal;
    this.viewBaseVertical = viewBaseVertical;
    this.viewOptionsOverlay = viewOptionsOverlay;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so callers
   * need not supply a component.
   */
  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root given and attachToRoot false, the root is still used to build layout params for
    // the new view, but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the non-deprecated three-argument overload still delegates here.
   */
  @NonNull
  @Deprecated
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.activity_collage. The cast holds only if ViewDataBinding returns a
    // binding of this type for that layout; if it does not, the cast throws ClassCastException.
    return (ActivityCollageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_collage, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and passes the default component through the two-argument overload.
   */
  @NonNull
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which fixes root to null and attachToRoot
    // to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the new view has no parent. Layout params a parent
    // would have supplied are not applied until the caller adds the view somewhere.
    return (ActivityCollageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_collage, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating one, using the default
   * component.
   */
  public static ActivityCollageBinding bind(@NonNull View view) {
    // The view should be the root of an activity_collage layout, since the bind call below names
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but still the path the one-argument bind takes.
   */
  @Deprecated
  public static ActivityCollageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and the view second, the reverse of this
    // method's parameters. The layout id tells it which binding type to produce before the cast.
    return (ActivityCollageBinding)ViewDataBinding.bind(component, view, R.layout.activity_collage);
  }
}
