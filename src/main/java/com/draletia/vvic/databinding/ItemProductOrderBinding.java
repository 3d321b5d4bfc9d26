/*
 * Binds a product-order item layout whose six child views are found by id under a root
 * ConstraintLayout. It has no variables or expressions, so executeBindings only resets the dirty
 * flags. The public constructor asks mapBindings for seven slots. The private one casts each slot
 * to its view type, passes them to the superclass in that class's parameter order, keeps the root,
 * tags it and triggers the first bind.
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

public class ItemProductOrderBinding extends ItemShopCartOrderMinimumGoodsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    // Slots 1 to 6 follow the order of these puts; slot 0 is reserved for the root.
    viewIdToIndex.put(R.id.iv_item_img, 1);
    viewIdToIndex.put(R.id.tv_item_name, 2);
    viewIdToIndex.put(R.id.tv_shop_name, 3);
    viewIdToIndex.put(R.id.tv_art_no, 4);
    viewIdToIndex.put(R.id.tv_order_minimum, 5);
    viewIdToIndex.put(R.id.rv_color_size, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, so a pending bind is reported until executeBindings runs.
   */
  private long dirtyFlags = -1L;

  public ItemProductOrderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus the six ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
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
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the local field count is 0), so this never requests a rebind.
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
    // No variables exist; any id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }
  private ItemProductOrderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the superclass parameters, not the slots: slot 1 image, slot 6
    // MeasureRecyclerView, then the text views in slots 4, 2, 5 and 3.
    super(bindingComponent, root, 0
      , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[1]
      , (com.lorlavik.lib.ui.widget.MeasureRecyclerView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag that mapBindings used to locate the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags and schedules the first bind after every field is assigned.
    invalidateAll();
  }

}
