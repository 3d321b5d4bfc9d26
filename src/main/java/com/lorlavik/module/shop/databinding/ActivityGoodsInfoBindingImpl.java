/*
 * Concrete binding for the goods info activity layout: it finds the 20 id-bearing views plus the
 * root by walking the inflated tree, hands them to the parent's final fields, and keeps a
 * dirty-flag word that drives rebinding. The constructor ends with invalidateAll, which marks the
 * binding dirty and requests a rebind; executeBindings then only clears the flags, since no view
 * here takes a value from the model. setModel stores the model without touching the flags, so
 * setting it starts no rebind.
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

public class ActivityGoodsInfoBindingImpl extends ActivityGoodsInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is never listed because the root view fills it, which is why indexes start at 1 and
    // mapBindings is asked for 21 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.tv_tab_1, 2);
    sViewsWithIds.put(R.id.tv_tab_2, 3);
    sViewsWithIds.put(R.id.tv_tab_3, 4);
    sViewsWithIds.put(R.id.selectorLayout, 5);
    sViewsWithIds.put(R.id.view_stock_pop_show, 6);
    sViewsWithIds.put(R.id.ll_stock, 7);
    sViewsWithIds.put(R.id.tv_stock, 8);
    sViewsWithIds.put(R.id.iv_stock, 9);
    sViewsWithIds.put(R.id.view_recommend_pop_show, 10);
    sViewsWithIds.put(R.id.ll_recommend, 11);
    sViewsWithIds.put(R.id.tv_recommend, 12);
    sViewsWithIds.put(R.id.iv_recommend, 13);
    sViewsWithIds.put(R.id.fl_sp, 14);
    sViewsWithIds.put(R.id.view_sp_pop_show, 15);
    sViewsWithIds.put(R.id.ll_sp, 16);
    sViewsWithIds.put(R.id.tv_sp, 17);
    sViewsWithIds.put(R.id.iv_sp, 18);
    sViewsWithIds.put(R.id.rv_pull_refresh, 19);
    sViewsWithIds.put(R.id.vvic_state_view, 20);
  }

  /**
   * Starts with every bit set so the binding counts as pending even before the constructor's
   * invalidateAll; every read and write of it is made under the instance lock.
   */
  private long mDirtyFlags = -1L;

  public ActivityGoodsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 21-entry array, one per mapped id plus the root; for example the view
    // with id tv_tab_2 lands in slot 3 and is then cast to TextView for tvTab2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityGoodsInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are tracked, matching the empty onFieldChange; each slot is
    // cast to its declared type, so a view of another class at one of these ids would throw
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[7]
        , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[19]
        , (android.widget.LinearLayout) bindings[5]
        , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[6]
        , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[20]
        );
    // Clears the tag the root was inflated with before setRootTag stores this binding on the root,
    // so the binding can later be found from the view.
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags with the single bit 0x2, enough to make
        // hasPendingBindings true; requestRebind runs outside the lock.
        mDirtyFlags = 0x2L;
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
