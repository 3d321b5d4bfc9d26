/*
 * Subclasses OrderTabItemBinding and wires it to a LinearLayout root holding two id-mapped views.
 * The constructor maps views by id, hands them to the parent, tags the root and schedules a
 * rebind. executeBindings then only clears the dirty flags, since no variable or observable field
 * is handled.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.draletia.vvic.R;

public class OrderNameDividerBinding extends OrderTabItemBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers in the bindings array: tv_order_name goes to 1 and view_divider to 2, while
    // slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_order_name, 1);
    sViewsWithIds.put(R.id.view_divider, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public OrderNameDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings runs inside the this call so the views exist before super; 3 is the array size,
    // the root plus two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OrderNameDividerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes the TextView and slot 2 the plain View; 0 is the local field count, since
    // nothing is observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the 1 set by invalidateAll, counts as pending until
      // executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Stores nothing for any id and always returns true.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; no view is updated from data here.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so every id falls to the default and returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
