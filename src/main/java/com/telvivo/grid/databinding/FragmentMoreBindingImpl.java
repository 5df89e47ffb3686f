/*
 * Concrete binding for fragment_more. mapBindings collects the root ConstraintLayout, the tab
 * container, the XTabLayout and the ViewPager, and the private constructor casts them into the
 * parent's fields. No variables or observable fields exist. So invalidateAll, requestRebind and
 * executeBindings only set and clear mDirtyFlags and never touch the tabs or the pager.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvivo.grid.R;
import com.telvivo.grid.xtablayout.XTabLayout;

public class FragmentMoreBindingImpl extends FragmentMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the array mapBindings returns; index 0 is kept for the root,
        // so layout_tabs is 1, tabLayout 2 and viewPager_more 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tabs, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager_more, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus three named views; adding an id to sViewsWithIds means
        // raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow sViewsWithIds: bindings[2] is the XTabLayout because tabLayout was put at 2,
     * and a mismatch would throw ClassCastException.
     */
    private FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (XTabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules the first rebind.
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
            // Any non-zero flag means a rebind is due; invalidateAll sets 1, and executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
