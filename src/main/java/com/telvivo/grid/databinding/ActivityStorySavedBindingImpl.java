/*
 * Fills in the saved-story binding. The static tables tell mapBindings to put the root
 * ConstraintLayout in slot 0, the included toolbar's binding in slot 1 and fifteen views with ids
 * in slots 2 to 16, and the constructor casts those slots into the superclass's parameter order. A
 * dirty mask, guarded by synchronizing on this binding, is set by invalidateAll() and by a change
 * reported from the toolbar. executeBindings() clears it and then runs the toolbar's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar.
 */
package com.telvivo.grid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class ActivityStorySavedBindingImpl extends ActivityStorySavedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots cover indices 0 to 16 and must match the count passed to mapBindings() in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar is included directly in the root view at slot 0, and its binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] { R.layout.layout_toolbar});
        // Slots 0 and 1 are absent here because they hold the root layout and the toolbar binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_preview, 2);
        sViewsWithIds.put(R.id.cardViewImage, 3);
        sViewsWithIds.put(R.id.imageView_preview, 4);
        sViewsWithIds.put(R.id.guideLine_1, 5);
        sViewsWithIds.put(R.id.textView_header, 6);
        sViewsWithIds.put(R.id.textView_tag, 7);
        sViewsWithIds.put(R.id.textView_share, 8);
        sViewsWithIds.put(R.id.layout_option, 9);
        sViewsWithIds.put(R.id.imageView_insta, 10);
        sViewsWithIds.put(R.id.imageView_fb, 11);
        sViewsWithIds.put(R.id.imageView_wp, 12);
        sViewsWithIds.put(R.id.imageView_message, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
        sViewsWithIds.put(R.id.layout_ad, 15);
        sViewsWithIds.put(R.id.include_nativeAd, 16);
    }
    /**
     * All bits start set, and the constructor's invalidateAll() replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityStorySavedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array built by mapBindings. Slot 0 stays here as mboundView0 and the rest
     * go to the superclass; for example, slot 11 becomes imageViewFb and slot 10 becomes
     * imageViewInsta, following the id table.
     */
    private ActivityStorySavedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1: local field 0 is the toolbar, matching case 0 in onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.telvivo.grid.databinding.LayoutToolbarBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[14]
            );
        // The root layout's tag is cleared once it is stored.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the binding to the root view and then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 instead of ORing, so a pending 0x1 from the toolbar becomes 0x2.
                // The mask is still nonzero, which is all hasPendingBindings() checks.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is refreshed too, so a full invalidation reaches its views.
        includeToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The toolbar is asked only when this mask is 0, and outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings observe with it.
        includeToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBar((com.telvivo.grid.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBar(com.telvivo.grid.databinding.LayoutToolbarBinding IncludeToolBar, int fieldId) {
        // Field id 0 ORs in 0x1 and returns true to ask for a rebind; after the constructor's 0x2,
        // the mask becomes 0x3. Other field ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change during the pass sets bits again for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included toolbar
        executeBindingsOn(this.includeToolBar);
    }
    /* flag mapping
        flag 0 (0x1L): includeToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
