/*
 * Holds the preview layout's one exposed view, the large image view, and offers static ways to get
 * a binding, either by inflating the layout or by binding a view that was already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding and cast the result to this type.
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

public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageViewLarge;

    /**
     * Only stores the image view; localFieldCount comes from the subclass that builds the binding.
     */
    protected ActivityPreviewBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageViewLarge) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewLarge = imageViewLarge;
    }
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning a binding created for
        // R.layout.activity_preview.
        return (ActivityPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
    }
    public static ActivityPreviewBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPreviewBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of creating new views.
        return (ActivityPreviewBinding) ViewDataBinding.bind(component, root, R.layout.activity_preview);
    }
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and never attaches, so the caller must add the returned root view to a
        // hierarchy itself.
        return (ActivityPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_preview, null, false, component);
    }
}
