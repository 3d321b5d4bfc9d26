/*
 * Binds a FrameLayout root that wraps the include_spilt_order_product layout and forwards one
 * OrderSkuEntity into that included binding. setOrderSku, also reached through setVariable, stores
 * the entity, sets dirty bit 0x2 and requests a rebind; invalidateAll sets 0x4 and invalidates the
 * include as well. executeBindings takes and clears the flags under the lock and passes the entity
 * to the include's setSku when 0x2 or 0x4 is set. It then always runs the include's pending
 * bindings. Pending state, invalidation and the lifecycle owner all extend to the included
 * binding.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSkuEntity;

public class OrderSkuBinding extends ShopExpressProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout frameLayout;

  // 0x1: included product layout changed, 0x2: order sku changed, 0x4: full invalidation
  private long mDirtyFlags = -1L;

  static {
    // Layout index 0, the FrameLayout, holds one include whose binding goes into slot 1, which is
    // why mapBindings is asked for 2 slots.
    sIncludes.setIncludes(0, new String[] {"include_spilt_order_product"}, new int[] {1}, new int[] {R.layout.include_spilt_order_product});
    sViewsWithIds = null;
  }

  public OrderSkuBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OrderSkuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves id 0 for the included binding, and onFieldChange routes
    // that id to onIncludeChanged.
    super(bindingComponent, root, 1
        , (com.draletia.vvic.databinding.IncludeSplitOrderProductBinding) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    // Makes this binding the parent of the include, so the include's rebinds are scheduled through
    // this one.
    setContainedBinding(this.productLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts, even when this binding's own flags are 0.
    if (productLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so a full rebind here also refreshes every included view.
    productLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeChanged((IncludeSplitOrderProductBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeChanged(IncludeSplitOrderProductBinding Include, int fieldId) {
    switch (fieldId) {
      // Field id 0 from the include sets 0x1, which executeBindings does not test, so only the
      // include's own bindings run again.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderSkuEntity orderSku = this.orderSku;
    // 0x6 covers an entity change (0x2) and full invalidation (0x4). For example, flags 0x1 give
    // 0x1 & 0x6 = 0 and setSku is skipped, while 0x4 after invalidateAll gives 0x4 and the entity
    // is pushed again.
    if ((dirtyFlags & 0x6L) != 0) {
      this.productLayout.setSku(orderSku);
    }
    ViewDataBinding.executeBindingsOn(this.productLayout);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 17 is the same property id that setOrderSku notifies; any other id returns false as not
    // handled.
    if (17 == variableId) {
      setOrderSku((OrderSkuEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes under the same owner as this binding.
    this.productLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setOrderSku(@Nullable OrderSkuEntity orderSku) {
    this.orderSku = orderSku;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
}
