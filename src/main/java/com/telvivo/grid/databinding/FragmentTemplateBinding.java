/*
 * Gives typed access to the fragment_template layout's one RecyclerView and two ViewPagers, plus
 * static methods that build a binding from an existing view or by inflating. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(). They then call the overload
 * that does the work through ViewDataBinding with R.layout.fragment_template. Subclasses pass the
 * found views into the protected constructor, the only place the final fields are assigned.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class FragmentTemplateBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewFrame;

    @NonNull
    public final ViewPager viewPagerFrame;

    @NonNull
    public final ViewPager viewPagerList;

    /**
     * Hands the component, root and observed-field count to ViewDataBinding before storing the
     * three views, in the order a subclass must supply them.
     */
    protected FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView recyclerViewFrame, ViewPager viewPagerFrame, ViewPager viewPagerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewFrame = recyclerViewFrame;
        this.viewPagerFrame = viewPagerFrame;
        this.viewPagerList = viewPagerList;
    }

    public static FragmentTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTemplateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTemplateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_template);
    }

    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses root for layout params. Only when attachToRoot is true is the inflated view also added
     * to root as a child.
     */
    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, bindingComponent);
    }

    /**
     * The fixed null parent and false attach make this the detached form that inflate(inflater)
     * reaches with the default component.
     */
    @Deprecated
    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_template, null, false, bindingComponent);
    }

}
