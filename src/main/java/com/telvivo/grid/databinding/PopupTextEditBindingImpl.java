/*
 * Concrete binding for the text-edit popup. mapBindings fills a 5-slot array using the id-to-slot
 * table, and the constructor passes slots 1 to 4 to PopupTextEditBinding while keeping slot 0, the
 * CardView root, as a private field. A dirty-flag word under the instance lock tracks pending
 * rebinds: invalidateAll sets it and executeBindings clears it without binding any expressions.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class PopupTextEditBindingImpl extends PopupTextEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order follows the layout, not the superclass. Font is slot 1 but is passed third,
        // and align is slot 4 but is passed first.
        sViewsWithIds.put(R.id.imageView_text_font, 1);
        sViewsWithIds.put(R.id.imageView_text_color, 2);
        sViewsWithIds.put(R.id.imageView_text_line, 3);
        sViewsWithIds.put(R.id.imageView_text_align, 4);
    }
    /**
     * Starts with every bit set so a rebind is reported as pending from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;

    public PopupTextEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4. The count must exceed the highest slot number in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupTextEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            );
        // The root has no entry in sViewsWithIds, so it is reached only through slot 0.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the inflation tag on the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so an invalidateAll after this point
            // stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
