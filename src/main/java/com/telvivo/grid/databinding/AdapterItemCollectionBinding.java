package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

/**
 * Holds the views of adapter_item_collection: the collection's banner image and its paid or lock
 * badge.
 */
public abstract class AdapterItemCollectionBinding extends ViewDataBinding {
    /**
     * Both views are final, set once in the constructor, and never null after binding.
     */
    @NonNull
    public final AppCompatImageView imageViewCollection;

    @NonNull
    public final AppCompatImageView imageViewStatus;


    /**
     * Arguments come in field-name order; a local field count of 0 means no observable fields
     * are tracked.
     */
    protected AdapterItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageViewCollection
        , AppCompatImageView imageViewStatus
    ) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCollection = imageViewCollection;
        this.imageViewStatus = imageViewStatus;
    }


    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static AdapterItemCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterItemCollectionBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of adapter_item_collection.
        return (AdapterItemCollectionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_collection);
    }
    @Deprecated
    @NonNull
    public static AdapterItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent true adds the root to the container.
        return (AdapterItemCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_collection, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null container with attachToParent false leaves the root for the caller to attach.
        return (AdapterItemCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_collection, null, false, bindingComponent);
    }
}
