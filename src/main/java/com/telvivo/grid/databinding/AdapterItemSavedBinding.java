package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvivo.grid.R;

/**
 * Holds the views of adapter_item_saved: the saved story's thumbnail and the overlay shown while it
 * is selected.
 */
public abstract class AdapterItemSavedBinding extends ViewDataBinding {
    /**
     * Both fields are final and set once by the constructor, so a recycled row keeps the same two
     * views.
     */
    @NonNull
    public final AppCompatImageView imageViewThumb;

    @NonNull
    public final FrameLayout layoutChecked;


    /**
     * Arguments come in field-name order; a local field count of 0 means no observable fields
     * are tracked.
     */
    protected AdapterItemSavedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageViewThumb
        , FrameLayout layoutChecked
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewThumb = imageViewThumb;
        this.layoutChecked = layoutChecked;
    }


    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static AdapterItemSavedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        // A non-null container supplies the root's layout params even when attachToParent is
        // false; only true also adds the root to it.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Still needed despite the deprecation: the one-argument bind above delegates here.
     */
    @Deprecated
    public static AdapterItemSavedBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of adapter_item_saved.
        return (AdapterItemSavedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_saved);
    }
    /**
     * The three-argument inflate above delegates here, so the deprecation does not make it
     * removable.
     */
    @Deprecated
    @NonNull
    public static AdapterItemSavedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (AdapterItemSavedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_saved, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemSavedBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated two-argument overload below, which must stay while this one calls
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemSavedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null container with attachToParent false leaves the root for the caller to attach.
        return (AdapterItemSavedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_saved, null, false, bindingComponent);
    }
}
