/*
 * Binds a layout whose root is itself a ProductBaseView and holds nothing else to bind. It has no
 * variables or expressions, so executeBindings only clears the dirty flags. The private
 * constructor passes the root to the superclass as its single view, then tags the root and
 * requests the first bind.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductBaseViewBinding extends ItemSrAdProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null, because no view is looked up by id; the only slot is the root.
   */
  @Nullable
  private static final SparseIntArray viewIdToIndex = null;

  private long dirtyFlags = -1L;

  public ProductBaseViewBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdToIndex));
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
    boolean variableSet = true;
      // No variables exist; any id returns true and nothing is stored.
      return variableSet;
  }
  private ProductBaseViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root, cast to ProductBaseView and passed as the superclass's only view.
    super(bindingComponent, root, 0
      , (com.draletia.vvic.ui.view.ProductBaseView) bindings[0]
      );
    // Clears the view's lookup tag before setRootTag stores this binding on the root.
    this.productView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
