/*
 * Concrete binding for the price update screen: it maps four views by id, casts them into the
 * parent's fields and keeps a pending-rebind flag. Construction fills the slots through
 * mapBindings, tags the root and calls invalidateAll. executeBindings then only clears the flag,
 * and setViewModel stores the reference without scheduling anything.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public class GoodsInfoUpdateStockPriceActivityBindingImpl extends GoodsInfoUpdateStockPriceActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 4; slot 0 is kept for the root.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.tv_save, 2);
    sViewsWithIds.put(R.id.rv_pull_refresh, 3);
    sViewsWithIds.put(R.id.vvic_state_view, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public GoodsInfoUpdateStockPriceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private GoodsInfoUpdateStockPriceActivityBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parent's parameter order: rvPullRefresh is slot 3, titleBar 1, tvSave 2 and
    // vvicStateView 4.
    super(bindingComponent, root, 0
        , (PullToRefreshRecyclerView) bindings[3]
        , (TitleBar) bindings[1]
        , (TextView) bindings[2]
        , (VVICStateView) bindings[4]
        );
    // The layout root must be a LinearLayout for this cast.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view after its layout tag has been cleared.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.viewModel is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((ShopViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShopViewModel ViewModel) {
    // Stored without marking the binding dirty, since executeBindings reads no variable.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag completes the rebind; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
