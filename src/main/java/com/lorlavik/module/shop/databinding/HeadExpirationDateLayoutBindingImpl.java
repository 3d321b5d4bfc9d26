/*
 * Concrete binding for the expiration date header: it maps fifteen views by id into the parent's
 * fields and tracks a pending-rebind flag. With no variables, setVariable stores nothing,
 * onFieldChange ignores changes and executeBindings only clears the flag. After construction, the
 * binding therefore serves as a holder of view references.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.R;

public class HeadExpirationDateLayoutBindingImpl extends HeadExpirationDateLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 15; slot 0 is kept for the root, and each number must match the cast in the
    // private constructor.
    sViewsWithIds.put(R.id.ll_expiration_date, 1);
    sViewsWithIds.put(R.id.tv_expiration_data_title, 2);
    sViewsWithIds.put(R.id.rg_date, 3);
    sViewsWithIds.put(R.id.rb_days, 4);
    sViewsWithIds.put(R.id.rb_date, 5);
    sViewsWithIds.put(R.id.et_days_input, 6);
    sViewsWithIds.put(R.id.tv_days_input, 7);
    sViewsWithIds.put(R.id.tv_date_input, 8);
    sViewsWithIds.put(R.id.tv_days_must_tips, 9);
    sViewsWithIds.put(R.id.tv_date_must_tips, 10);
    sViewsWithIds.put(R.id.ll_common_options, 11);
    sViewsWithIds.put(R.id.tv_7_day, 12);
    sViewsWithIds.put(R.id.tv_14_day, 13);
    sViewsWithIds.put(R.id.tv_expiration_comment, 14);
    sViewsWithIds.put(R.id.tv_stock_head, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public HeadExpirationDateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the root plus fifteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private HeadExpirationDateLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order; for example, etDaysInput comes from slot 6 and
    // tv14Day from slot 13. A view of another type in a slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[1]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[4]
        , (RadioGroup) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[14]
        , (TextView) bindings[2]
        , (TextView) bindings[15]
        );
    // The root of the layout must be a LinearLayout for this cast.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Field initializers ran right after super, leaving the flags at all ones; invalidateAll sets
    // them to 0x1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Stores nothing and reports true for every id, since this binding has no variable field.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields, no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // This is the whole rebind: once the flags are zero, hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
