/*
 * Concrete binding for the toolbar layout. mapBindings fills an 11-slot array from the root using
 * the id-to-slot table, and the private constructor passes those views to LayoutToolbarBinding in
 * its parameter order. The root here is itself the AppBarLayout in slot 0, so it becomes the
 * public appBarLayout field rather than a separate private view. Rebind state is one dirty-flag
 * word under the instance lock: invalidateAll sets it and executeBindings clears it without
 * binding any expressions.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 come from this table and slot 0 is the root, giving the 11 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 1);
        sViewsWithIds.put(R.id.toolBar_main, 2);
        sViewsWithIds.put(R.id.imageView_logo, 3);
        sViewsWithIds.put(R.id.textView_title, 4);
        sViewsWithIds.put(R.id.layoutTabsTemplates, 5);
        sViewsWithIds.put(R.id.tabLayoutTemplates, 6);
        sViewsWithIds.put(R.id.layout_tabs, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.textView_tab_templates, 9);
        sViewsWithIds.put(R.id.textView_tab_saved, 10);
    }
    /**
     * All bits start set, so a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is slot 0, the root, and the rest are reordered to match the
        // superclass parameters. For example, the Toolbar is slot 2 but is passed last.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[0]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.telvivo.grid.xtablayout.XTabLayout) bindings[8]
            , (android.support.design.widget.TabLayout) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // Clears the inflation tag on the root, which here is the appBarLayout field itself.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
        // Returns true for any id and ignores the value, so callers see every variable as accepted
        // even though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local observable fields, no field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step. dirtyFlags is not used afterwards because
        // there are no expressions to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
