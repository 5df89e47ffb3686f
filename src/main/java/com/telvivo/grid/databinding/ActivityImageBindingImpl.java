/*
 * Concrete binding for the image layout. It maps seven views plus the included toolbar and keeps
 * two dirty flags: flag 0 records a change reported by the toolbar binding, and flag 1 marks a
 * full invalidation. Invalidation, pending checks and the lifecycle owner are each forwarded to
 * includeToolBar as well. onFieldChange() routes local field 0 to onChangeIncludeToolBar(), which
 * sets flag 0. executeBindings() clears both flags and then runs the toolbar's pending bindings.
 */
package com.telvivo.grid.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class ActivityImageBindingImpl extends ActivityImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument 9 matches the binding array size. setIncludes(0, ...) says that the root
        // view, slot 0, contains layout_toolbar, whose binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Slots 2 to 8 hold the plain views, after the root at slot 0 and the included toolbar at
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.layout_option, 3);
        sViewsWithIds.put(R.id.imageView_insta, 4);
        sViewsWithIds.put(R.id.imageView_fb, 5);
        sViewsWithIds.put(R.id.imageView_wp, 6);
        sViewsWithIds.put(R.id.imageView_message, 7);
        sViewsWithIds.put(R.id.guideLine, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 9 slots, putting the toolbar's binding object in slot 1 rather than its view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] is cast to LayoutToolbarBinding, which matches the include declared in
     * sIncludes.
     */
    private ActivityImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included toolbar is the one observed field, handled as
        // localFieldId 0 in onFieldChange().
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (com.telvivo.grid.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 0x2L and also invalidates the toolbar
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-invalidation flag. Flag 0 stays clear until the toolbar
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its own flags are marked along with these.
        includeToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (includeToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same owner, so both follow one lifecycle.
        includeToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included toolbar, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBar((com.telvivo.grid.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBar(com.telvivo.grid.databinding.LayoutToolbarBinding IncludeToolBar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, starting from 0 the flags become 0x1L; if invalidateAll() had
                    // already left 0x2L, they become 0x3L.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Both flags are read and reset together, so a single pass covers toolbar changes and
            // full invalidations alike.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared before executeBindingsOn() runs, so a toolbar change reported after
        // the clear keeps its bit for the next pass.
        executeBindingsOn(this.includeToolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
