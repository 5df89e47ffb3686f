/*
 * Connects the main screen layout to its views. The static tables tell ViewDataBinding.mapBindings
 * which of the 15 slots each view with an id goes into, and where the included toolbar layout's
 * binding goes. The constructor then hands those slots to the superclass. A 64-bit dirty mask,
 * guarded by synchronizing on this binding, records pending work: invalidateAll() and a change
 * reported by the toolbar set bits, and executeBindings() clears them and then runs the toolbar's
 * own bindings. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * toolbar, so both bindings stay in step.
 */
package com.telvivo.grid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 15 must equal the count passed to mapBindings() in the constructor and cover
        // every index used, 0 through 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar layout is included inside the view at slot 1, the CoordinatorLayout kept in
        // mboundView1, and its binding object is placed at slot 2, which the constructor casts to
        // LayoutToolbarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] { R.layout.layout_toolbar});
        // Maps view resource ids to slots 3 to 14. Slots 0 to 2 are not listed here, because they
        // hold the two layouts kept in this class and the included toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabLayout_bottom, 4);
        sViewsWithIds.put(R.id.ad_layout, 5);
        sViewsWithIds.put(R.id.frameContainerMain, 6);
        sViewsWithIds.put(R.id.frame_follow_toolTips, 7);
        sViewsWithIds.put(R.id.text_clTipsLayer, 8);
        sViewsWithIds.put(R.id.text_imgTips, 9);
        sViewsWithIds.put(R.id.text_clTIpsDetails, 10);
        sViewsWithIds.put(R.id.frame_rate_toolTips, 11);
        sViewsWithIds.put(R.id.text_clTipsLayerRate, 12);
        sViewsWithIds.put(R.id.text_imgTipsRate, 13);
        sViewsWithIds.put(R.id.text_clTIpsDetailsRate, 14);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 and 1 stay in this class and the rest are cast to the superclass types. If a layout
     * change moves a view to another slot, the static tables and these casts must all be updated
     * together.
     */
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: local field 0 is the toolbar, matching case 0 in onFieldChange(int,
        // Object, int). Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (com.telvivo.grid.databinding.LayoutToolbarBinding) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (com.telvivo.grid.views.CustomViewPager) bindings[3]
            );
        // Slots 0 and 1 are not passed to the superclass constructor, so this class keeps them,
        // and each tag is cleared once the view is stored.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the views are bound even
        // if nothing else ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by flag 1; for
                // example, a pending 0x1 from the toolbar becomes 0x2. Either value is nonzero,
                // which is all hasPendingBindings() tests.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so a full refresh reaches its views too.
        includeToolBar.invalidateAll();
        // Schedules executeBindings() rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's mask under the lock first; the toolbar is asked only when the mask
        // is 0, and that check runs outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the toolbar as well, so both bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, which is the toolbar counted by the constructor's local
        // field count of 1. Any other id returns false and leaves the mask alone.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBar((com.telvivo.grid.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBar(com.telvivo.grid.databinding.LayoutToolbarBinding IncludeToolBar, int fieldId) {
        // Field id 0 sets flag 0x1 and returns true, which asks for a rebind; for example, if
        // invalidateAll() left 0x2, the mask becomes 0x3. Other field ids return false.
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
        // The mask is read and cleared together under the lock, so a change that arrives during
        // this pass sets bits again and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // run the pending bindings of the included toolbar
        executeBindingsOn(this.includeToolBar);
    }
    /* flag mapping
        flag 0 (0x1L): includeToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
