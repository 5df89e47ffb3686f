/*
 * Gives typed access to the seven views of the bottom_sheet_like layout: a share button, two
 * guidelines, an icon, the root layout, a title and content text. The static bind and inflate
 * overloads all end in ViewDataBinding's bind or inflateInternal with R.layout.bottom_sheet_like.
 * When no binding component is passed, the overloads use DataBindingUtil's default component. The
 * casts on their results assume the generated binding for that layout is a subclass of this type.
 * The constructor receives views that are already mapped and only stores them.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

/**
 * Holds the views of bottom_sheet_like. Its root ConstraintLayout is a field too (layoutLike),
 * passed in as bindings[0] by BottomSheetLikeBindingImpl.
 */
public abstract class BottomSheetLikeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonShare;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final Guideline guideLine2;
    @NonNull
    public final AppCompatImageView imageViewIcon;
    @NonNull
    public final ConstraintLayout layoutLike;
    @NonNull
    public final AppCompatTextView textViewContent;
    @NonNull
    public final AppCompatTextView textViewTitle;

    /**
     * The subclass passes each view in from its mapped slot, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected BottomSheetLikeBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton buttonShare
        , Guideline guideLine1
        , Guideline guideLine2
        , AppCompatImageView imageViewIcon
        , ConstraintLayout layoutLike
        , AppCompatTextView textViewContent
        , AppCompatTextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonShare = buttonShare;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.imageViewIcon = imageViewIcon;
        this.layoutLike = layoutLike;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Expects a view that was inflated from bottom_sheet_like, and binds it with the default
     * component.
     */
    public static BottomSheetLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetLikeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which generated binding to build for the given view.
        return (BottomSheetLikeBinding)bind(bindingComponent, view, R.layout.bottom_sheet_like);
    }

    @Deprecated
    @NonNull
    public static BottomSheetLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters for the new root view.
        return (BottomSheetLikeBinding)inflateInternal(inflater, R.layout.bottom_sheet_like, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomSheetLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the layout_ attributes on the layout's
        // root element get no parent to apply them.
        return (BottomSheetLikeBinding)inflateInternal(inflater, R.layout.bottom_sheet_like, null, false, bindingComponent);
    }
}
