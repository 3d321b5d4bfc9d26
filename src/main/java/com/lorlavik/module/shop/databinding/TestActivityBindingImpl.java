/*
 * Concrete binding for the test screen: it maps four views by id, casts them into the parent's
 * fields and keeps a pending-rebind flag. The constructor fills the slots, tags the root and calls
 * invalidateAll. executeBindings only clears the flag, and setViewModel stores the reference
 * without scheduling a rebind.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

import app.shop.viewmodel.ShopViewModel;

public class TestActivityBindingImpl extends TestActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // btn_save gets slot 1 although btnSave is the second view parameter of the parent
    // constructor; the casts below match by slot, not by order.
    sViewsWithIds.put(R.id.btn_save, 1);
    sViewsWithIds.put(R.id.btn_daily, 2);
    sViewsWithIds.put(R.id.btn_shop_goods, 3);
    sViewsWithIds.put(R.id.logTextView, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public TestActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Five slots: the root plus four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TestActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // btnDaily is slot 2, btnSave slot 1, btnShopGoods slot 3 and logText slot 4.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[1]
        , (Button) bindings[3]
        , (TextView) bindings[4]
        );
    // The layout root must be a LinearLayout for this cast.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 over the all-ones initializer and schedules executeBindings.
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
    // Only BR.viewModel is known; any other id returns false.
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
    // Only stores the reference; no flag changes, so no rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local observable fields, so nothing here calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing ends the pending state that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
