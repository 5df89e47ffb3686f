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
 * Holds the views of adapter_item_font: the font name and its selected mark. The Impl subclass
 * supplies them from its bindings array.
 */
public abstract class AdapterItemFontBinding extends ViewDataBinding {
    /**
     * Both fields are final and filled once by the constructor; a binding keeps the views of the
     * row it was inflated for.
     */
    @NonNull
    public final AppCompatImageView imageViewFontSelected;

    @NonNull
    public final AppCompatTextView textViewFont;


    /**
     * Arguments come in field-name order; a local field count of 0 means no observable fields
     * are tracked.
     */
    protected AdapterItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageViewFontSelected
        , AppCompatTextView textViewFont
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFontSelected = imageViewFontSelected;
        this.textViewFont = textViewFont;
    }


    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static AdapterItemFontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        // A non-null container supplies the root's layout params even when attachToParent is
        // false; only true also adds the root to it.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Still needed despite the deprecation: the one-argument bind above delegates here.
     */
    @Deprecated
    public static AdapterItemFontBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of adapter_item_font.
        return (AdapterItemFontBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_font);
    }
    /**
     * The three-argument inflate above delegates here, so the deprecation does not make it
     * removable.
     */
    @Deprecated
    @NonNull
    public static AdapterItemFontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (AdapterItemFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_font, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated two-argument overload below, which must stay while this one calls
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemFontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null container with attachToParent false leaves the root for the caller to attach.
        return (AdapterItemFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_font, null, false, bindingComponent);
    }
}
