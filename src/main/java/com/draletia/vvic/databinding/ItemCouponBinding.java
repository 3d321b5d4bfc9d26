/*
 * Concrete binding for a coupon item layout with no bound expressions; it finds the views, hands
 * them to the CouponItemBinding constructor and tracks only whether a rebind is pending. The
 * static table maps seven view ids to slots 1 through 7 of the array that mapBindings fills, with
 * the root in slot 0. The constructor marks the binding dirty, so hasPendingBindings reports true
 * until executeBindings clears the flags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class ItemCouponBinding extends CouponItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes the private constructor reads; mapBindings is asked for
    // 8 slots because the root takes slot 0.
    sViewsWithIds.put(R.id.tv_price_symbol, 1);
    sViewsWithIds.put(R.id.tv_coupon_amount, 2);
    sViewsWithIds.put(R.id.tv_coupon_name, 3);
    sViewsWithIds.put(R.id.tv_threshold_desc, 4);
    sViewsWithIds.put(R.id.tv_valid_date_range, 5);
    sViewsWithIds.put(R.id.cb_coupon, 6);
    sViewsWithIds.put(R.id.tv_occupy_flag, 7);
  }

  /**
   * -1 sets every bit until the constructor calls invalidateAll, which narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemCouponBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemCouponBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order: the check box from slot 6, the root card
    // layout from slot 0, then text views from slots 2, 3, 7, 1, 4 and 5.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[6]
        , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag on the root layout after mapping has read it; setRootTag then links the root
    // view to this binding.
    this.couponLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which resets the flags to 0.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The layout has no bound expressions; only the dirty state is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to
    // react to.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
