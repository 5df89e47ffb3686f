/*
 * Gives typed access to the ten views of the fragment_saved layout and provides static entry
 * points that create or attach a binding for it. The bind and inflate overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). All of them end in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_saved. The protected constructor
 * is the only place the view fields are set: a subclass supplies the views it found in the
 * inflated tree, and those fields then stay fixed for the binding's life.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvivo.grid.R;

public abstract class FragmentSavedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonRetry;
    @NonNull
    public final FrameLayout frameTextToolTips;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final Guideline guideLine2;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final RecyclerView recyclerViewSaved;
    @NonNull
    public final ConstraintLayout textClTIpsDetails;
    @NonNull
    public final ConstraintLayout textClTipsLayer;
    @NonNull
    public final ImageView textImgTips;
    @NonNull
    public final AppCompatTextView textViewContent;
    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores each view
     * once. A subclass must pass its looked-up views in this parameter order, or a view lands in
     * the wrong field.
     */
    protected FragmentSavedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton buttonRetry, FrameLayout frameTextToolTips, Guideline guideLine1,
            Guideline guideLine2, LinearLayout layoutEmpty, RecyclerView recyclerViewSaved,
            ConstraintLayout textClTIpsDetails, ConstraintLayout textClTipsLayer,
            ImageView textImgTips, AppCompatTextView textViewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRetry = buttonRetry;
        this.frameTextToolTips = frameTextToolTips;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.layoutEmpty = layoutEmpty;
        this.recyclerViewSaved = recyclerViewSaved;
        this.textClTIpsDetails = textClTIpsDetails;
        this.textClTipsLayer = textClTipsLayer;
        this.textImgTips = textImgTips;
        this.textViewContent = textViewContent;
    }

    /**
     * Binds a view that was inflated elsewhere, using the default component.
     */
    public static FragmentSavedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSavedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here chooses which binding class the library returns, and the cast
        // expects it to be this one.
        return (FragmentSavedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_saved);
    }

    /**
     * Goes through the component overload to inflateInternal with a null parent and attachToRoot
     * false. The new root therefore gets no parent layout params and is not added to any view.
     */
    @NonNull
    public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent lets the inflater build layout params from it. With attachToRoot true,
     * the new root is also added to that parent.
     */
    @NonNull
    public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSavedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentSavedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved, null, false, bindingComponent);
    }
}
