/*
 * Exposes the seven views of the fragment_template_list layout, together with the bind and inflate
 * factories for that layout. The views are two buttons, a guideline, an image, a ConstraintLayout,
 * a RecyclerView and a title text. Each factory without a component parameter substitutes
 * DataBindingUtil.getDefaultComponent(). It then delegates to the overload that calls
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_template_list. The fields are set
 * only by the protected constructor, which receives views already located by a subclass.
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
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class FragmentTemplateListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonNo;
    @NonNull
    public final AppCompatButton buttonOk;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final AppCompatImageView imageViewUnLock;
    @NonNull
    public final ConstraintLayout layoutLock;
    @NonNull
    public final RecyclerView recyclerViewFrame;
    @NonNull
    public final AppCompatTextView textViewTitle;
    /**
     * Calls ViewDataBinding with the local field count first, then stores each view. Subclasses
     * must pass views in this parameter order, since the types alone do not tell buttonNo from
     * buttonOk.
     */
    protected FragmentTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton buttonNo, AppCompatButton buttonOk, Guideline guideLine1,
            AppCompatImageView imageViewUnLock, ConstraintLayout layoutLock,
            RecyclerView recyclerViewFrame, AppCompatTextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNo = buttonNo;
        this.buttonOk = buttonOk;
        this.guideLine1 = guideLine1;
        this.imageViewUnLock = imageViewUnLock;
        this.layoutLock = layoutLock;
        this.recyclerViewFrame = recyclerViewFrame;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Attaches a binding to a view inflated elsewhere, using the default component.
     */
    public static FragmentTemplateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTemplateListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTemplateListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_template_list);
    }

    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root, the inflater takes layout params from it, and attachToRoot decides
     * whether the view is also added as its child.
     */
    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTemplateListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_template_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with a null parent and false attach; this is the path reached from
     * inflate(inflater).
     */
    @Deprecated
    @NonNull
    public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentTemplateListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_template_list, null, false, bindingComponent);
    }
}
