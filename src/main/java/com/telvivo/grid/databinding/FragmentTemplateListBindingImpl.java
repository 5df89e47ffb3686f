/*
 * Builds the concrete binding for fragment_template_list. It maps the inflated tree into an array
 * and casts each slot into the base class's view fields. The layout has no variables or
 * expressions, so its only state is a dirty-flag word guarded by this object's lock. The
 * constructor ends in invalidateAll(), which sets the flag and requests a rebind;
 * executeBindings() later clears it under the same lock.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class FragmentTemplateListBindingImpl extends FragmentTemplateListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Starting at -1 keeps hasPendingBindings() true until executeBindings() clears it. invalidateAll() sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so the
        // array needs 8 entries: the root plus these seven views.
        sViewsWithIds.put(R.id.recyclerView_frame, 1);
        sViewsWithIds.put(R.id.layout_lock, 2);
        sViewsWithIds.put(R.id.imageViewUnLock, 3);
        sViewsWithIds.put(R.id.guideLine1, 4);
        sViewsWithIds.put(R.id.textViewTitle, 5);
        sViewsWithIds.put(R.id.button_no, 6);
        sViewsWithIds.put(R.id.button_ok, 7);
    }

    public FragmentTemplateListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array by the index table above. sIncludes is
        // null because no layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTemplateListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are cast by the index table, not in array order. For example, slot 6 (button_no)
        // becomes buttonNo, slot 7 becomes buttonOk, and slot 1 becomes recyclerViewFrame.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[7]
            , (Guideline) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings() runs on a later pass even
        // though nothing was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses, since it has no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by invalidateAll() and executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, and reports true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    // Field change callback: this layout observes nothing.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes pending bindings: the layout has no expressions, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
