/*
 * Binds adapter_item_download_font, whose root the code casts to CardView, to the abstract
 * binding's three view fields. The constructor maps the layout into a slot array, passes the views
 * to the superclass and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share only mDirtyFlags, guarded by the instance lock. With no variables, a
 * rebind just clears that flag.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.lid.lib.LabelTextView;
import com.telvivo.grid.R;

public class AdapterItemDownloadFontBindingImpl extends AdapterItemDownloadFontBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take the following slots in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_font, 1);
        sViewsWithIds.put(R.id.imageView_download, 2);
        sViewsWithIds.put(R.id.textView_locked, 3);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows this to 0x1, the one flag
     * a layout without variables needs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;

    public AdapterItemDownloadFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 4 is the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterItemDownloadFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in field-name order, so the slots go in as 2, 1, 3:
        // imageView_download, textView_font, textView_locked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LabelTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Once the root is mapped, its layout tag is cleared, and setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is already set when the rebind is requested, so hasPendingBindings reports true
        // until it runs.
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
        // The layout declares no variables, so every id is ignored but reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so no change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, hasPendingBindings reports
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
