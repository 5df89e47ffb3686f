/*
 * Exposes the one named view of the splash layout, an image view, and provides static factories
 * that either inflate R.layout.activity_splash or bind a view already inflated from it. Overloads
 * lacking a component pass DataBindingUtil.getDefaultComponent() on to the deprecated versions,
 * which delegate to ViewDataBinding and cast to this type.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivo.grid.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageViewSplash;

    /**
     * Stores only the image view; the subclass decides localFieldCount.
     */
    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageViewSplash) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewSplash = imageViewSplash;
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on inflateInternal building the binding registered for
        // R.layout.activity_splash.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }
    public static ActivitySplashBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View root, @Nullable Object component) {
        // Attaches a binding to an existing view rather than inflating a new one.
        return (ActivitySplashBinding) ViewDataBinding.bind(component, root, R.layout.activity_splash);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot set to false, the returned root is not added to any
        // hierarchy.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
}
