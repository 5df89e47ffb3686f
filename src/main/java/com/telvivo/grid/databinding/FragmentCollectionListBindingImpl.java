/*
 * Concrete binding for the collection list layout. It maps the inflated tree into a 13-slot array,
 * with the root at slot 0 and twelve ids at slots 1 to 12, and passes those views to the parent's
 * fields. A single dirty flag is the only rebind state: invalidateAll sets it and executeBindings
 * clears it, because the layout has no variables.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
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
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class FragmentCollectionListBindingImpl extends FragmentCollectionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers read by the private constructor; for example, recyclerView_frame sits in slot
     * 5, and bindings[5] becomes the RecyclerView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.toolBar_main, 3);
        sViewsWithIds.put(R.id.textViewCollectionTitle, 4);
        sViewsWithIds.put(R.id.recyclerView_frame, 5);
        sViewsWithIds.put(R.id.layout_lock, 6);
        sViewsWithIds.put(R.id.imageViewUnLock, 7);
        sViewsWithIds.put(R.id.guideLine1, 8);
        sViewsWithIds.put(R.id.layoutStickyDialog, 9);
        sViewsWithIds.put(R.id.textViewTitle, 10);
        sViewsWithIds.put(R.id.textViewContent, 11);
        sViewsWithIds.put(R.id.buttonOk, 12);
    }

    /**
     * Starts with all bits set, so the binding reports pending work until the first bind pass
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The array size of 13 covers the root plus the twelve ids listed above.
     */
    public FragmentCollectionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parent's parameter type in that constructor's order, which differs
     * from slot order. For example, buttonOk, the second view argument, comes from slot 12.
     */
    private FragmentCollectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (CollapsingToolbarLayout) bindings[2]
            , (Guideline) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (CardView) bindings[9]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (Toolbar) bindings[3]
            );
        // The root ConstraintLayout in slot 0 is kept here because the parent has no field for it;
        // setRootTag then links this binding to the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

    /**
     * There is nothing to evaluate, so a pass only resets the flag under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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

    /**
     * Sets the flag before requesting a rebind, so hasPendingBindings stays true until that pass
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so every field change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The value is ignored and true is returned for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
        }

}
