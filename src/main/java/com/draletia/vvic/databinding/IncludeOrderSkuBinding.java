/*
 * Concrete binding for an order SKU block that embeds an included product layout and forwards one
 * variable, the SKU entity, into it. The public constructor maps eight slots: the root at 0, the
 * included binding at 1 and six views by id at 2 to 7. The private constructor registers the
 * include so its changes arrive through onFieldChange. Dirty bits record what changed, 0x1 for the
 * include, 0x2 for a new SKU and 0x4 for a full invalidation; executeBindings consumes them,
 * pushes the SKU into the include when 0x2 or 0x4 is set, then runs the include's own pending
 * work.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSkuEntity;

public class IncludeOrderSkuBinding extends SplitOrderSkuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // Declares that the root, slot 0, contains one included layout whose binding is stored in slot
    // 1; 8 is the total slot count.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"include_spilt_order_product"},
        new int[] {1},
        new int[] {R.layout.include_spilt_order_product});
    // Views found by id take slots 2 to 7, after the root and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_substitute_goods, 2);
    sViewsWithIds.put(R.id.tv_substitute_count, 3);
    sViewsWithIds.put(R.id.tv_price_difference, 4);
    sViewsWithIds.put(R.id.tv_different_shop_tips, 5);
    sViewsWithIds.put(R.id.rv_substitute_goods, 6);
    sViewsWithIds.put(R.id.tv_more_substitute, 7);
  }

  public IncludeOrderSkuBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  /**
   * Setting bit 0x1 makes hasPendingBindings true; returning false for other ids tells the base
   * class no rebind is needed.
   */
  private boolean onIncludeChanged(IncludeSplitOrderProductBinding Object, int fieldId) {
    // 0 is BR._all: any property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setSku(@Nullable OrderSkuEntity sku) {
    this.sku = sku;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include is a separate binding, so it gets the same owner to follow the same lifecycle.
    this.stockInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the include also counts, even when this binding's own flags are clear.
    if (stockInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier bits rather than adding to them; 0x4 alone is enough because
      // executeBindings treats it like a new SKU.
      mDirtyFlags = 0x4L;
    }
    // The include is invalidated as well, so its views are refreshed in the same pass.
    stockInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes made during the pass set fresh
    // bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.draletia.vvic.entity.OrderSkuEntity sku = this.sku;
    // Example: after setSku the flags are 0x2, and 0x2 & 0x6 = 0x2, so the SKU is pushed; if only
    // the include changed, 0x1 & 0x6 = 0 and the SKU is not resent.
    if ((dirtyFlags & 0x6L) != 0) {
      this.stockInclude.setSku(sku);
    }
    // Runs on every pass so the include's own dirty work is done here as well.
    executeBindingsOn(stockInclude);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeChanged((IncludeSplitOrderProductBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (17 == variableId) {
        setSku((com.draletia.vvic.entity.OrderSkuEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  private IncludeOrderSkuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the include, matching the single case in
    // onFieldChange.
    super(bindingComponent, root, 1, (LinearLayout) bindings[2], (IncludeSplitOrderProductBinding) bindings[1], (RecyclerView) bindings[6], (MarqueeTextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the include report to this binding, so a rebind it requests is handled through this
    // one.
    setContainedBinding(this.stockInclude);
    setRootTag(root);
    invalidateAll();
  }
}
