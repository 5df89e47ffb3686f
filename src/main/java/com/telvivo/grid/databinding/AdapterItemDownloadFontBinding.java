package com.telvivo.grid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lid.lib.LabelTextView;
import com.telvivo.grid.R;

/**
 * Holds the views of adapter_item_download_font, shared by the font and frame download lists: the
 * labelled font name, the downloaded mark and the locked note.
 */
public abstract class AdapterItemDownloadFontBinding extends ViewDataBinding {
    /**
     * The three view fields are final and set once by the constructor, so each binding keeps the
     * views of the row it was inflated for.
     */
    @NonNull
    public final AppCompatImageView imageViewDownload;

    @NonNull
    public final LabelTextView textViewFont;

    @NonNull
    public final AppCompatTextView textViewLocked;


    /**
     * Arguments come in field-name order; a local field count of 0 means no observable fields
     * are tracked.
     */
    protected AdapterItemDownloadFontBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageViewDownload
        , LabelTextView textViewFont
        , AppCompatTextView textViewLocked
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewDownload = imageViewDownload;
        this.textViewFont = textViewFont;
        this.textViewLocked = textViewLocked;
    }


    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    public static AdapterItemDownloadFontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItemDownloadFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attachToParent) {
        // A non-null container supplies the root's layout params even when attachToParent is
        // false; only true also adds the root to it.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Still needed despite the deprecation: the one-argument bind above delegates here.
     */
    @Deprecated
    public static AdapterItemDownloadFontBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must be the root of adapter_item_download_font.
        return (AdapterItemDownloadFontBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_item_download_font);
    }
    /**
     * The three-argument inflate above delegates here, so the deprecation does not make it
     * removable.
     */
    @Deprecated
    @NonNull
    public static AdapterItemDownloadFontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        return (AdapterItemDownloadFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_download_font, container, attachToParent, bindingComponent);
    }
    @NonNull
    public static AdapterItemDownloadFontBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the deprecated two-argument overload below, which must stay while this one calls
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterItemDownloadFontBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null container with attachToParent false leaves the root for the caller to attach.
        return (AdapterItemDownloadFontBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_download_font, null, false, bindingComponent);
    }
}
