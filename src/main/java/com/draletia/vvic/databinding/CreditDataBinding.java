/*
 * Binds the shop workbench credit status layout: it locates 57 id-tagged views plus the root
 * LinearLayout and hands the children to the parent binding, which keeps them as fields. The
 * layout has no variables and no observable fields, so all binding work comes down to a dirty
 * flag. invalidateAll sets that flag, and executeBindings clears it without touching any view. The
 * public constructor must run first, because it calls mapBindings and then passes the array to the
 * private constructor, which casts each slot.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class CreditDataBinding extends IncludeShopWorkbenchCreditStatusBinding {

    /**
     * No include tags are mapped, so mapBindings receives null here.
     */
    private static  final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * run from 1 to 57, one below the 58 slots passed to mapBindings.
     */
    private static  final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.cl_credit_data_layout, 1 );
        sViewsWithIds.put(R.id.iv_credit_level, 2 );
        sViewsWithIds.put(R.id.cl_on_time_rate, 3 );
        sViewsWithIds.put(R.id.tv_on_time_rate_title, 4 );
        sViewsWithIds.put(R.id.tv_on_time_rate, 5 );
        sViewsWithIds.put(R.id.tv_on_time_average_title, 6 );
        sViewsWithIds.put(R.id.tv_on_time_average_value, 7 );
        sViewsWithIds.put(R.id.iv_on_time_average_flag, 8 );
        sViewsWithIds.put(R.id.cl_return_rate, 9 );
        sViewsWithIds.put(R.id.tv_return_goods_rate_title, 10 );
        sViewsWithIds.put(R.id.tv_return_goods_rate, 11 );
        sViewsWithIds.put(R.id.tv_return_goods_average_title, 12 );
        sViewsWithIds.put(R.id.tv_return_goods_average_value, 13 );
        sViewsWithIds.put(R.id.iv_return_goods_average_flag, 14 );
        sViewsWithIds.put(R.id.view_divider, 15 );
        sViewsWithIds.put(R.id.cl_qualified_rate, 16 );
        sViewsWithIds.put(R.id.tv_qualified_rate_title, 17 );
        sViewsWithIds.put(R.id.tv_qualified_rate, 18 );
        sViewsWithIds.put(R.id.tv_qualified_average_title, 19 );
        sViewsWithIds.put(R.id.tv_qualified_average_value, 20 );
        sViewsWithIds.put(R.id.iv_qualified_average_flag, 21 );
        sViewsWithIds.put(R.id.cl_credit_tips, 22 );
        sViewsWithIds.put(R.id.iv_credit_tips_notice, 23 );
        sViewsWithIds.put(R.id.tv_credit_tips_notice, 24 );
        sViewsWithIds.put(R.id.ll_product_and_customer_info, 25 );
        sViewsWithIds.put(R.id.ll_product_in_stock, 26 );
        sViewsWithIds.put(R.id.tv_product_in_stock_num, 27 );
        sViewsWithIds.put(R.id.ll_product_out_of_stock, 28 );
        sViewsWithIds.put(R.id.tv_product_out_of_stock_num, 29 );
        sViewsWithIds.put(R.id.ll_product_pic_thief, 30 );
        sViewsWithIds.put(R.id.tv_product_pic_thief, 31 );
        sViewsWithIds.put(R.id.ll_follow_customer, 32 );
        sViewsWithIds.put(R.id.tv_follow_customer_num, 33 );
        sViewsWithIds.put(R.id.tv_sm_pp_status_title, 34 );
        sViewsWithIds.put(R.id.tv_sm_pp_status, 35 );
        sViewsWithIds.put(R.id.tv_sm_pp_status_warning_tips, 36 );
        sViewsWithIds.put(R.id.tv_sm_pp_status_limiting_tips, 37 );
        sViewsWithIds.put(R.id.tv_sm_pp_status_shut_down_tips, 38 );
        sViewsWithIds.put(R.id.tv_sm_pp_status_warning_count, 39 );
        sViewsWithIds.put(R.id.tv_sm_pp_status_limiting_count, 40 );
        sViewsWithIds.put(R.id.tv_sm_pp_status_shut_down_count, 41 );
        sViewsWithIds.put(R.id.tv_sm_pp_credit_title, 42 );
        sViewsWithIds.put(R.id.tv_sm_credit_state, 43 );
        sViewsWithIds.put(R.id.tv_sm_credit_limiting_tips, 44 );
        sViewsWithIds.put(R.id.tv_sm_credit_shut_down_tips, 45 );
        sViewsWithIds.put(R.id.tv_sm_credit_limiting_count, 46 );
        sViewsWithIds.put(R.id.tv_sm_credit_shut_down_count, 47 );
        sViewsWithIds.put(R.id.tv_sm_pp_tort_title, 48 );
        sViewsWithIds.put(R.id.tv_sm_tort_state, 49 );
        sViewsWithIds.put(R.id.tv_sm_tort_limiting_tips, 50 );
        sViewsWithIds.put(R.id.tv_sm_tort_shut_down_tips, 51 );
        sViewsWithIds.put(R.id.tv_sm_tort_limiting_count, 52 );
        sViewsWithIds.put(R.id.tv_sm_tort_shut_down_count, 53 );
        sViewsWithIds.put(R.id.ll_annual_net_income, 54 );
        sViewsWithIds.put(R.id.tv_annual_net_income, 55 );
        sViewsWithIds.put(R.id.ll_block_count, 56 );
        sViewsWithIds.put(R.id.tv_block_count, 57 );
    }

    @NonNull
    private final LinearLayout root;

    /**
     * Pending-rebind bits. The field starts at -1 (all bits set), so the binding already counts as
     * dirty before the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public CreditDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 58-element array: index 0 holds the root
        // and indices 1..57 hold the views listed in sViewsWithIds. A slot stays null if its id is
        // not in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private CreditDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is one array slot cast to the view type the layout declares. The order
        // follows the parent constructor's parameters, not the slot numbers: the first
        // ConstraintLayout is slot 1 (cl_credit_data_layout) but the second is slot 22
        // (cl_credit_tips). Swapping two arguments of the same type would still compile but would
        // wire the wrong view to a field, and a wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[23]
                , (ImageView) bindings[8]
                , (ImageView) bindings[21]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[56]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[30]
                , (TextView) bindings[55]
                , (TextView) bindings[57]
                , (TextView) bindings[24]
                , (TextView) bindings[33]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[46]
                , (TextView) bindings[44]
                , (TextView) bindings[47]
                , (TextView) bindings[45]
                , (TextView) bindings[43]
                , (TextView) bindings[42]
                , (TextView) bindings[35]
                , (TextView) bindings[40]
                , (TextView) bindings[37]
                , (TextView) bindings[41]
                , (TextView) bindings[38]
                , (TextView) bindings[34]
                , (TextView) bindings[39]
                , (TextView) bindings[36]
                , (TextView) bindings[48]
                , (TextView) bindings[52]
                , (TextView) bindings[50]
                , (TextView) bindings[53]
                , (TextView) bindings[51]
                , (TextView) bindings[49]
                , (View) bindings[15]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then records this binding
        // on the root view so a later lookup on that view can find it.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // concurrent reset is seen consistently.
        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Only bit 0x1 is used because the layout has no variables; any nonzero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered (local field count 0), so no change is ever handled,
        // and returning false requests no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables are declared, so every id, known or not, is reported as accepted and
        // nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {

            // No expression writes to any view, so clearing the flag is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0x0L;
        }
    }

}
