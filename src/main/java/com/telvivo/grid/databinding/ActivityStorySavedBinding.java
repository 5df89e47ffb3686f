/*
 * Declares the views of the saved-story layout that code can reach: a card, several image and text
 * views, layouts, a guideline, a divider view and the binding of the included toolbar layout. The
 * protected constructor stores each view given by a subclass and registers the toolbar binding as
 * contained in this one. The static inflate and bind methods produce an instance from
 * R.layout.activity_story_saved, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvivo.grid.R;

public abstract class ActivityStorySavedBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardViewImage;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final AppCompatImageView imageViewFb;
    @NonNull
    public final AppCompatImageView imageViewInsta;
    @NonNull
    public final AppCompatImageView imageViewMessage;
    @NonNull
    public final AppCompatImageView imageViewPreview;
    @NonNull
    public final AppCompatImageView imageViewWp;
    /**
     * A plain RelativeLayout, not a binding object, unlike includeToolBar.
     */
    @NonNull
    public final RelativeLayout includeNativeAd;
    /**
     * Unlike the other fields, this is a binding object for the included toolbar layout, and its
     * views are reached through it.
     */
    @NonNull
    public final com.telvivo.grid.databinding.LayoutToolbarBinding includeToolBar;
    @NonNull
    public final ConstraintLayout layoutAd;
    @NonNull
    public final LinearLayout layoutOption;
    @NonNull
    public final ConstraintLayout layoutPreview;
    @NonNull
    public final AppCompatTextView textViewHeader;
    @NonNull
    public final AppCompatTextView textViewShare;
    @NonNull
    public final AppCompatTextView textViewTag;
    @NonNull
    public final View viewDivider;

    /**
     * A subclass must pass its views in this alphabetical parameter order. Neighbours of the same
     * type, such as the five image views, are told apart only by position, so a swap would still
     * compile.
     */
    protected ActivityStorySavedBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardViewImage, Guideline guideLine1, AppCompatImageView imageViewFb
        , AppCompatImageView imageViewInsta, AppCompatImageView imageViewMessage
        , AppCompatImageView imageViewPreview, AppCompatImageView imageViewWp
        , RelativeLayout includeNativeAd, com.telvivo.grid.databinding.LayoutToolbarBinding includeToolBar
        , ConstraintLayout layoutAd, LinearLayout layoutOption, ConstraintLayout layoutPreview
        , AppCompatTextView textViewHeader, AppCompatTextView textViewShare
        , AppCompatTextView textViewTag, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.cardViewImage = cardViewImage;
        this.guideLine1 = guideLine1;
        this.imageViewFb = imageViewFb;
        this.imageViewInsta = imageViewInsta;
        this.imageViewMessage = imageViewMessage;
        this.imageViewPreview = imageViewPreview;
        this.imageViewWp = imageViewWp;
        this.includeNativeAd = includeNativeAd;
        this.includeToolBar = includeToolBar;
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this one. It must come after the assignment, since it reads
        // the field.
        setContainedBinding(this.includeToolBar);
        this.layoutAd = layoutAd;
        this.layoutOption = layoutOption;
        this.layoutPreview = layoutPreview;
        this.textViewHeader = textViewHeader;
        this.textViewShare = textViewShare;
        this.textViewTag = textViewTag;
        this.viewDivider = viewDivider;
    }
    @NonNull
    public static ActivityStorySavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStorySavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal creating the binding mapped to
        // R.layout.activity_story_saved.
        return (ActivityStorySavedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_story_saved, root, attachToRoot, component);
    }
    public static ActivityStorySavedBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStorySavedBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityStorySavedBinding) ViewDataBinding.bind(component, root, R.layout.activity_story_saved);
    }
    @NonNull
    public static ActivityStorySavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStorySavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used and nothing is attached, so the caller adds the returned root view to
        // a hierarchy.
        return (ActivityStorySavedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_story_saved, null, false, component);
    }
}
