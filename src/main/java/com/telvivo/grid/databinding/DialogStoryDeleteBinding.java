/*
 * Declares typed handles for the dialog_story_delete layout's title, content text, two guidelines,
 * and cancel and discard buttons, plus the static factories that return them. Each factory hands
 * R.layout.dialog_story_delete to the library's bind or inflateInternal, which creates the
 * concrete subclass whose constructor sets these final fields once. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class DialogStoryDeleteBinding extends ViewDataBinding {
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
     * localFieldCount tells the library how many observable fields to track; the view fields set
     * here are final and fixed for the binding's lifetime.
     */
    protected DialogStoryDeleteBinding(Object bindingComponent, View root, int localFieldCount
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
     * The view should be the root of a dialog_story_delete layout, since the library resolves the
     * binding by that layout id; the result is cast to this type.
     */
    public static DialogStoryDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogStoryDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStoryDeleteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogStoryDeleteBinding)bind(bindingComponent, view, R.layout.dialog_story_delete);
    }
    @Deprecated
    @NonNull
    public static DialogStoryDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters; with true the new view is
        // also added to it.
        return (DialogStoryDeleteBinding)inflateInternal(inflater, R.layout.dialog_story_delete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogStoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStoryDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogStoryDeleteBinding)inflateInternal(inflater, R.layout.dialog_story_delete, null, false, bindingComponent);
    }
}
