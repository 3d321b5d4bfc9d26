/*
 * Concrete binding for the protect activity layout: its constructor walks the inflated tree to
 * collect 18 id-bearing views plus the root, passes the 18 to the parent's public fields and keeps
 * the root privately. A long of dirty flags, guarded by the instance lock, records pending work;
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without writing to
 * any view. The model is only stored when set, so assigning it starts no rebind.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public class ActivityGoodsInfoSpProtectBindingImpl extends ActivityGoodsInfoSpProtectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No entry maps to slot 0 because the root view occupies it, so the listed indexes run from 1
    // to 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.spProtectNotify, 3);
    sViewsWithIds.put(R.id.tvOutSide, 4);
    sViewsWithIds.put(R.id.clNotifyBtn, 5);
    sViewsWithIds.put(R.id.tvNotifyBtnText, 6);
    sViewsWithIds.put(R.id.tvNotifyBtnIcon, 7);
    sViewsWithIds.put(R.id.tvInSide, 8);
    sViewsWithIds.put(R.id.msgNotifyLayout, 9);
    sViewsWithIds.put(R.id.openNotify, 10);
    sViewsWithIds.put(R.id.cl_member_info_layout, 11);
    sViewsWithIds.put(R.id.tv_sp_member_tips, 12);
    sViewsWithIds.put(R.id.tv_involve_goods_num, 13);
    sViewsWithIds.put(R.id.tv_member_into, 14);
    sViewsWithIds.put(R.id.view_divider, 15);
    sViewsWithIds.put(R.id.tv_member_data_tips, 16);
    sViewsWithIds.put(R.id.rv_pull_refresh, 17);
    sViewsWithIds.put(R.id.vvic_state_view, 18);
  }
  /**
   * The layout's root, taken from slot 0; unlike the other views it is not exposed through the
   * parent class.
   */
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /**
   * All bits set at construction, so the binding reports pending work from the start; accessed
   * only inside synchronized blocks.
   */
  private long mDirtyFlags = -1L;

  public ActivityGoodsInfoSpProtectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for 19 slots, 18 mapped ids plus the root; for instance the view with id
    // tvNotifyBtnIcon goes to slot 7 and becomes the parent's tvNotifyBtnIcon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityGoodsInfoSpProtectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, matching the empty onFieldChange, and casts each slot to its declared
    // type; a view of a different class at one of these ids would raise ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[15]
        , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[18]
        );
    // Slot 0 is cast to LinearLayout, so the layout's root must be one for construction to
    // succeed.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's inflation tag before setRootTag records this binding on the root view for
    // later lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with the single bit 0x2, which alone makes hasPendingBindings true,
        // and then requests a rebind outside the lock.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero flag counts as pending; only executeBindings resets them to zero.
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
      if (BR.model == variableId) {
            setModel((ShopViewModel) variable);
        }
      else {
        variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setModel(@Nullable ShopViewModel Model) {
    this.mModel = Model;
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
