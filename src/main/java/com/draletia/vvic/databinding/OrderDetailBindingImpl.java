/*
 * Binds a layout under a ConstraintLayout root to the typed fields of
 * ActivityMyorderDaifaDetailsBinding, seventy views matched by id in all, without any variables or
 * expressions. The public constructor finds every view in a single tree walk through mapBindings.
 * The private one casts each slot to its view class and passes the views to the superclass in that
 * class's parameter order, which differs from slot order. The root's tag is then replaced by this
 * binding and the dirty flag is set, and every later rebind pass just clears that flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class OrderDetailBindingImpl extends ActivityMyorderDaifaDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so
        // numbering starts at 1. Every slot here must match a cast in the private constructor and
        // stay below the 71 given to mapBindings. Slot 22 (progressSection, hidden while an order is
        // unpaid or closed) is the pay-type row; slot 57 (delayHintLayout) is the ship-first hint's row.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.nested_scroll_view, 2);
        VIEW_IDS.put(R.id.tv_name, 3);
        VIEW_IDS.put(R.id.tv_phone, 4);
        VIEW_IDS.put(R.id.iv_address, 5);
        VIEW_IDS.put(R.id.tv_address, 6);
        VIEW_IDS.put(R.id.view_divider2, 7);
        VIEW_IDS.put(R.id.ll_order_end, 8);
        VIEW_IDS.put(R.id.rl_order_end_tips, 9);
        VIEW_IDS.put(R.id.iv_tips_close, 10);
        VIEW_IDS.put(R.id.view, 11);
        VIEW_IDS.put(R.id.tv_order_tips, 12);
        VIEW_IDS.put(R.id.ll_send_first, 13);
        VIEW_IDS.put(R.id.tv_send_first, 14);
        VIEW_IDS.put(R.id.rv_package, 15);
        VIEW_IDS.put(R.id.rl_more, 16);
        VIEW_IDS.put(R.id.tv_more, 17);
        VIEW_IDS.put(R.id.view_divider, 18);
        VIEW_IDS.put(R.id.tv_order, 19);
        VIEW_IDS.put(R.id.tv_order_state, 20);
        VIEW_IDS.put(R.id.rv_goods, 21);
        VIEW_IDS.put(R.id.rl_pay_type, 22);
        VIEW_IDS.put(R.id.tv_total_price, 23);
        VIEW_IDS.put(R.id.rl_vip_discount, 24);
        VIEW_IDS.put(R.id.tv_vip_discount, 25);
        VIEW_IDS.put(R.id.rl_act_discount, 26);
        VIEW_IDS.put(R.id.tv_act_discount, 27);
        VIEW_IDS.put(R.id.tv_fee, 28);
        VIEW_IDS.put(R.id.rl_platform_serv_fee, 29);
        VIEW_IDS.put(R.id.tv_platformServFee, 30);
        VIEW_IDS.put(R.id.rl_purchase_fee, 31);
        VIEW_IDS.put(R.id.tv_purchaseFee, 32);
        VIEW_IDS.put(R.id.rl_q_c_fee, 33);
        VIEW_IDS.put(R.id.tv_checkQualityFee_lable, 34);
        VIEW_IDS.put(R.id.tv_checkQualityFee, 35);
        VIEW_IDS.put(R.id.rl_packing_fee, 36);
        VIEW_IDS.put(R.id.tv_packingFee_lable, 37);
        VIEW_IDS.put(R.id.tv_packingFee, 38);
        VIEW_IDS.put(R.id.rl_same_diff, 39);
        VIEW_IDS.put(R.id.tv_same_diff_tips, 40);
        VIEW_IDS.put(R.id.tv_same_diff, 41);
        VIEW_IDS.put(R.id.rl_add_service, 42);
        VIEW_IDS.put(R.id.tv_add_service, 43);
        VIEW_IDS.put(R.id.tv_add_service_arrow, 44);
        VIEW_IDS.put(R.id.rl_freight_coupon, 45);
        VIEW_IDS.put(R.id.tv_freight_coupon, 46);
        VIEW_IDS.put(R.id.tv_freight_coupon_name, 47);
        VIEW_IDS.put(R.id.tv_freight_coupon_discount, 48);
        // Slots 49 and 22 are cast to LinearLayout while the neighbouring row slots are cast to
        // RelativeLayout. Each cast must match the class the layout declares for that view, or
        // construction throws ClassCastException.
        VIEW_IDS.put(R.id.rl_qc_service_coupon, 49);
        VIEW_IDS.put(R.id.tv_qc_service_coupon_name, 50);
        VIEW_IDS.put(R.id.tv_qc_service_coupon_amount, 51);
        VIEW_IDS.put(R.id.tv_total, 52);
        VIEW_IDS.put(R.id.tv_total_num, 53);
        VIEW_IDS.put(R.id.tv_copy, 54);
        VIEW_IDS.put(R.id.tv_order_no, 55);
        VIEW_IDS.put(R.id.tv_order_time, 56);
        VIEW_IDS.put(R.id.rl_send_first, 57);
        // Worked example: R.id.tv_pay_type is put in slot 58 here and reaches the superclass as a
        // TextView from bindings[58], near the end of the argument list. Changing either number
        // alone would hand that field a different view or fail the cast.
        VIEW_IDS.put(R.id.tv_pay_type, 58);
        VIEW_IDS.put(R.id.rl_pay_time, 59);
        VIEW_IDS.put(R.id.tv_pay_time, 60);
        VIEW_IDS.put(R.id.rl_bottom_pay, 61);
        VIEW_IDS.put(R.id.tv_kefu, 62);
        VIEW_IDS.put(R.id.tv_edit, 63);
        VIEW_IDS.put(R.id.tv_go_on_goods, 64);
        VIEW_IDS.put(R.id.tv_cancel, 65);
        VIEW_IDS.put(R.id.tv_return_detail, 66);
        VIEW_IDS.put(R.id.tv_comment, 67);
        VIEW_IDS.put(R.id.tv_receiving_goods, 68);
        VIEW_IDS.put(R.id.tv_pay, 69);
        // vvic_state_view takes the last slot, 70, and is cast to VVICStateView. Adding a view
        // would need slot 71 and a count of 72.
        VIEW_IDS.put(R.id.vvic_state_view, 70);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 71 entries, with the root in slot 0 and each VIEW_IDS view in its
        // own slot. A view whose id is not found in the inflated tree leaves its slot null, and
        // the cast then passes null on to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 71, INCLUDES, VIEW_IDS));
    }
    private OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The arguments follow the superclass parameter list,
        // starting with bindings[5] (iv_address) and bindings[10] (iv_tips_close), so find a
        // view's position in the call by its index, not by counting lines.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[7]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[70]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it. setRootTag then makes this binding
        // the root's tag so it can be fetched from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the rebind it schedules finds the
        // views in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and true again after
            // each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. The field starts with every bit set, and this narrows it
            // to 0x1, the only flag in use.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, as no variable field exists to hold the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no observable field is watched, so field changes never mark this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so a pass only resets the flags that
            // hasPendingBindings reads.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
