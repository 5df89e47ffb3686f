/*
 * Concrete binding for adapter_item_promo_banner. The root is a CardView held in its own field,
 * and six inner views are found by id and passed to the parent class. A dirty flag is tracked
 * behind the binding's own lock. Construction clears the root's tag, records the binding on the
 * root and schedules a rebind. That rebind only resets the flag, because no variable feeds any
 * view.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class AdapterItemPromoBannerBindingImpl extends AdapterItemPromoBannerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner ConstraintLayout takes slot 1, and the other five views follow in slots 2 to
        // 6. Index 0 is kept for the root.
        sViewsWithIds.put(R.id.layout_promo_banner, 1);
        sViewsWithIds.put(R.id.imageView_app_icon, 2);
        sViewsWithIds.put(R.id.textView_promo_title, 3);
        sViewsWithIds.put(R.id.textView_promo_desc, 4);
        sViewsWithIds.put(R.id.button_promo_action, 5);
        sViewsWithIds.put(R.id.textViewAdLabel, 6);
    }
    /**
     * Every bit is set at first, so a pending rebind is reported right from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;

    public AdapterItemPromoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: one root plus six id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterItemPromoBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slots go 5, 2, 1, 6, 4, 3. For
        // example, slot 6 (textViewAdLabel) comes fourth. Reordering them would put views into the
        // wrong fields.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // The root is a CardView, unlike the ConstraintLayout in slot 1, so it is kept here and
        // not in a parent field.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the binding's lock, which hasPendingBindings and executeBindings also
                // take.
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
        // Keeps nothing and reports true for every variable id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, and no view is touched afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
