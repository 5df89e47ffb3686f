/*
 * Declares the typed view references for the collection list layout and the static entry points
 * that inflate or bind that layout. Each inflate and bind overload without a component fetches
 * DataBindingUtil's default component and delegates to the matching deprecated overload. That
 * overload calls into ViewDataBinding with R.layout.fragment_collection_list and casts the result
 * to this type. A concrete subclass fills the fields by passing the mapped views through the
 * protected constructor.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class FragmentCollectionListBinding extends ViewDataBinding {
    /**
     * Each public field refers to one view of the layout; it is set once in the constructor and
     * never changes after that.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatTextView buttonOk;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final AppCompatImageView imageViewUnLock;
    @NonNull
    public final ConstraintLayout layoutLock;
    @NonNull
    public final CardView layoutStickyDialog;
    @NonNull
    public final RecyclerView recyclerViewFrame;
    @NonNull
    public final AppCompatTextView textViewCollectionTitle;
    @NonNull
    public final AppCompatTextView textViewContent;
    @NonNull
    public final AppCompatTextView textViewTitle;
    @NonNull
    public final Toolbar toolBarMain;

    /**
     * Takes the views in a fixed parameter order that a subclass must follow argument by argument;
     * only the first three arguments go on to ViewDataBinding.
     */
    protected FragmentCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , AppCompatTextView buttonOk
        , CollapsingToolbarLayout collapsingToolbarLayout
        , Guideline guideLine1
        , AppCompatImageView imageViewUnLock
        , ConstraintLayout layoutLock
        , CardView layoutStickyDialog
        , RecyclerView recyclerViewFrame
        , AppCompatTextView textViewCollectionTitle
        , AppCompatTextView textViewContent
        , AppCompatTextView textViewTitle
        , Toolbar toolBarMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonOk = buttonOk;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.guideLine1 = guideLine1;
        this.imageViewUnLock = imageViewUnLock;
        this.layoutLock = layoutLock;
        this.layoutStickyDialog = layoutStickyDialog;
        this.recyclerViewFrame = recyclerViewFrame;
        this.textViewCollectionTitle = textViewCollectionTitle;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
        this.toolBarMain = toolBarMain;
    }

    /**
     * Inflates with no parent and without attaching, through the deprecated overload that passes
     * null and false.
     */
    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root argument is handed on as the parent for inflation, and attachToRoot decides whether
     * the new view is added to it.
     */
    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentCollectionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The bindingComponent is passed through unchanged; the public overloads always supply the
     * default one.
     */
    @NonNull
    @Deprecated
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCollectionListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collection_list, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCollectionListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collection_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes the layout id so that ViewDataBinding can look up the binding class for this layout
     * before the result is cast.
     */
    @Deprecated
    public static FragmentCollectionListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCollectionListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_collection_list);
    }
}
