package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

/**
 * Holds the view of adapter_item_textview, whose root is the text view itself (id textView_font),
 * so the one field is filled from slot 0.
 */
public abstract class AdapterItemTextviewBinding extends ViewDataBinding {
    /**
     * Final and set once; it is also the root view, so getRoot returns the same object.
     */
    @NonNull
    public final AppCompatTextView textViewFont;


    /**
     * Arguments come in field-name order; a local field count of 0 means no observable fields
     * are tracked.
     */
    protected AdapterItemTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textViewFont
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewFont = textViewFont;
    }


    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static AdapterItemTextviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        // A non-null container supplies the root's layout params even when attachToParent is
        // false; only true also adds the root to it.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Still needed despite the deprecation: the one-argument bind above delegates here.
     */
    @Deprecated
    public static AdapterItemTextviewBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of adapter_item_textview.
        return (AdapterItemTextviewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_textview);
    }
    /**
     * The three-argument inflate above delegates here, so the deprecation does not make it
     * removable.
     */
    @Deprecated
    @NonNull
    public static AdapterItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (AdapterItemTextviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_textview, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated two-argument overload below, which must stay while this one calls
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null container with attachToParent false leaves the root for the caller to attach.
        return (AdapterItemTextviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_textview, null, false, bindingComponent);
    }
}
