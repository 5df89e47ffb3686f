package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

/**
 * Concrete binding for fragment_template, with no variables or expressions. Its only state is the
 * dirty flag word.
 */
public class FragmentTemplateBindingImpl extends FragmentTemplateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Starting at -1 makes hasPendingBindings() true from construction. invalidateAll() sets it to
     * 0x1, and only executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        // Slot numbers used by the constructor's casts. Slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.viewPager_frame, 1);
        sViewsWithIds.put(R.id.viewPager_list, 2);
        sViewsWithIds.put(R.id.recyclerView_frame, 3);
    }

    public FragmentTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 is the root slot plus three views with ids at slots 1 to 3. Adding a view means adding
        // a slot here and raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 agrees with onFieldChange() always returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ViewPager) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after every field, including rootView, has been assigned.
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
            // Read under the same lock that invalidateAll() and executeBindings() use to write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout. Any id is accepted and the value is dropped.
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
