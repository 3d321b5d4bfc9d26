/*
 * Concrete binding for the list row layout: the constructor collects 13 id-bearing views plus the
 * root from the inflated tree, gives the 13 to the parent's public fields and keeps the root
 * privately. A dirty-flag long guarded by the instance lock tracks pending work; invalidateAll
 * sets it and asks for a rebind, and executeBindings clears it without touching any view. No
 * variable is stored, so the binding never has model data to apply.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.R;

public class GoodsInfoSpProtectRvItemBindingImpl extends GoodsInfoSpProtectRvItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root view, so no id maps to it and the indexes run from 1 to 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.tv_time, 2);
    sViewsWithIds.put(R.id.tv_exempt_voucher, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_peer_shop_name, 5);
    sViewsWithIds.put(R.id.ll_other_info, 6);
    sViewsWithIds.put(R.id.tv_price, 7);
    sViewsWithIds.put(R.id.tv_upload_num, 8);
    sViewsWithIds.put(R.id.tv_info, 9);
    sViewsWithIds.put(R.id.ll_bottom_layout, 10);
    sViewsWithIds.put(R.id.tv_close, 11);
    sViewsWithIds.put(R.id.tv_recover_authorize, 12);
    sViewsWithIds.put(R.id.tv_complaint, 13);
  }
  /**
   * The row's root, read from slot 0 and not exposed through the parent class.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Every bit set at construction, so the binding reports pending work immediately; read and
   * written only under the lock.
   */
  private long mDirtyFlags = -1L;

  public GoodsInfoSpProtectRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 14 slots, 13 mapped ids plus the root; for example the view with id tv_price lands
    // in slot 7 and is passed as tvPrice.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private GoodsInfoSpProtectRvItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 matches the empty onFieldChange; each slot is cast to its declared type,
    // so a mismatched view class throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    // The cast requires the row's root to be a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's inflation tag, then setRootTag stores this binding on the root so it can
    // be retrieved from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x1 as the only flag because this binding has no variables of its own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
          return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
