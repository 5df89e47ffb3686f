package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

/**
 * Holds the views of adapteri_item_horizontal_font: the font family name and its premium mark.
 */
public abstract class AdapteriItemHorizontalFontBinding extends ViewDataBinding {
    /**
     * Both fields are final and set once by the constructor, so each binding keeps the views it
     * was inflated with.
     */
    @NonNull
    public final AppCompatImageView imageViewPremium;

    @NonNull
    public final AppCompatTextView textViewFontName;


    /**
     * Arguments come in field-name order; a local field count of 0 means no observable fields
     * are tracked.
     */
    protected AdapteriItemHorizontalFontBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageViewPremium
        , AppCompatTextView textViewFontName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPremium = imageViewPremium;
        this.textViewFontName = textViewFontName;
    }


    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static AdapteriItemHorizontalFontBinding bind(@NonNull View view) {
        // Reads DataBindingUtil's default component at each call, not once per class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapteriItemHorizontalFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        // A non-null container supplies the root's layout params even when attachToParent is
        // false; only true also adds the root to it.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Still needed despite the deprecation: the one-argument bind above delegates here.
     */
    @Deprecated
    public static AdapteriItemHorizontalFontBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of adapteri_item_horizontal_font.
        return (AdapteriItemHorizontalFontBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapteri_item_horizontal_font);
    }
    /**
     * The three-argument inflate above delegates here, so the deprecation does not make it
     * removable.
     */
    @Deprecated
    @NonNull
    public static AdapteriItemHorizontalFontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (AdapteriItemHorizontalFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapteri_item_horizontal_font, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapteriItemHorizontalFontBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated two-argument overload below, which must stay while this one calls
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapteriItemHorizontalFontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null container with attachToParent false leaves the root for the caller to attach.
        return (AdapteriItemHorizontalFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapteri_item_horizontal_font, null, false, bindingComponent);
    }
}
