/*
 * Holds the single RecyclerView reference for the collections layout and offers static inflate and
 * bind entry points. The overloads without a component fetch DataBindingUtil's default component
 * and defer to the deprecated ones. Those call ViewDataBinding with R.layout.fragment_collections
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

public abstract class FragmentCollectionsBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the mapped view tree and never changed afterwards.
     */
    @NonNull
    public final RecyclerView recyclerViewFrame;

    protected FragmentCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewFrame = recyclerViewFrame;
    }

    /**
     * Inflates with no parent and without attaching, through the overload that passes null and
     * false.
     */
    @NonNull
    public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentCollectionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCollectionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collections, null, false, bindingComponent);
    }
    /**
     * Passes root and attachToRoot straight to ViewDataBinding.inflateInternal, together with this
     * layout's id.
     */
    @NonNull
    @Deprecated
    public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCollectionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collections, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentCollectionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCollectionsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_collections);
    }
}
