/*
 * Holds references to the views of a list item card and binds no data. The constructor resolves 35
 * views through mapBindings, keeps only the root card, and passes the other 34 to the superclass.
 * The dirty-flag cycle still runs, but executeBindings only clears the flag. After the first pass,
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorlavik.lib.ui.card.CardConstraintLayout;

public class OrderItemBinding2 extends ItemVvicOrderLayoutBinding  {

    /**
     * There are no includes, so only views inside this layout are resolved.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each slot from 1 to 34 has an ID entry. Slot 0 is left for the root, which is found by its
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_select, 1);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_order_code, 2);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_state, 3);
        sViewsWithIds.put(com.draletia.vvic.R.id.fl_product_info, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.cl_single, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.siv_single_image, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_single_title, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_single_count, 8);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_deal_order_tips, 9);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_single_art_no, 10);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_multiple, 11);
        sViewsWithIds.put(com.draletia.vvic.R.id.rv_multiple_image, 12);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_multiple_count, 13);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_stock_info, 14);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_goods_in_stock, 15);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_delivery_time, 16);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_delivery_details, 17);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_logistics_details, 18);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_count, 19);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_total, 20);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_menu_fun, 21);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_urged, 22);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_continue, 23);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_received, 24);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_change_order, 25);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_cancel_order, 26);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_cancel_goods, 27);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_return_detail, 28);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_pay_now, 29);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_evaluate, 30);
        sViewsWithIds.put(com.draletia.vvic.R.id.star_bar, 31);
        sViewsWithIds.put(com.draletia.vvic.R.id.menu_comment, 32);
        sViewsWithIds.put(com.draletia.vvic.R.id.ll_promotion_tips, 33);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_promotion_tips, 34);
    }
    // views
    @NonNull
    private final CardConstraintLayout mRootCard;

    public OrderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 covers slots 0 through 34; a smaller count would leave the highest ID slot
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: slot 5 comes first
        // and slot 20 last. Swapping two entries of the same type would still compile but would
        // bind the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[6]
            , (com.draletia.vvic.ui.view.StarBarView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            );
        this.mRootCard = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear here; every other view was looked up by ID.
        this.mRootCard.setTag(null);
        setRootTag(root);
        // Marks the single bit and schedules one pass, which does nothing but clear it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never schedule a pass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id without storing anything. Any variable a caller sets is
            // reported as accepted and then ignored.
            return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the same lock that sets it. An invalidateAll racing this pass
        // either lands before the clear and is absorbed, or lands after and leaves a pass pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
