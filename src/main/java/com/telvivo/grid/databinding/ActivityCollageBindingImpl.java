/*
 * Connects the collage screen's inflated view tree to the typed view fields declared by
 * ActivityCollageBinding. A static table maps each view id to a slot number. The public
 * constructor has the base class walk the tree and fill an 82-slot array, then the private
 * constructor casts each slot and hands it to the parent constructor. The class declares no
 * variables and no observed fields, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings clears that state without touching any view. The flag word is read
 * and written only under the instance lock.
 */
package com.telvivo.grid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvivo.grid.R;

/**
 * Every cast in the private constructor depends on sViewsWithIds. Changing a slot number here
 * without changing the matching bindings[] index moves a view into the wrong field or throws
 * ClassCastException.
 */
public class ActivityCollageBindingImpl extends ActivityCollageBinding  {

    /**
     * Left null, so mapBindings is given no included-layout entries to bind separately.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to the index of its slot in the bindings array. Indices run from 1
     * to 81 without gaps; slot 0 is not in the table, and the private constructor reads it as a
     * LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigned once in the static block and only read afterwards, so every instance shares the
        // same table.
        sIncludes = null;
        // Lookups are by id, so only each id-to-slot pair matters, not the order of the put calls.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id frame_view lands in bindings[1], which the private constructor
        // casts to FrameLayout.
        sViewsWithIds.put(R.id.frame_view, 1);
        sViewsWithIds.put(R.id.cardView_capture, 2);
        sViewsWithIds.put(R.id.layout_workspace, 3);
        sViewsWithIds.put(R.id.layout_capture, 4);
        sViewsWithIds.put(R.id.containerLayout, 5);
        sViewsWithIds.put(R.id.layout_textArt, 6);
        sViewsWithIds.put(R.id.clipArt_container, 7);
        sViewsWithIds.put(R.id.viewBaseVertical, 8);
        sViewsWithIds.put(R.id.viewBaseHorizontal, 9);
        sViewsWithIds.put(R.id.frame_swap_toolTips, 10);
        sViewsWithIds.put(R.id.swap_clTipsLayer, 11);
        sViewsWithIds.put(R.id.swap_clTIpsDetails, 12);
        sViewsWithIds.put(R.id.swap_imgTips, 13);
        // imageView_preview goes to slot 14, and the constructor reads that slot back as an
        // AppCompatImageView.
        sViewsWithIds.put(R.id.imageView_preview, 14);
        sViewsWithIds.put(R.id.frame_toolTips, 15);
        sViewsWithIds.put(R.id.view_back_toolTip, 16);
        sViewsWithIds.put(R.id.clTipsLayer, 17);
        sViewsWithIds.put(R.id.clTIpsDetails, 18);
        sViewsWithIds.put(R.id.txtHintDes, 19);
        sViewsWithIds.put(R.id.txtOkay, 20);
        sViewsWithIds.put(R.id.imgTips, 21);
        sViewsWithIds.put(R.id.frame_toolTips_1, 22);
        sViewsWithIds.put(R.id.view_back_toolTip_1, 23);
        sViewsWithIds.put(R.id.clTipsLayer_1, 24);
        sViewsWithIds.put(R.id.clTIpsDetails_1, 25);
        sViewsWithIds.put(R.id.txtHintDes_1, 26);
        sViewsWithIds.put(R.id.txtOkay_1, 27);
        sViewsWithIds.put(R.id.imgTips_1, 28);
        sViewsWithIds.put(R.id.frame_text_toolTips, 29);
        sViewsWithIds.put(R.id.text_clTipsLayer, 30);
        sViewsWithIds.put(R.id.text_clTIpsDetails, 31);
        sViewsWithIds.put(R.id.text_imgTips, 32);
        sViewsWithIds.put(R.id.layout_bottom, 33);
        sViewsWithIds.put(R.id.layout_bottom_options, 34);
        sViewsWithIds.put(R.id.layout_image_edit, 35);
        sViewsWithIds.put(R.id.layout_text_edit_1, 36);
        sViewsWithIds.put(R.id.layout_undo, 37);
        sViewsWithIds.put(R.id.imageView_undo_image, 38);
        sViewsWithIds.put(R.id.layout_redo, 39);
        sViewsWithIds.put(R.id.imageView_redo_image, 40);
        sViewsWithIds.put(R.id.layout_save, 41);
        sViewsWithIds.put(R.id.layout_edit_text_area, 42);
        sViewsWithIds.put(R.id.layout_text_font, 43);
        sViewsWithIds.put(R.id.layout_text_color, 44);
        sViewsWithIds.put(R.id.layout_text_line, 45);
        sViewsWithIds.put(R.id.layout_text_align, 46);
        sViewsWithIds.put(R.id.imageView_align, 47);
        sViewsWithIds.put(R.id.layout_text_undo, 48);
        sViewsWithIds.put(R.id.imageView_text_undo, 49);
        sViewsWithIds.put(R.id.layout_text_redo, 50);
        sViewsWithIds.put(R.id.imageView_text_redo, 51);
        sViewsWithIds.put(R.id.layout_text_fonts, 52);
        sViewsWithIds.put(R.id.recyclerView_fonts_list, 53);
        sViewsWithIds.put(R.id.layout_close_font, 54);
        sViewsWithIds.put(R.id.layout_text_colors, 55);
        sViewsWithIds.put(R.id.recyclerView_colors, 56);
        sViewsWithIds.put(R.id.layout_close_color, 57);
        sViewsWithIds.put(R.id.layout_photo_edit, 58);
        sViewsWithIds.put(R.id.layout_change_image, 59);
        sViewsWithIds.put(R.id.layout_delete_image, 60);
        sViewsWithIds.put(R.id.layout_x_image, 61);
        sViewsWithIds.put(R.id.layout_y_image, 62);
        sViewsWithIds.put(R.id.layout_close_photo_edit, 63);
        sViewsWithIds.put(R.id.spaceLayout, 64);
        sViewsWithIds.put(R.id.layout_radius, 65);
        sViewsWithIds.put(R.id.cornerBar, 66);
        sViewsWithIds.put(R.id.textView_raduis_value, 67);
        sViewsWithIds.put(R.id.layout_thickness, 68);
        sViewsWithIds.put(R.id.spaceBar, 69);
        sViewsWithIds.put(R.id.textView_thickness_value, 70);
        sViewsWithIds.put(R.id.layout_text_edit_char_line, 71);
        sViewsWithIds.put(R.id.charBar, 72);
        sViewsWithIds.put(R.id.textView_char_value, 73);
        sViewsWithIds.put(R.id.lineBar, 74);
        sViewsWithIds.put(R.id.textView_line_value, 75);
        sViewsWithIds.put(R.id.view_options_overlay, 76);
        sViewsWithIds.put(R.id.layout_font, 77);
        sViewsWithIds.put(R.id.textView_font, 78);
        sViewsWithIds.put(R.id.recyclerView_fonts, 79);
        // Slot 80 is cast only to View, so no widget-specific type is required of the keyboard
        // view.
        sViewsWithIds.put(R.id.keyboard, 80);
        // Slot 81 is the highest index, which is why the array size passed to mapBindings is 82.
        sViewsWithIds.put(R.id.imageView_preview_thumb, 81);
    }

    /**
     * Builds the binding for an already inflated root. mapBindings walks the tree under root and
     * returns an Object[] in which each view named in sViewsWithIds sits at its mapped index.
     */
    public ActivityCollageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 82 must be at least one more than the highest slot in sViewsWithIds, or the
        // largest indices fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and assigns it into the parent's final fields through the super
     * call, then tags the root and marks everything dirty. Being private, it only ever receives an
     * array built by mapBindings from this class's table.
     */
    private ActivityCollageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the ActivityCollageBinding constructor, not slot
        // order. Each cast must match the view class in the layout, or construction throws
        // ClassCastException. The leading 0 is the local field count, which matches onFieldChange() always
        // returning false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[72]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[66]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[47]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.support.v7.widget.AppCompatImageView) bindings[81]
            , (android.support.v7.widget.AppCompatImageView) bindings[40]
            , (android.support.v7.widget.AppCompatImageView) bindings[51]
            , (android.support.v7.widget.AppCompatImageView) bindings[49]
            , (android.support.v7.widget.AppCompatImageView) bindings[38]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[80]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[42]
            , (android.support.v7.widget.CardView) bindings[77]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[62]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[74]
            , (android.support.v7.widget.RecyclerView) bindings[56]
            , (android.support.v7.widget.RecyclerView) bindings[79]
            , (android.support.v7.widget.RecyclerView) bindings[53]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[69]
            , (android.widget.LinearLayout) bindings[64]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[31]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[73]
            , (android.support.v7.widget.AppCompatTextView) bindings[78]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[76]
            );
        // The tag on layoutCollage is cleared before root is passed to setRootTag and before the first
        // invalidateAll.
        this.layoutCollage.setTag(null);
        // Stores this binding on root so the binding can be found again from the view.
        setRootTag(root);
        // Runs after every field is assigned. It replaces the all-ones initial flags with 0x1 and
        // asks the base class for a rebind.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and schedules a rebind. With no variables, the single bit 0x1
     * stands for everything.
     */
    @Override
    public void invalidateAll() {
        // A long write is not guaranteed atomic without the lock. Sharing the instance lock with
        // hasPendingBindings and executeBindings() keeps reads whole and visible across threads.
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the base class decides when executeBindings actually
        // runs.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing: variableSet starts true and is returned unchanged, whatever variableId is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed to the parent is 0, so no observables are registered and this
     * never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the pending flags and clears them under the lock. There are no expressions to
     * evaluate, so afterwards hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock. A concurrent invalidateAll is therefore
        // either consumed here or left set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; invalidateAll in the constructor then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
