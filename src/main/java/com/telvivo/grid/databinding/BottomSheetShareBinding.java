/*
 * Declares typed handles for the views of the bottom_sheet_share layout and the static factories
 * that produce them. Each factory ends in the library's bind or inflateInternal with
 * R.layout.bottom_sheet_share, which builds the concrete binding whose constructor fills the final
 * fields. Callers then reach views through those fields rather than lookups. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones that take it.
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

public abstract class BottomSheetShareBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonShare;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final Guideline guideLine2;
    @NonNull
    public final AppCompatImageView imageViewIcon;
    /**
     * Holds the inner ConstraintLayout, slot 1 in BottomSheetShareBindingImpl; the outer
     * LinearLayout root is not exposed here.
     */
    @NonNull
    public final ConstraintLayout layoutShare;
    @NonNull
    public final AppCompatTextView textViewContent;
    @NonNull
    public final AppCompatTextView textViewTitle;

    /**
     * Meant for subclasses that have already resolved the views; localFieldCount sizes the
     * library's table of observed fields, and BottomSheetShareBindingImpl passes 0.
     */
    protected BottomSheetShareBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton buttonShare
        , Guideline guideLine1
        , Guideline guideLine2
        , AppCompatImageView imageViewIcon
        , ConstraintLayout layoutShare
        , AppCompatTextView textViewContent
        , AppCompatTextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonShare = buttonShare;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.imageViewIcon = imageViewIcon;
        this.layoutShare = layoutShare;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }

    public static BottomSheetShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BottomSheetShareBinding)bind(bindingComponent, view, R.layout.bottom_sheet_share);
    }
    @Deprecated
    @NonNull
    public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomSheetShareBinding)inflateInternal(inflater, R.layout.bottom_sheet_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root without parent layout
        // parameters until it is added to a container.
        return (BottomSheetShareBinding)inflateInternal(inflater, R.layout.bottom_sheet_share, null, false, bindingComponent);
    }
}
