/*
 * Typed binding for the adapter_item_promo_banner layout. It exposes a button, an icon image, an
 * inner ConstraintLayout and three text views as public fields. A subclass supplies them through
 * the protected constructor. The static bind and inflate overloads return instances, either from
 * an existing view tree or from newly inflated views. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated forms. Those forms cast what
 * ViewDataBinding returns to this type.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class AdapterItemPromoBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonPromoAction;
    @NonNull
    public final AppCompatImageView imageViewAppIcon;
    @NonNull
    public final ConstraintLayout layoutPromoBanner;
    @NonNull
    public final AppCompatTextView textViewAdLabel;
    @NonNull
    public final AppCompatTextView textViewPromoDesc;
    @NonNull
    public final AppCompatTextView textViewPromoTitle;


    protected AdapterItemPromoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonPromoAction, AppCompatImageView imageViewAppIcon
        , ConstraintLayout layoutPromoBanner, AppCompatTextView textViewAdLabel
        , AppCompatTextView textViewPromoDesc, AppCompatTextView textViewPromoTitle
    ) {
        // The local field count is passed first so the base class can size its tracking of
        // observable fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPromoAction = buttonPromoAction;
        this.imageViewAppIcon = imageViewAppIcon;
        this.layoutPromoBanner = layoutPromoBanner;
        this.textViewAdLabel = textViewAdLabel;
        this.textViewPromoDesc = textViewPromoDesc;
        this.textViewPromoTitle = textViewPromoTitle;
    }


    public static AdapterItemPromoBannerBinding bind(@NonNull View view) {
        // Uses the default component registered with DataBindingUtil, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        // attachToParent decides whether the new root is added to container. A non-null container
        // still supplies layout params either way.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterItemPromoBannerBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id picks the binding class the base class creates, so the cast only fits
        // views of adapter_item_promo_banner.
        return (AdapterItemPromoBannerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_promo_banner);
    }
    @Deprecated
    @NonNull
    public static AdapterItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The base class inflates this layout and returns its binding, which this method casts to
        // the declared type.
        return (AdapterItemPromoBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_promo_banner, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards through the default component to the form that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the root comes back unattached and without layout
        // params from a container.
        return (AdapterItemPromoBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_promo_banner, null, false, bindingComponent);
    }
}
