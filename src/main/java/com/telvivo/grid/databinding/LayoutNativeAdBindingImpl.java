/*
 * Binds the native-ad layout's views to typed fields. The public constructor runs
 * ViewDataBinding.mapBindings over the root into a 14-slot array. The private constructor casts
 * the slots into the superclass fields and keeps slot 0, the root FrameLayout, for itself. A
 * single dirty-flag word under the instance lock records whether a rebind is pending:
 * invalidateAll sets it and requestRebind schedules executeBindings, which clears it. setVariable
 * accepts any id and onFieldChange never reports a change, so nothing here is bound to data.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.telvivo.grid.R;

public class LayoutNativeAdBindingImpl extends LayoutNativeAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 13 come from this table
        // and slot 0 is the root, which together give the 14 passed to mapBindings.
        sViewsWithIds.put(R.id.txtAdvertiseLibrary, 1);
        sViewsWithIds.put(R.id.cardView_native, 2);
        sViewsWithIds.put(R.id.layout_ad_native, 3);
        sViewsWithIds.put(R.id.layoutFbNativeContainer, 4);
        sViewsWithIds.put(R.id.native_ad_media, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.native_ad_icon, 7);
        sViewsWithIds.put(R.id.native_ad_title, 8);
        sViewsWithIds.put(R.id.sponsored_label, 9);
        sViewsWithIds.put(R.id.native_ad_social_context, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 12);
        sViewsWithIds.put(R.id.ad_choices_container, 13);
    }
    /**
     * -1L sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be larger than the highest slot in sViewsWithIds (13), or that view
        // would have no place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields. The views follow the superclass parameter
        // order, not slot order: for example, the first view is slot 13 (ad_choices_container) and
        // the last is slot 1 (txtAdvertiseLibrary).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.support.v7.widget.CardView) bindings[2]
            , (com.facebook.ads.NativeAdLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[12]
            , (com.facebook.ads.AdIconView) bindings[7]
            , (com.facebook.ads.MediaView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried from inflation now that mapBindings has used it to
        // locate views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags, so a flag set here cannot be
        // lost to a clear in executeBindings.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so an invalidateAll arriving after this
        // point stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
