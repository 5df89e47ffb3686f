/*
 * Concrete binding for adapter_item_rate_banner. The root ConstraintLayout is kept in its own
 * field, and five views found by id are passed to the parent class. A dirty flag is tracked behind
 * the binding's own lock. Construction schedules one rebind, which only clears the flag because
 * nothing is bound to any view.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class AdapterItemRateBannerBindingImpl extends AdapterItemRateBannerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the order listed here, and index 0 is kept for the root, so
        // mapBindings needs an array of 6.
        sViewsWithIds.put(R.id.txtRateUs_rate, 1);
        sViewsWithIds.put(R.id.cardNo_rate, 2);
        sViewsWithIds.put(R.id.txtNo_rate, 3);
        sViewsWithIds.put(R.id.cardYes_rate, 4);
        sViewsWithIds.put(R.id.txtYes_rate, 5);
    }
    /**
     * Starts with all bits set, so the binding counts as pending before the first rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AdapterItemRateBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterItemRateBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots go 2, 4, 3, 1, 5. For
        // example, txtRateUsRate comes from slot 1 but is passed fourth.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings had used to find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is set, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only executeBindings sets the flag back to 0, and until then hasPendingBindings
                // returns true.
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
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock, so a concurrent invalidateAll is
        // either seen or left pending, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
