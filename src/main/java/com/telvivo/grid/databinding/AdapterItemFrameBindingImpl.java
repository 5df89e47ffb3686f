/*
 * Concrete binding for adapter_item_frame. It maps the root and seven views with ids into slots
 * and passes them to the parent class in that class's parameter order. It tracks a dirty flag
 * behind the binding's own lock. After construction one rebind is scheduled, and it only clears
 * the flag.
 */
package com.telvivo.grid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.telvivo.grid.R;

public class AdapterItemFrameBindingImpl extends AdapterItemFrameBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 7 in the order listed here, and index 0 is kept for the root, so
    // mapBindings needs an array of 8.
    sViewsWithIds.put(R.id.imageView_frame, 1);
    sViewsWithIds.put(R.id.guideLine, 2);
    sViewsWithIds.put(R.id.guideLine1, 3);
    sViewsWithIds.put(R.id.guideLine2, 4);
    // imageView_download_1 takes slot 5 and imageView_download takes slot 6, which is the opposite
    // of their field order in the parent class.
    sViewsWithIds.put(R.id.imageView_download_1, 5);
    sViewsWithIds.put(R.id.imageView_download, 6);
    sViewsWithIds.put(R.id.imageView_init, 7);
  }

  /**
   * Set to all bits at first, so the binding counts as pending before its first rebind.
   */
  private long mDirtyFlags = -1L;

  public AdapterItemFrameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AdapterItemFrameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root at slot 0 becomes itemLayout. Slot 6 is passed as imageViewDownload and slot 5 as
    // imageViewDownload1, so swapping these arguments would swap the two fields.
    super(bindingComponent, root, 0
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[7]
        , (ConstraintLayout) bindings[0]
    );
    // The root is reached through itemLayout because this class keeps no separate root field. Its
    // mapping tag is cleared here.
    this.itemLayout.setTag(null);
    setRootTag(root);
    // Called last, after the parent fields are set, so the scheduled rebind works on a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The same lock guards every read and write of the flag, so hasPendingBindings never sees a
      // half-done update.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for any id and value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset in one locked step, and no view is updated from the copy.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
