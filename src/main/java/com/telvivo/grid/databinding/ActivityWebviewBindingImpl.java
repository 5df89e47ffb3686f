package com.telvivo.grid.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

/**
 * Concrete binding for activity_webview: it maps the layout into a 7-slot array, hands the typed
 * views to its parent, and keeps the included toolbar's binding in step with its own. It keeps a
 * dirty-flag word guarded by its own lock, which invalidateAll, the toolbar change hook and
 * executeBindings set and clear. The layout has no expressions of its own, so executing bindings
 * only clears the flags and runs the toolbar's pending bindings.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: the root at 0, the included toolbar at 1, and the five id'd views at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include under the root view (index 0) is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView_privacy, 2);
        sViewsWithIds.put(R.id.progressBar_privacy, 3);
        sViewsWithIds.put(R.id.layout_empty, 4);
        sViewsWithIds.put(R.id.textView_content, 5);
        sViewsWithIds.put(R.id.button_retry, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityWebviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the slots from sIncludes and sViewsWithIds,
        // and the casts in the next constructor depend on those slot numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included toolbar, handled as localFieldId 0 in onFieldChange().
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (com.telvivo.grid.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.webkit.WebView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout; its mapping tag is cleared so that setRootTag can
        // then tag the root with this binding.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which the mapping below ties to no field, replacing the
                // all-ones start value; the toolbar is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar counts as pending here, because the toolbar's bindings run
        // from this binding's executeBindings.
        if (includeToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so every id is reported as set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the toolbar observes the same lifecycle.
        includeToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar, the only field counted in the constructor.
            case 0 :
                return onChangeIncludeToolBar((com.telvivo.grid.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBar(com.telvivo.grid.databinding.LayoutToolbarBinding IncludeToolBar, int fieldId) {
        // Only field id 0 of the toolbar sets flag 0; any other id leaves the flags unchanged and
        // returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change that arrives during
            // execution sets them again for the next pass.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run from here rather than on their own.
        executeBindingsOn(this.includeToolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
