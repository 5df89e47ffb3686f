/*
 * Concrete binding for the feedback layout: it locates the root plus seventeen id-bearing views in
 * one pass and hands them to the abstract base. Pending work is tracked in a single dirty-flag
 * word. Construction ends with invalidateAll(), which sets flag 0 and calls requestRebind();
 * executeBindings() later clears the flags. No variables are stored and no field is observed, so
 * no view is updated from code here. invalidateAll(), hasPendingBindings() and executeBindings()
 * each lock on this instance while they touch mDirtyFlags.
 */
package com.telvivo.grid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which has no entry here, so the mapped slots run from 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar_feedback, 2);
        sViewsWithIds.put(R.id.rgbSelection, 3);
        sViewsWithIds.put(R.id.rbFeedBack, 4);
        sViewsWithIds.put(R.id.rbSuggestion, 5);
        sViewsWithIds.put(R.id.cardMessage, 6);
        sViewsWithIds.put(R.id.edtMessage, 7);
        sViewsWithIds.put(R.id.cardSelectImage, 8);
        sViewsWithIds.put(R.id.txtThumTitle, 9);
        sViewsWithIds.put(R.id.cardImg1, 10);
        sViewsWithIds.put(R.id.imgSS1, 11);
        sViewsWithIds.put(R.id.cardImg2, 12);
        sViewsWithIds.put(R.id.imgSS2, 13);
        sViewsWithIds.put(R.id.cardImg3, 14);
        sViewsWithIds.put(R.id.imgSS3, 15);
        sViewsWithIds.put(R.id.cardSubmit, 16);
        sViewsWithIds.put(R.id.txtSubmit, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the 17 mapped ids. Each view whose id is
        // in sViewsWithIds lands at its mapped index; for example, R.id.cardImg1 ends up at
        // bindings[10].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments follow the base constructor's parameter order, not slot order. For
     * example, bindings[1] goes to appBar and bindings[10] to cardImg1, which is the second
     * parameter.
     */
    private ActivityFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.support.v7.widget.CardView) bindings[14]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[16]
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[4]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            );
        // bindings[0] is the root of the mapped tree. Its plain tag is cleared here, and
        // setRootTag() then attaches this binding to root.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x1L. The first pass is therefore scheduled with only flag 0 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag this binding defines, mapped to null in the table
                // below. Any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind() is called after the synchronized block ends, so the scheduling call does
        // not run while holding this monitor.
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
        // Nothing is stored, and every variableId, known or unknown, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to record, so mDirtyFlags is left
        // untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock, so a flag set by invalidateAll()
            // concurrently is either taken by this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
