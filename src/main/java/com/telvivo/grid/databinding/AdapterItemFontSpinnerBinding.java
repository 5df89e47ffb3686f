/*
 * Typed binding for the adapter_item_font_spinner layout that exposes its RecyclerView as a public
 * field. The bind overloads wrap a view tree that already exists, and the inflate overloads build
 * one from the layout resource. Overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated forms. Those forms call into ViewDataBinding
 * and cast the result to this type.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class AdapterItemFontSpinnerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewFontTypes;


    protected AdapterItemFontSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewFontTypes
    ) {
        // The local field count tells the base class how many observable fields it must track for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewFontTypes = recyclerViewFontTypes;
    }


    public static AdapterItemFontSpinnerBinding bind(@NonNull View view) {
        // Uses the default component registered with DataBindingUtil, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemFontSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterItemFontSpinnerBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding class to create, so the cast fits only
        // views inflated from this layout.
        return (AdapterItemFontSpinnerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_font_spinner);
    }
    @Deprecated
    @NonNull
    public static AdapterItemFontSpinnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the new root is added to container. A non-null container
        // also supplies layout params when attachToParent is false.
        return (AdapterItemFontSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_font_spinner, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemFontSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemFontSpinnerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and false, so the root is returned unattached and gets no layout params
        // from a parent.
        return (AdapterItemFontSpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_font_spinner, null, false, bindingComponent);
    }
}
