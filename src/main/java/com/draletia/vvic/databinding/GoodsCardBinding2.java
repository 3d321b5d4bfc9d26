/*
 * Concrete binding for the order-detail goods card: it maps the card's views once at construction
 * and hands them to the base class, but declares no variables, so a binding pass only sets and
 * clears a dirty flag. The public constructor walks the view tree into a 22-slot array, with slot
 * 0 the root card and slots 1 to 21 the views listed in the static id table. The private
 * constructor casts each slot to its type. invalidateAll marks the binding dirty and schedules a
 * rebind, and executeBindings just clears the flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class GoodsCardBinding2 extends OrderDetailGoodsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final CardConstraintLayout rootCard;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first pass; the
   * constructor's invalidateAll then overwrites it with 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the root,
    // so numbering starts at 1, and the highest slot, 21, gives the array size of 22 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_goods_info, 1);
    sViewsWithIds.put(R.id.siv_image, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_pick_item_flag, 4);
    sViewsWithIds.put(R.id.tv_art_no, 5);
    sViewsWithIds.put(R.id.ll_sku_info, 6);
    sViewsWithIds.put(R.id.tv_sku_info, 7);
    sViewsWithIds.put(R.id.tv_progress_info, 8);
    sViewsWithIds.put(R.id.fl_takes_goods_info, 9);
    sViewsWithIds.put(R.id.tv_sso_info, 10);
    sViewsWithIds.put(R.id.view_divider_takes, 11);
    sViewsWithIds.put(R.id.tv_takes_info, 12);
    sViewsWithIds.put(R.id.tv_rrs_data, 13);
    sViewsWithIds.put(R.id.ll_menu_view, 14);
    sViewsWithIds.put(R.id.tv_check_same, 15);
    sViewsWithIds.put(R.id.menu_view, 16);
    sViewsWithIds.put(R.id.tv_im, 17);
    sViewsWithIds.put(R.id.tv_return_rule, 18);
    sViewsWithIds.put(R.id.tv_qc_fail_reason, 19);
    sViewsWithIds.put(R.id.tv_apply_refund, 20);
    sViewsWithIds.put(R.id.rv_same_style, 21);
  }

  public GoodsCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock its writers use, so a change made on another thread is
    // seen consistently.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is set before requestRebind so the scheduled pass finds pending work.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base class is 0, so no observed field is registered and
    // every call returns false.
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  private GoodsCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order of the base constructor's parameters, not by number; for
    // example slot 1, the goods-info ConstraintLayout, comes first and slot 11, a plain View,
    // comes last.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (FrameLayout)bindings[9], (LinearLayout)bindings[14], (LinearLayout)bindings[6], (FlexboxLayout)bindings[16], (RecyclerView)bindings[21], (SquareImageView)bindings[2], (TextView)bindings[20], (TextView)bindings[5], (TextView)bindings[15], (TextView)bindings[17], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[19], (TextView)bindings[18], (TextView)bindings[13], (TextView)bindings[7], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[3], (View)bindings[11]);
    this.rootCard = (com.lorlavik.lib.ui.card.CardConstraintLayout)bindings[0];
    // The marker tag that mapBindings used to find the root is cleared; setRootTag then stores
    // this binding on the root view, and invalidateAll queues the first pass.
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
