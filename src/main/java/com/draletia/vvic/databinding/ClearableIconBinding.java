/*
 * Binds a layout that has a root ConstraintLayout and two image views found by id. It declares no
 * variables or expressions, so a bind pass only clears the dirty state. The public constructor has
 * mapBindings collect the three views into an array. The private constructor passes the two image
 * views to the superclass, keeps the root, tags the root with this binding and requests the first
 * bind.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ClearableIconBinding extends ItemStallEnterVoucherBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Each number is the view's slot in the array that mapBindings returns; slot 0 is the root, so
    // the ids start at slot 1.
    viewIdToIndex.put(R.id.iv_icon, 1);
    viewIdToIndex.put(R.id.iv_clear, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit is set at the start, so hasPendingBindings reports true until the first
   * executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  public ClearableIconBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the slot count: the root plus the two ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks the binding as pending, and requestRebind schedules
        // executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed to the superclass is 0), so
    // no change from a field triggers a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here; the call stores nothing and returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }
  private ClearableIconBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives slot 2 (the iv_clear view) before slot 1 (the iv_icon view).
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after the views are assigned, so the first bind pass sees a fully built object.
    invalidateAll();
  }

}
