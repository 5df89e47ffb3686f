package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

/**
 * Holds the views of adapter_item_color: the swatch card, which the adapter scales and shadows,
 * and the view that shows the colour.
 */
public abstract class AdapterItemColorBinding extends ViewDataBinding {
    /**
     * Both views are final, set once in the constructor, and never null after binding.
     */
    @NonNull
    public final CardView itemLayout;

    @NonNull
    public final View viewColor;


    /**
     * Arguments come in field-name order; a local field count of 0 means no observable fields
     * are tracked.
     */
    protected AdapterItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView itemLayout
        , View viewColor
    ) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.viewColor = viewColor;
    }


    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static AdapterItemColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterItemColorBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of adapter_item_color.
        return (AdapterItemColorBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_color);
    }
    @Deprecated
    @NonNull
    public static AdapterItemColorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent true adds the root to the container.
        return (AdapterItemColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_color, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemColorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null container with attachToParent false leaves the root for the caller to attach.
        return (AdapterItemColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_color, null, false, bindingComponent);
    }
}
