/*
 * Concrete binding for an icon-and-name row: it maps the root LinearLayout, an ImageView and a
 * TextView into a three-slot array and passes them to the base class. It declares no variables and
 * observes no fields, so its binding passes only set and clear a dirty flag; the constructor's
 * invalidateAll schedules the first one.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ItemIconNameBinding extends SsCategoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so a pass appears pending until the constructor's invalidateAll
   * sets it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // Slot 0 is the root, so the two ids take slots 1 and 2 and the array has 3 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }

  public ItemIconNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Nothing is written to any view, so a pass only clears the flag that hasPendingBindings reads.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  private ItemIconNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
    // Clears the marker tag on the inherited layoutContainer view, then stores this binding on the
    // root with setRootTag before the first pass is queued.
    this.layoutContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
