/*
 * Binds the editing screen layout to an object that holds direct references to its views, with no
 * variables or expressions to evaluate. The public constructor walks the inflated view tree once
 * through ViewDataBinding.mapBindings, which fills an array whose slot numbers come from the
 * static id table. The private constructor then casts those slots into the typed fields of the
 * parent class. A single dirty flag, guarded by the object's monitor, is shared by invalidateAll,
 * executeBindings and hasPendingBindings: invalidateAll sets it and asks for a rebind, and
 * executeBindings only clears it.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class EdditingViewBindingImpl extends EdditingViewBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here and handles only the ids in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id of the layout to its slot in the bindings array; slot 0 is kept for the
     * root view, so the ids run from slot 1 to slot 86.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the indexes the private constructor reads. For example,
        // bframeImgview goes to slot 9, and bindings[9] is the first view passed to the parent
        // constructor, cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_space, 1);
        sViewsWithIds.put(R.id.cardView_capture, 2);
        sViewsWithIds.put(R.id.layout_workspace, 3);
        sViewsWithIds.put(R.id.layout_capture, 4);
        sViewsWithIds.put(R.id.mainbackgroundlayout, 5);
        sViewsWithIds.put(R.id.main_images_layout, 6);
        sViewsWithIds.put(R.id.imageViewFrameBGMain, 7);
        sViewsWithIds.put(R.id.imageViewFrameTileMain, 8);
        sViewsWithIds.put(R.id.bframeImgview, 9);
        sViewsWithIds.put(R.id.pipbackground, 10);
        sViewsWithIds.put(R.id.bgImageview, 11);
        sViewsWithIds.put(R.id.bgLayout, 12);
        sViewsWithIds.put(R.id.blurlayout, 13);
        sViewsWithIds.put(R.id.emptylayout, 14);
        sViewsWithIds.put(R.id.mainimageview, 15);
        sViewsWithIds.put(R.id.frame_view, 16);
        sViewsWithIds.put(R.id.object_view, 17);
        sViewsWithIds.put(R.id.stickerLayout, 18);
        sViewsWithIds.put(R.id.viewBaseVertical, 19);
        sViewsWithIds.put(R.id.viewBaseHorizontal, 20);
        sViewsWithIds.put(R.id.text_view, 21);
        sViewsWithIds.put(R.id.selectedborder, 22);
        sViewsWithIds.put(R.id.red_border, 23);
        sViewsWithIds.put(R.id.layout_textArt, 24);
        sViewsWithIds.put(R.id.clipArt_container, 25);
        sViewsWithIds.put(R.id.frame_swap_toolTips, 26);
        sViewsWithIds.put(R.id.swap_clTipsLayer, 27);
        sViewsWithIds.put(R.id.swap_clTIpsDetails, 28);
        sViewsWithIds.put(R.id.swap_imgTips, 29);
        sViewsWithIds.put(R.id.frame_toolTips, 30);
        sViewsWithIds.put(R.id.view_back_toolTip, 31);
        sViewsWithIds.put(R.id.clTipsLayer, 32);
        sViewsWithIds.put(R.id.clTIpsDetails, 33);
        sViewsWithIds.put(R.id.txtHintDes, 34);
        sViewsWithIds.put(R.id.txtOkay, 35);
        sViewsWithIds.put(R.id.imgTips, 36);
        sViewsWithIds.put(R.id.frame_toolTips_1, 37);
        sViewsWithIds.put(R.id.view_back_toolTip_1, 38);
        sViewsWithIds.put(R.id.clTipsLayer_1, 39);
        sViewsWithIds.put(R.id.clTIpsDetails_1, 40);
        sViewsWithIds.put(R.id.txtHintDes_1, 41);
        sViewsWithIds.put(R.id.txtOkay_1, 42);
        sViewsWithIds.put(R.id.imgTips_1, 43);
        sViewsWithIds.put(R.id.frame_text_toolTips, 44);
        sViewsWithIds.put(R.id.text_clTipsLayer, 45);
        sViewsWithIds.put(R.id.text_clTIpsDetails, 46);
        sViewsWithIds.put(R.id.text_imgTips, 47);
        sViewsWithIds.put(R.id.layout_bottom, 48);
        sViewsWithIds.put(R.id.layout_bottom_options, 49);
        sViewsWithIds.put(R.id.layout_image_edit, 50);
        sViewsWithIds.put(R.id.layout_text_edit_1, 51);
        sViewsWithIds.put(R.id.layout_preview, 52);
        sViewsWithIds.put(R.id.layout_undo, 53);
        sViewsWithIds.put(R.id.imageView_undo_image, 54);
        sViewsWithIds.put(R.id.layout_redo, 55);
        sViewsWithIds.put(R.id.imageView_redo_image, 56);
        sViewsWithIds.put(R.id.layout_save, 57);
        sViewsWithIds.put(R.id.layout_edit_text_area, 58);
        sViewsWithIds.put(R.id.layout_text_font, 59);
        sViewsWithIds.put(R.id.layout_text_color, 60);
        sViewsWithIds.put(R.id.layout_text_line, 61);
        sViewsWithIds.put(R.id.layout_text_align, 62);
        sViewsWithIds.put(R.id.imageView_align, 63);
        sViewsWithIds.put(R.id.layout_text_undo, 64);
        sViewsWithIds.put(R.id.imageView_text_undo, 65);
        sViewsWithIds.put(R.id.layout_text_redo, 66);
        sViewsWithIds.put(R.id.imageView_text_redo, 67);
        sViewsWithIds.put(R.id.layout_close_editArea, 68);
        sViewsWithIds.put(R.id.layout_text_fonts, 69);
        sViewsWithIds.put(R.id.recyclerView_fonts_list, 70);
        sViewsWithIds.put(R.id.layout_close_font, 71);
        sViewsWithIds.put(R.id.layout_text_colors, 72);
        sViewsWithIds.put(R.id.recyclerView_colors, 73);
        sViewsWithIds.put(R.id.layout_close_color, 74);
        sViewsWithIds.put(R.id.layout_photo_edit, 75);
        sViewsWithIds.put(R.id.layout_change_image, 76);
        sViewsWithIds.put(R.id.layout_delete_image, 77);
        sViewsWithIds.put(R.id.layout_x_image, 78);
        sViewsWithIds.put(R.id.layout_y_image, 79);
        sViewsWithIds.put(R.id.layout_close_photo_edit, 80);
        sViewsWithIds.put(R.id.layout_text_edit_char_line, 81);
        sViewsWithIds.put(R.id.charBar, 82);
        sViewsWithIds.put(R.id.textView_char_value, 83);
        sViewsWithIds.put(R.id.lineBar, 84);
        sViewsWithIds.put(R.id.textView_line_value, 85);
        sViewsWithIds.put(R.id.view_options_overlay, 86);
    }

    /**
     * -1L has every bit set, so the binding counts as pending from construction on; invalidateAll
     * narrows it to 1 and the first bind pass clears it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The array size of 87 covers slot 0 plus the 86 numbered ids; a listed id that mapBindings
     * does not find in the tree leaves its slot null.
     */
    public EdditingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot to the parent in that constructor's parameter order, not in slot order, with
     * a local field count of 0 because nothing is observed. A slot holding a view of a class other
     * than its cast throws ClassCastException here.
     */
    private EdditingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[82]
            , (android.support.constraint.ConstraintLayout) bindings[33]
            , (android.support.constraint.ConstraintLayout) bindings[40]
            , (android.support.constraint.ConstraintLayout) bindings[32]
            , (android.support.constraint.ConstraintLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.support.v7.widget.AppCompatImageView) bindings[63]
            , (com.telvivo.grid.editview.BGImageView) bindings[7]
            , (com.telvivo.grid.editview.TileImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[56]
            , (android.support.v7.widget.AppCompatImageView) bindings[67]
            , (android.support.v7.widget.AppCompatImageView) bindings[65]
            , (android.support.v7.widget.AppCompatImageView) bindings[54]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.FrameLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[79]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[84]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.telvivo.grid.editview.ScaleImageView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[73]
            , (android.support.v7.widget.RecyclerView) bindings[70]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.telvivo.grid.stickerview.StickerLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.support.constraint.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[46]
            , (android.support.constraint.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[38]
            , (com.telvivo.grid.views.HorizontalDashView) bindings[20]
            , (com.telvivo.grid.views.VerticalDashView) bindings[19]
            , (android.view.View) bindings[86]
            );
        // Slot 0 is the root ConstraintLayout, which has no field in the parent and is kept only
        // in this class.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find the
        // existing binding.
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind pass, even though that pass has nothing
        // to apply.
        invalidateAll();
    }

    /**
     * With no variables or expressions, a bind pass only clears the dirty flag, and
     * hasPendingBindings then reports false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        // The monitor keeps this write from interleaving with the write in invalidateAll or the
        // read in hasPendingBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the same lock as the writers and returns true for any nonzero value,
     * including the starting -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is set before requestRebind, so hasPendingBindings is true from this call until the
     * scheduled pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, because the local field count is 0, so every call
     * returns false and no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables; the value is ignored and true is returned for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
        }

}
