/*
 * Binds the user center screen's layout, a RelativeLayout root with 64 mapped child views, to
 * typed fields in the superclass, with no binding expressions. The public constructor has
 * mapBindings walk the inflated tree into a 65-slot array, placing each view at the index viewIds
 * gives its id. It then casts every slot to the type the superclass constructor expects. After
 * construction the only state is the dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class UserCenterBinding2 extends FragmentUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Indices run from 1 to 64 without gaps, and slot 0 is kept for the root, which
        // mapBindings locates by its tag. A new view needs a fresh index here, a larger array size
        // in the constructor, and a cast in the super call at the parameter position the
        // superclass expects.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sv, 1);
        viewIds.put(R.id.rl_bg, 2);
        viewIds.put(R.id.ll_setting, 3);
        viewIds.put(R.id.iv_setting, 4);
        viewIds.put(R.id.tv_shop_center, 5);
        viewIds.put(R.id.btn_login, 6);
        viewIds.put(R.id.tv_name, 7);
        viewIds.put(R.id.iv_edit_nickname, 8);
        viewIds.put(R.id.rl_user_vip_info, 9);
        viewIds.put(R.id.iv_user_vip_icon, 10);
        viewIds.put(R.id.tv_user_vip_name, 11);
        viewIds.put(R.id.pb_user_vip_exp, 12);
        viewIds.put(R.id.tv_user_vip_exp, 13);
        viewIds.put(R.id.tv_user_vip_tips, 14);
        viewIds.put(R.id.rl_focus_stall, 15);
        viewIds.put(R.id.tv_focus_stall_num, 16);
        viewIds.put(R.id.rl_collection, 17);
        viewIds.put(R.id.tv_collection_num, 18);
        viewIds.put(R.id.rl_browsing_history, 19);
        viewIds.put(R.id.tv_browsing_history_num, 20);
        viewIds.put(R.id.rl_my_coupon, 21);
        viewIds.put(R.id.tv_my_coupon, 22);
        viewIds.put(R.id.iv_my_coupon_tips, 23);
        // operation_banner at 24 is cast to XBanner and rl_bg at 2 to CustomSizeRelativeLayout, so
        // changing either view's type in the layout means changing that cast too.
        viewIds.put(R.id.operation_banner, 24);
        viewIds.put(R.id.rl_all_order, 25);
        viewIds.put(R.id.rl_order_payment, 26);
        viewIds.put(R.id.tv_order_payment_icon, 27);
        viewIds.put(R.id.tv_order_payment, 28);
        viewIds.put(R.id.rl_order_get, 29);
        viewIds.put(R.id.tv_order_get_icon, 30);
        viewIds.put(R.id.tv_order_get, 31);
        viewIds.put(R.id.rl_order_delivery, 32);
        viewIds.put(R.id.tv_order_delivery_icon, 33);
        viewIds.put(R.id.tv_order_delivery, 34);
        viewIds.put(R.id.rl_comment, 35);
        viewIds.put(R.id.tv_comment_icon, 36);
        viewIds.put(R.id.tv_comment, 37);
        viewIds.put(R.id.rl_return_goods, 38);
        // svsv_stock at 39 is cast to StockVerticalScrollView, while sv at 1 is a VVICScrollView
        // and sv_other at 51 is a HorizontalScrollView.
        viewIds.put(R.id.svsv_stock, 39);
        viewIds.put(R.id.tv_user_set_ts, 40);
        viewIds.put(R.id.tv_user_set_os, 41);
        viewIds.put(R.id.tv_user_set_pi, 42);
        viewIds.put(R.id.tv_user_set_gd, 43);
        viewIds.put(R.id.tv_upload_mange, 44);
        viewIds.put(R.id.tv_customer, 45);
        viewIds.put(R.id.tv_help_center, 46);
        viewIds.put(R.id.tv_feedback, 47);
        viewIds.put(R.id.tv_bible, 48);
        viewIds.put(R.id.fl_product_take_down, 49);
        viewIds.put(R.id.tv_product_take_down, 50);
        viewIds.put(R.id.sv_other, 51);
        viewIds.put(R.id.ll_other, 52);
        viewIds.put(R.id.tv_capital_account, 53);
        viewIds.put(R.id.tv_invoice_manage, 54);
        viewIds.put(R.id.tv_mini_program, 55);
        viewIds.put(R.id.tv_blacklist, 56);
        viewIds.put(R.id.tv_publish_ask_price, 57);
        viewIds.put(R.id.tv_share, 58);
        viewIds.put(R.id.tv_real_auth, 59);
        viewIds.put(R.id.tv_exemption_certificate_pay, 60);
        // ll_indicator at 61 is cast to a LinearLayout, and view_indicator at 62 to a plain View
        // passed as the last superclass argument.
        viewIds.put(R.id.ll_indicator, 61);
        viewIds.put(R.id.view_indicator, 62);
        viewIds.put(R.id.ll_shop_fission, 63);
        viewIds.put(R.id.iv_shop_fission, 64);
    }

    /**
     * Starts with all bits set and becomes 0x1 once the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public UserCenterBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the array length: index 0 for the root plus the 64 ids above; it must exceed the
        // largest index, 64.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, includedLayouts, viewIds));
    }

    private UserCenterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not index order: the list
        // opens with btn_login (6), fl_product_take_down (49) and iv_edit_nickname (8). Moving an
        // argument assigns a view to the wrong field when the types agree, or throws
        // ClassCastException when they don't.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.FrameLayout) bindings[49]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[61]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[63]
                , (com.lorlavik.lib.ui.xbanner.XBanner) bindings[24]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.RelativeLayout) bindings[25]
                , (com.lorlavik.lib.ui.layout.CustomSizeRelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.TextView) bindings[38]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.lorlavik.lib.ui.widget.VVICScrollView) bindings[1]
                , (android.widget.HorizontalScrollView) bindings[51]
                , (com.draletia.vvic.ui.widget.StockVerticalScrollView) bindings[39]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[62]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding tag mapBindings read from the root, then setRootTag records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings reads true until that rebind runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction, and after each invalidateAll, until executeBindings
            // clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here because 0x1 is the only bit in use.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so the pass just clears the flag under the same lock the
            // other methods use.
            dirtyFlags = 0x0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so no change is handled.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing, unlike
        // SelectableTextBinding.setVariable, which returns false for ids it doesn't know.
        return true;
    }

}
