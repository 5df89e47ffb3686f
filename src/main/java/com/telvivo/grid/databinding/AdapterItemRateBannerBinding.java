/*
 * Typed binding for the adapter_item_rate_banner layout. It exposes two cards and three text views
 * as public fields, which a subclass supplies through the protected constructor. bind wraps an
 * existing view tree and inflate builds a new one from the layout resource. Overloads without a
 * component use DataBindingUtil's default and forward to the deprecated forms. Those forms perform
 * the cast to this type.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class AdapterItemRateBannerBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardNoRate;
    @NonNull
    public final CardView cardYesRate;
    @NonNull
    public final AppCompatTextView txtNoRate;
    @NonNull
    public final AppCompatTextView txtRateUsRate;
    @NonNull
    public final AppCompatTextView txtYesRate;


    protected AdapterItemRateBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardNoRate, CardView cardYesRate, AppCompatTextView txtNoRate
        , AppCompatTextView txtRateUsRate, AppCompatTextView txtYesRate
    ) {
        // Passes the local field count so the base class knows how many observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNoRate = cardNoRate;
        this.cardYesRate = cardYesRate;
        this.txtNoRate = txtNoRate;
        this.txtRateUsRate = txtRateUsRate;
        this.txtYesRate = txtYesRate;
    }


    public static AdapterItemRateBannerBinding bind(@NonNull View view) {
        // Uses the default component registered with DataBindingUtil, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemRateBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        // When attachToParent is true the new root is added to container. Otherwise a non-null
        // container only supplies layout params.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterItemRateBannerBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id picks the binding class the base class creates, so the cast holds only for
        // views of adapter_item_rate_banner.
        return (AdapterItemRateBannerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_rate_banner);
    }
    @Deprecated
    @NonNull
    public static AdapterItemRateBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflation and binding happen together in the base class, which returns the binding for
        // the new root.
        return (AdapterItemRateBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_rate_banner, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemRateBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards through the default component to the form that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemRateBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attach false returns the root unattached and without layout params
        // from a container.
        return (AdapterItemRateBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_rate_banner, null, false, bindingComponent);
    }
}
