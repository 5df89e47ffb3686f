/*
 * Holds one typed, final reference to each view in the R.layout.edditing_view layout, so screen
 * code can reach those views as fields instead of looking them up by id. Instances come only from
 * the static bind and inflate factories. Those factories pass the layout id to the ViewDataBinding
 * helpers and cast the result back to this abstract type. The object returned is a subclass that
 * calls the protected constructor with the views already found. The shorter factory forms fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take an explicit
 * component, so each path ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal. Nothing
 * here changes after construction, because every field is final and is set once.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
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
import com.telvivo.grid.editview.BGImageView;
import com.telvivo.grid.editview.ScaleImageView;
import com.telvivo.grid.editview.TileImageView;
import com.telvivo.grid.stickerview.StickerLayout;
import com.telvivo.grid.views.HorizontalDashView;
import com.telvivo.grid.views.VerticalDashView;

/**
 * Abstract, so it is never created directly; each factory casts to this type and relies on the
 * object the base helper returns extending it.
 */
public abstract class EdditingViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bframeImgview;
    @NonNull
    public final AppCompatImageView bgImageview;
    @NonNull
    public final RelativeLayout bgLayout;
    @NonNull
    public final RelativeLayout blurlayout;
    @NonNull
    public final CardView cardViewCapture;
    @NonNull
    public final AppCompatSeekBar charBar;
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
    public final RelativeLayout emptylayout;
    @NonNull
    public final FrameLayout frameSpace;
    @NonNull
    public final FrameLayout frameSwapToolTips;
    @NonNull
    public final FrameLayout frameTextToolTips;
    @NonNull
    public final FrameLayout frameToolTips;
    @NonNull
    public final FrameLayout frameToolTips1;
    @NonNull
    public final RelativeLayout frameView;
    @NonNull
    public final AppCompatImageView imageViewAlign;
    /**
     * Typed as the project's BGImageView rather than a platform view, so callers can use that
     * class's own methods without a cast; the same holds for TileImageView, ScaleImageView,
     * StickerLayout and the two dash views further down.
     */
    @NonNull
    public final BGImageView imageViewFrameBGMain;
    @NonNull
    public final TileImageView imageViewFrameTileMain;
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
    public final LinearLayout layoutCloseEditArea;
    @NonNull
    public final LinearLayout layoutCloseFont;
    @NonNull
    public final LinearLayout layoutClosePhotoEdit;
    @NonNull
    public final LinearLayout layoutDeleteImage;
    @NonNull
    public final LinearLayout layoutEditTextArea;
    @NonNull
    public final LinearLayout layoutImageEdit;
    @NonNull
    public final FrameLayout layoutPhotoEdit;
    @NonNull
    public final LinearLayout layoutPreview;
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
    public final LinearLayout layoutUndo;
    @NonNull
    public final LinearLayout layoutWorkspace;
    @NonNull
    public final LinearLayout layoutXImage;
    @NonNull
    public final LinearLayout layoutYImage;
    /**
     * charBar and lineBar are both AppCompatSeekBar, but nothing here ties either bar to
     * textViewCharValue or textViewLineValue; any link between a bar and its label is made by the
     * code that uses this binding.
     */
    @NonNull
    public final AppCompatSeekBar lineBar;
    @NonNull
    public final RelativeLayout mainImagesLayout;
    @NonNull
    public final RelativeLayout mainbackgroundlayout;
    @NonNull
    public final AppCompatImageView mainimageview;
    @NonNull
    public final RelativeLayout objectView;
    @NonNull
    public final ScaleImageView pipbackground;
    /**
     * This class sets no adapter or layout manager on either RecyclerView field, so whatever shows
     * in these lists is up to the code holding the binding.
     */
    @NonNull
    public final RecyclerView recyclerViewColors;
    @NonNull
    public final RecyclerView recyclerViewFontsList;
    @NonNull
    public final ImageView redBorder;
    @NonNull
    public final RelativeLayout selectedborder;
    @NonNull
    public final StickerLayout stickerLayout;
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
    public final RelativeLayout textView;
    @NonNull
    public final TextView textViewCharValue;
    @NonNull
    public final TextView textViewLineValue;
    @NonNull
    public final TextView txtHintDes;
    @NonNull
    public final TextView txtHintDes1;
    @NonNull
    public final TextView txtOkay;
    @NonNull
    public final TextView txtOkay1;
    /**
     * viewBackToolTip, viewBackToolTip1 and viewOptionsOverlay are typed as plain View, so only
     * the base View API is available on them without a cast.
     */
    @NonNull
    public final View viewBackToolTip;
    @NonNull
    public final View viewBackToolTip1;
    @NonNull
    public final HorizontalDashView viewBaseHorizontal;
    @NonNull
    public final VerticalDashView viewBaseVertical;
    @NonNull
    public final View viewOptionsOverlay;

    /**
     * Views arrive by position, in the same order as the fields. Many parameters share a type,
     * with more than twenty LinearLayout arguments alone, so a subclass that swaps two same-typed
     * arguments still compiles but puts the wrong view in a field. _bindingComponent, _root and
     * _localFieldCount go straight to ViewDataBinding and are not kept here.
     */
    protected EdditingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bframeImgview, AppCompatImageView bgImageview, RelativeLayout bgLayout,
            RelativeLayout blurlayout, CardView cardViewCapture, AppCompatSeekBar charBar,
            ConstraintLayout clTIpsDetails, ConstraintLayout clTIpsDetails1,
            ConstraintLayout clTipsLayer, ConstraintLayout clTipsLayer1,
            RelativeLayout clipArtContainer, RelativeLayout emptylayout, FrameLayout frameSpace,
            FrameLayout frameSwapToolTips, FrameLayout frameTextToolTips,
            FrameLayout frameToolTips, FrameLayout frameToolTips1, RelativeLayout frameView,
            AppCompatImageView imageViewAlign, BGImageView imageViewFrameBGMain,
            TileImageView imageViewFrameTileMain, AppCompatImageView imageViewRedoImage,
            AppCompatImageView imageViewTextRedo, AppCompatImageView imageViewTextUndo,
            AppCompatImageView imageViewUndoImage, ImageView imgTips, ImageView imgTips1,
            FrameLayout layoutBottom, LinearLayout layoutBottomOptions, LinearLayout layoutCapture,
            LinearLayout layoutChangeImage, LinearLayout layoutCloseColor,
            LinearLayout layoutCloseEditArea, LinearLayout layoutCloseFont,
            LinearLayout layoutClosePhotoEdit, LinearLayout layoutDeleteImage,
            LinearLayout layoutEditTextArea, LinearLayout layoutImageEdit,
            FrameLayout layoutPhotoEdit, LinearLayout layoutPreview, LinearLayout layoutRedo,
            LinearLayout layoutSave, LinearLayout layoutTextAlign, FrameLayout layoutTextArt,
            LinearLayout layoutTextColor, FrameLayout layoutTextColors,
            LinearLayout layoutTextEdit1, LinearLayout layoutTextEditCharLine,
            LinearLayout layoutTextFont, FrameLayout layoutTextFonts, LinearLayout layoutTextLine,
            LinearLayout layoutTextRedo, LinearLayout layoutTextUndo, LinearLayout layoutUndo,
            LinearLayout layoutWorkspace, LinearLayout layoutXImage, LinearLayout layoutYImage,
            AppCompatSeekBar lineBar, RelativeLayout mainImagesLayout,
            RelativeLayout mainbackgroundlayout, AppCompatImageView mainimageview,
            RelativeLayout objectView, ScaleImageView pipbackground, RecyclerView recyclerViewColors,
            RecyclerView recyclerViewFontsList, ImageView redBorder, RelativeLayout selectedborder,
            StickerLayout stickerLayout, ConstraintLayout swapClTIpsDetails,
            ConstraintLayout swapClTipsLayer, ImageView swapImgTips,
            ConstraintLayout textClTIpsDetails, ConstraintLayout textClTipsLayer,
            ImageView textImgTips, RelativeLayout textView, TextView textViewCharValue,
            TextView textViewLineValue, TextView txtHintDes, TextView txtHintDes1, TextView txtOkay,
            TextView txtOkay1, View viewBackToolTip, View viewBackToolTip1,
            HorizontalDashView viewBaseHorizontal, VerticalDashView viewBaseVertical,
            View viewOptionsOverlay) {
        // The super call has to come first, as Java requires. Nothing in this constructor reads a
        // field, so the order of the assignments below carries no meaning.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a reference, not a view. Each field points at the same object
        // that sits in the inflated hierarchy, so changes made through a field show on screen.
        this.bframeImgview = bframeImgview;
        this.bgImageview = bgImageview;
        this.bgLayout = bgLayout;
        this.blurlayout = blurlayout;
        this.cardViewCapture = cardViewCapture;
        this.charBar = charBar;
        this.clTIpsDetails = clTIpsDetails;
        this.clTIpsDetails1 = clTIpsDetails1;
        this.clTipsLayer = clTipsLayer;
        this.clTipsLayer1 = clTipsLayer1;
        this.clipArtContainer = clipArtContainer;
        this.emptylayout = emptylayout;
        this.frameSpace = frameSpace;
        this.frameSwapToolTips = frameSwapToolTips;
        this.frameTextToolTips = frameTextToolTips;
        this.frameToolTips = frameToolTips;
        this.frameToolTips1 = frameToolTips1;
        this.frameView = frameView;
        this.imageViewAlign = imageViewAlign;
        this.imageViewFrameBGMain = imageViewFrameBGMain;
        this.imageViewFrameTileMain = imageViewFrameTileMain;
        this.imageViewRedoImage = imageViewRedoImage;
        this.imageViewTextRedo = imageViewTextRedo;
        this.imageViewTextUndo = imageViewTextUndo;
        this.imageViewUndoImage = imageViewUndoImage;
        this.imgTips = imgTips;
        this.imgTips1 = imgTips1;
        this.layoutBottom = layoutBottom;
        this.layoutBottomOptions = layoutBottomOptions;
        this.layoutCapture = layoutCapture;
        this.layoutChangeImage = layoutChangeImage;
        this.layoutCloseColor = layoutCloseColor;
        this.layoutCloseEditArea = layoutCloseEditArea;
        this.layoutCloseFont = layoutCloseFont;
        this.layoutClosePhotoEdit = layoutClosePhotoEdit;
        this.layoutDeleteImage = layoutDeleteImage;
        this.layoutEditTextArea = layoutEditTextArea;
        this.layoutImageEdit = layoutImageEdit;
        this.layoutPhotoEdit = layoutPhotoEdit;
        this.layoutPreview = layoutPreview;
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
        this.layoutUndo = layoutUndo;
        this.layoutWorkspace = layoutWorkspace;
        this.layoutXImage = layoutXImage;
        this.layoutYImage = layoutYImage;
        this.lineBar = lineBar;
        this.mainImagesLayout = mainImagesLayout;
        this.mainbackgroundlayout = mainbackgroundlayout;
        this.mainimageview = mainimageview;
        this.objectView = objectView;
        this.pipbackground = pipbackground;
        this.recyclerViewColors = recyclerViewColors;
        this.recyclerViewFontsList = recyclerViewFontsList;
        this.redBorder = redBorder;
        this.selectedborder = selectedborder;
        this.stickerLayout = stickerLayout;
        this.swapClTIpsDetails = swapClTIpsDetails;
        this.swapClTipsLayer = swapClTipsLayer;
        this.swapImgTips = swapImgTips;
        this.textClTIpsDetails = textClTIpsDetails;
        this.textClTipsLayer = textClTipsLayer;
        this.textImgTips = textImgTips;
        this.textView = textView;
        this.textViewCharValue = textViewCharValue;
        this.textViewLineValue = textViewLineValue;
        this.txtHintDes = txtHintDes;
        this.txtHintDes1 = txtHintDes1;
        this.txtOkay = txtOkay;
        this.txtOkay1 = txtOkay1;
        this.viewBackToolTip = viewBackToolTip;
        this.viewBackToolTip1 = viewBackToolTip1;
        this.viewBaseHorizontal = viewBaseHorizontal;
        this.viewBaseVertical = viewBaseVertical;
        // After this last assignment every final field has been set exactly once, which the Java
        // compiler enforces for final fields assigned in a constructor.
        this.viewOptionsOverlay = viewOptionsOverlay;
    }

    /**
     * Wraps an existing view using the default component. The view is expected to be the root of
     * edditing_view, because that is the layout id passed down to the base helper.
     */
    public static EdditingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates edditing_view and returns its binding. With attachToRoot true, the new hierarchy is
     * added to root. With false, root only supplies layout parameters, and the caller must add the
     * result of getRoot() itself. root may be null.
     */
    @NonNull
    public static EdditingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of bind, which the one-argument bind reaches with the default
     * component. The base result is cast to this type, so this returns the binding for the
     * edditing_view layout only.
     */
    @Deprecated
    public static EdditingViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (EdditingViewBinding) ViewDataBinding.bind(component, view, R.layout.edditing_view);
    }

    /**
     * Explicit-component form of inflate, which the three-argument inflate reaches with the
     * default component. It shares the layout id and the cast with the other inflate overloads, so
     * a change to one of them usually has to be mirrored in the others.
     */
    @Deprecated
    @NonNull
    public static EdditingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EdditingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edditing_view, root, attachToRoot, component);
    }

    /**
     * Simplest entry point, which forwards the inflater together with the default component to the
     * two-argument overload below.
     */
    @NonNull
    public static EdditingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null as root and false for attachToRoot. The returned root view therefore has no
     * parent, and its layout_ attributes are not turned into layout parameters. The caller must
     * attach it, for example with setContentView(binding.getRoot()).
     */
    @Deprecated
    @NonNull
    public static EdditingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (EdditingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edditing_view, null, false, component);
    }
}
