/*
 * Gives typed access to the thirteen views of the layout_native_ad layout. It mixes platform
 * widgets and CardViews with three view classes from the com.facebook.ads library: NativeAdLayout,
 * AdIconView and MediaView. The static bind and inflate overloads follow the same pattern as the
 * other bindings here. Those without a component take DataBindingUtil.getDefaultComponent(), and
 * all end in ViewDataBinding.bind or inflateInternal with R.layout.layout_native_ad. A subclass
 * hands the already located views to the protected constructor, which assigns each final field
 * once.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivo.grid.R;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public abstract class LayoutNativeAdBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adChoicesContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView cardViewNative;
    /**
     * This type comes from com.facebook.ads, so the layout cannot be bound without that library
     * present.
     */
    @NonNull
    public final NativeAdLayout layoutAdNative;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutFbNativeContainer;
    @NonNull
    public final Button nativeAdCallToAction;
    @NonNull
    public final AdIconView nativeAdIcon;
    @NonNull
    public final MediaView nativeAdMedia;
    @NonNull
    public final TextView nativeAdSocialContext;
    @NonNull
    public final TextView nativeAdTitle;
    @NonNull
    public final TextView sponsoredLabel;
    @NonNull
    public final TextView txtAdvertiseLibrary;
    /**
     * Stores each view after ViewDataBinding sets up the root and local field count. The thirteen
     * view arguments follow in the order a subclass must use; several share the TextView or
     * CardView type, so a swap would not fail at compile time.
     */
    protected LayoutNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adChoicesContainer, CardView cardView, CardView cardViewNative,
            NativeAdLayout layoutAdNative, ConstraintLayout layoutContent,
            RelativeLayout layoutFbNativeContainer, Button nativeAdCallToAction,
            AdIconView nativeAdIcon, MediaView nativeAdMedia, TextView nativeAdSocialContext,
            TextView nativeAdTitle, TextView sponsoredLabel, TextView txtAdvertiseLibrary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.cardView = cardView;
        this.cardViewNative = cardViewNative;
        this.layoutAdNative = layoutAdNative;
        this.layoutContent = layoutContent;
        this.layoutFbNativeContainer = layoutFbNativeContainer;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdTitle = nativeAdTitle;
        this.sponsoredLabel = sponsoredLabel;
        this.txtAdvertiseLibrary = txtAdvertiseLibrary;
    }

    public static LayoutNativeAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNativeAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here picks the binding class the library creates, and the cast
        // expects it to be this one.
        return (LayoutNativeAdBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_native_ad);
    }

    @NonNull
    public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params to the inflated view. Setting attachToRoot to true
     * also adds the view to that root.
     */
    @NonNull
    public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutNativeAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_native_ad, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attach; inflate(inflater) arrives here with the default
     * component.
     */
    @Deprecated
    @NonNull
    public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LayoutNativeAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_native_ad, null, false, bindingComponent);
    }
}
