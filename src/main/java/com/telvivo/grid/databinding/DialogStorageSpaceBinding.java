/*
 * Declares typed handles for the dialog_storage_space layout's title, content text, two
 * guidelines, and cancel and ok buttons, plus the static factories that return them. Each factory
 * passes R.layout.dialog_storage_space to the library's bind or inflateInternal, which builds the
 * concrete subclass. That subclass's constructor fills these final fields once. Overloads lacking
 * a component argument use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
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

public abstract class DialogStorageSpaceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonCancel;
    @NonNull
    public final AppCompatButton buttonOk;
    @NonNull
    public final Guideline guideLine1;
    @NonNull
    public final Guideline guideLine2;
    @NonNull
    public final AppCompatTextView textViewContent;
    @NonNull
    public final AppCompatTextView textViewTitle;

    /**
     * Arguments arrive in alphabetical field order, not layout order:
     * DialogStorageSpaceBindingImpl passes slots 5, 6, 1, 2, 4, 3.
     */
    protected DialogStorageSpaceBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton buttonCancel
        , AppCompatButton buttonOk
        , Guideline guideLine1
        , Guideline guideLine2
        , AppCompatTextView textViewContent
        , AppCompatTextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Resolves an existing dialog_storage_space root through the default component; the result is
     * cast to this type.
     */
    public static DialogStorageSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogStorageSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStorageSpaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogStorageSpaceBinding)bind(bindingComponent, view, R.layout.dialog_storage_space);
    }
    @Deprecated
    @NonNull
    public static DialogStorageSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return (DialogStorageSpaceBinding)inflateInternal(inflater, R.layout.dialog_storage_space, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogStorageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStorageSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root stays detached until a caller adds it to a
        // container.
        return (DialogStorageSpaceBinding)inflateInternal(inflater, R.layout.dialog_storage_space, null, false, bindingComponent);
    }
}
