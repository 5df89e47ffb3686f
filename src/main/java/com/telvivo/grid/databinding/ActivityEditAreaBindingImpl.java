/*
 * Binds the edit-area screen's view tree to the fields of ActivityEditAreaBinding. A static
 * id-to-slot table drives mapBindings, which fills a 31-slot array. The private constructor casts
 * 30 of those slots into the parent's fields and keeps slot 0, a FrameLayout, in a field of its
 * own. The class declares no variables and no observed fields, so the dirty-flag methods only
 * record whether a rebind is pending, under the instance lock.
 */
package com.telvivo.grid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvivo.grid.R;

/**
 * Indices in sViewsWithIds and the bindings[] reads in the private constructor must change
 * together.
 */
public class ActivityEditAreaBindingImpl extends ActivityEditAreaBinding  {

    /**
     * Left null, so no included-layout entries are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 30, one per id. Slot 0 is not listed and is read as a FrameLayout into
     * mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: layout_header maps to slot 1, which the constructor passes as a FrameLayout in
        // the layoutHeader position.
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.layout_cancel, 2);
        sViewsWithIds.put(R.id.scrollViewEdit, 3);
        sViewsWithIds.put(R.id.editText_text, 4);
        sViewsWithIds.put(R.id.layoutSave, 5);
        sViewsWithIds.put(R.id.imageViewSave, 6);
        sViewsWithIds.put(R.id.layoutBottomLayer, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.imageView_keyboard, 9);
        sViewsWithIds.put(R.id.imageView_text_font, 10);
        sViewsWithIds.put(R.id.imageView_text_color, 11);
        sViewsWithIds.put(R.id.imageView_text_line, 12);
        sViewsWithIds.put(R.id.layout_text_align, 13);
        sViewsWithIds.put(R.id.imageView_text_align, 14);
        sViewsWithIds.put(R.id.layout_fonts, 15);
        sViewsWithIds.put(R.id.recyclerView_fonts_keyboard, 16);
        sViewsWithIds.put(R.id.layout_close_font, 17);
        sViewsWithIds.put(R.id.layout_colors, 18);
        sViewsWithIds.put(R.id.recyclerView_colors, 19);
        sViewsWithIds.put(R.id.layout_close_color, 20);
        sViewsWithIds.put(R.id.layout_container, 21);
        sViewsWithIds.put(R.id.layout_text_edit, 22);
        sViewsWithIds.put(R.id.charBar, 23);
        sViewsWithIds.put(R.id.textView_char_value, 24);
        sViewsWithIds.put(R.id.lineBar, 25);
        sViewsWithIds.put(R.id.textView_line_value, 26);
        sViewsWithIds.put(R.id.frame_text_toolTips, 27);
        sViewsWithIds.put(R.id.text_clTipsLayer, 28);
        sViewsWithIds.put(R.id.text_clTIpsDetails, 29);
        // Slot 30 is the highest, so the array size passed to mapBindings is 31.
        sViewsWithIds.put(R.id.text_imgTips, 30);
    }
    /**
     * Holds the view from slot 0. The parent has no field for it, so it is kept here, where its
     * tag is cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks root and returns the 31-slot array that the private constructor reads.
     */
    public ActivityEditAreaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order and read slots out of sequence; for example,
     * charBar comes first, from slot 23. Any cast that does not match the view's class makes
     * construction throw ClassCastException.
     */
    private ActivityEditAreaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatSeekBar) bindings[23]
            , (android.support.v7.widget.AppCompatEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.ScrollView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is cast separately because it is not one of the parent's constructor parameters.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared before root is passed to setRootTag and before invalidateAll.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Last step: replaces the all-ones starting flags with 0x1 and asks for a rebind.
        invalidateAll();
    }

    /**
     * Sets the single flag this class uses, then requests a rebind once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the lock so the long value is seen whole by hasPendingBindings and
                // executeBindings().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll.
     */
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
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no observables are registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked step. There are no expressions, so no view is
     * updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
