package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvivo.grid.R;

/**
 * Concrete binding for fragment_saved. The layout has no variables and no expressions, so the only
 * state this class keeps is the dirty flag word.
 */
public class FragmentSavedBindingImpl extends FragmentSavedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Starts as -1, with all bits set, so hasPendingBindings() is true from construction.
     * invalidateAll() narrows it to 0x1, which is still nonzero. Only executeBindings() brings it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        // Each id maps to its slot in the bindings array, and slot 0 is the root. The
        // constructor's casts read these same slots, so any renumbering here must be mirrored
        // there.
        sViewsWithIds.put(R.id.recyclerView_saved, 1);
        sViewsWithIds.put(R.id.guideLine_1, 2);
        sViewsWithIds.put(R.id.guideLine_2, 3);
        sViewsWithIds.put(R.id.frame_text_toolTips, 4);
        sViewsWithIds.put(R.id.text_clTipsLayer, 5);
        sViewsWithIds.put(R.id.text_clTIpsDetails, 6);
        sViewsWithIds.put(R.id.text_imgTips, 7);
        sViewsWithIds.put(R.id.layout_empty, 8);
        sViewsWithIds.put(R.id.textView_content, 9);
        sViewsWithIds.put(R.id.button_retry, 10);
    }

    public FragmentSavedBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 is one more than the highest slot: the root at 0 plus ten views with ids at 1 to 10.
        // Adding a view needs a new slot and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSavedBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 matches onFieldChange() always returning false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[10]
            , (FrameLayout) bindings[4]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[9]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block has been left, so the lock is not held here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll() and executeBindings() use to write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The value is ignored and true is returned for every
        // id.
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
