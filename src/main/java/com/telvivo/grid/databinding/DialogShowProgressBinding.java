/*
 * Declares typed handles for the dialog_show_progress layout (a title, content text, two
 * guidelines, and cancel and discard buttons) plus the static factories that yield them. Every
 * factory passes R.layout.dialog_show_progress to the library's bind or inflateInternal, which
 * builds the concrete subclass that fills the final fields. Overloads without a component insert
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class DialogShowProgressBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonCancel;
    @NonNull
    public final AppCompatButton buttonDiscard;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final Guideline guideLine2;
    @NonNull
    public final AppCompatTextView textViewContent;
    @NonNull
    public final AppCompatTextView textViewTitle;

    /**
     * Only the six child views are passed in; the root ConstraintLayout is kept by
     * DialogShowProgressBindingImpl in mboundView0 and is reachable as the binding's root view.
     */
    protected DialogShowProgressBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton buttonCancel
        , AppCompatButton buttonDiscard
        , Guideline guideLine1
        , Guideline guideLine2
        , AppCompatTextView textViewContent
        , AppCompatTextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDiscard = buttonDiscard;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }

    /**
     * view should be the root of an inflated dialog_show_progress layout, since the library
     * resolves the binding by that layout id.
     */
    public static DialogShowProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShowProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; attachToRoot decides whether
        // the inflated view is added to root or root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShowProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogShowProgressBinding)bind(bindingComponent, view, R.layout.dialog_show_progress);
    }
    @Deprecated
    @NonNull
    public static DialogShowProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogShowProgressBinding)inflateInternal(inflater, R.layout.dialog_show_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShowProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShowProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return (DialogShowProgressBinding)inflateInternal(inflater, R.layout.dialog_show_progress, null, false, bindingComponent);
    }
}
