/*
 * Connects a bottom sheet layout's views to the fields of BottomSheetLikeBinding and tracks
 * whether a rebind is pending. The public constructor has mapBindings walk the view tree once into
 * a seven-slot array, with sViewsWithIds choosing each id's slot. The private constructor then
 * casts those slots into the superclass fields. invalidateAll sets mDirtyFlags, hasPendingBindings
 * reads it and executeBindings clears it, all under the instance lock.
 */
package com.telvivo.grid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class BottomSheetLikeBindingImpl extends BottomSheetLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the six ids use slots 1 to 6, and the array size passed to mapBindings is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_icon, 1);
        sViewsWithIds.put(R.id.textView_title, 2);
        sViewsWithIds.put(R.id.textView_content, 3);
        sViewsWithIds.put(R.id.guideLine_1, 4);
        sViewsWithIds.put(R.id.guideLine_2, 5);
        sViewsWithIds.put(R.id.button_share, 6);
    }

    public BottomSheetLikeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetLikeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field initializers, mDirtyFlags among them, run once super returns, so the invalidateAll
        // call at the end overwrites the all-ones start value.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        this.layoutLike.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with a single set bit, so hasPendingBindings
        // reports true until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here ends the pending state; the layout binds no expression, so no view is
            // touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
