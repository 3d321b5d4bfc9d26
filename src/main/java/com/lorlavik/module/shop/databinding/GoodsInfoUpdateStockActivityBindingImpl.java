/*
 * Concrete binding for the stock update screen: it locates every view of the layout once, hands
 * them to the abstract parent, and tracks whether a rebind is pending through mDirtyFlags.
 * Construction runs mapBindings over the root with the id-to-index table, casts each slot to its
 * view type, tags the root, then calls invalidateAll, which marks the binding dirty and asks
 * ViewDataBinding to schedule executeBindings. executeBindings only clears the flags, and the two
 * variable setters store references without touching the flags, so no view is updated from the
 * activity or view model here.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.ui.ShopGoodsInfoUpdateStockActivity;

import app.shop.viewmodel.ShopViewModel;

public class GoodsInfoUpdateStockActivityBindingImpl extends GoodsInfoUpdateStockActivityBinding {
  /**
   * No included layouts are mapped, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is the slot in the array mapBindings fills. Slot 0 is kept for the root, so ids
    // start at 1, and every number must stay in step with the casts in the private constructor.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.ll_goods_info, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.cl_delivery_cycle_info, 5);
    sViewsWithIds.put(R.id.tv_delivery_cycle_label, 6);
    sViewsWithIds.put(R.id.tv_delivery_cycle, 7);
    sViewsWithIds.put(R.id.cl_in_stock_info, 8);
    sViewsWithIds.put(R.id.tv_in_stock_title, 9);
    sViewsWithIds.put(R.id.tv_in_stock_tip, 10);
    sViewsWithIds.put(R.id.ll_spot_goods_option, 11);
    sViewsWithIds.put(R.id.iv_spot_goods_radio, 12);
    sViewsWithIds.put(R.id.tv_spot_goods_title, 13);
    sViewsWithIds.put(R.id.tv_spot_goods_desc, 14);
    sViewsWithIds.put(R.id.tv_spot_goods_badge, 15);
    sViewsWithIds.put(R.id.iv_spot_goods_status, 16);
    sViewsWithIds.put(R.id.ll_non_spot_goods_option, 17);
    sViewsWithIds.put(R.id.iv_non_spot_goods_radio, 18);
    sViewsWithIds.put(R.id.tv_non_spot_goods_title, 19);
    sViewsWithIds.put(R.id.tv_non_spot_goods_desc, 20);
    sViewsWithIds.put(R.id.ll_in_stock_quota, 21);
    sViewsWithIds.put(R.id.tv_in_stock_quota_label, 22);
    sViewsWithIds.put(R.id.tv_in_stock_quota, 23);
    sViewsWithIds.put(R.id.rv_pull_refresh, 24);
    sViewsWithIds.put(R.id.tv_save, 25);
    sViewsWithIds.put(R.id.vvic_state_view, 26);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public GoodsInfoUpdateStockActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 is the array size: the root at index 0 plus the 26 ids numbered 1 to 26 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private GoodsInfoUpdateStockActivityBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // No observable local fields. Each argument casts the slot of the view whose field comes next
    // in the parent's parameter list; for example, clDeliveryCycleInfo takes bindings[5], the slot
    // of R.id.cl_delivery_cycle_info. A view of another type in a slot throws ClassCastException
    // here.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[3]
        , (ImageView) bindings[18]
        , (ImageView) bindings[12]
        , (ImageView) bindings[16]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[11]
        , (PullToRefreshRecyclerView) bindings[24]
        , (TextView) bindings[4]
        , (TitleBar) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[23]
        , (TextView) bindings[22]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[20]
        , (TextView) bindings[19]
        , (TextView) bindings[25]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (VVICStateView) bindings[26]
        );
    // Slot 0 holds the layout root, so this cast requires the root view in the layout to be a
    // ConstraintLayout.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried from the layout file once mapping is done.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Field initializers run right after super returns, so mDirtyFlags already holds all ones
    // here; invalidateAll replaces that with 0x4 before any bind happens.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This class only tests the flags against zero, so 0x4 simply marks a rebind as pending.
        mDirtyFlags = 0x4L;
    }
    // Asks ViewDataBinding to run executeBindings later rather than at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock the writers use, so a value set on another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id; a value of the wrong type for a known id throws ClassCastException at
    // the cast. Unknown ids return false and change nothing.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ShopViewModel) variable);
    }
    else if (BR.activity == variableId) {
      setActivity((ShopGoodsInfoUpdateStockActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShopViewModel ViewModel) {
    // Only stores the reference: no flag is set, no rebind is requested, and executeBindings reads
    // neither variable.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setActivity(@Nullable ShopGoodsInfoUpdateStockActivity Activity) {
    this.mActivity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells ViewDataBinding that no rebind is needed; with zero local fields,
    // nothing is registered that would call this.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is the whole rebind; hasPendingBindings then reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
