/*
 * Builds the binding for the unlock-font dialog: it locates six views by id plus the root, gives
 * the six to its superclass, and runs a binding cycle that has nothing to bind. invalidateAll
 * marks the single dirty flag and asks for a rebind; executeBindings resets it; hasPendingBindings
 * is true whenever it is nonzero. Reads and writes of the flag are synchronized on this binding.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvivo.grid.R;

public class DialogUnlockFontBindingImpl extends DialogUnlockFontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the casts below; bindings[3] is the title and
        // bindings[4] the content text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_1, 1);
        sViewsWithIds.put(R.id.guideLine_2, 2);
        sViewsWithIds.put(R.id.textView_title, 3);
        sViewsWithIds.put(R.id.textView_content, 4);
        sViewsWithIds.put(R.id.button_cancel, 5);
        sViewsWithIds.put(R.id.button_discard, 6);
    }
    /**
     * Initialised to -1 so no window exists in which the binding looks fully bound before
     * construction ends.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView0;

    public DialogUnlockFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 7 entries: the root in slot 0 and the six mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUnlockFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root before setRootTag tags the root with this
        // binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value would do; 1 is enough because there is only one thing to bind.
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
            // Declares no variables, so nothing is stored and every id gets true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
            // Resetting to 0 ends the pending state; no views change.
            synchronized(this) {
                this.mDirtyFlags = 0;
            }
    }
}
