/*
 * Binds the shop-detail card: sixty-six views are found by id, and one Context variable fills two
 * label TextViews. setContext or setVariable stores the context, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2 instead. executeBindings takes both bits, reads two string
 * resources from the context, and writes them into mboundView1 and mboundView2. Every other view
 * is only handed to the parent class. All access to mDirtyFlags happens under the binding's own
 * lock, so setters on any thread and the rebind see a consistent flag value.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public class ShopDetailBinding extends StandardDetailShopInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is set by setContext and bit 0x2 by invalidateAll. The initial -1 sets all bits, so
     * the first executeBindings passes the mask test.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 1 is a TextView without an id in sViewsWithIds, so it is kept here rather than passed
     * to the parent. It receives the str_sl_address text.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Slot 2 is likewise kept here, and it receives the str_sl_main_product text.
     */
    @NonNull
    private final TextView mboundView2;

    static {
        // Id slots start at 3 because slot 0 is the card root and slots 1 and 2 are the two bound
        // labels.
        sViewsWithIds.put(R.id.iv_slzz_shop_bg, 3);
        sViewsWithIds.put(R.id.rl_sd_to_stall, 4);
        sViewsWithIds.put(R.id.ll_sd_favorite_view, 5);
        sViewsWithIds.put(R.id.tv_sd_favorite_view, 6);
        sViewsWithIds.put(R.id.ll_sd_shop_name, 7);
        sViewsWithIds.put(R.id.iv_sd_strength_year, 8);
        sViewsWithIds.put(R.id.iv_sd_cooperate_flag, 9);
        sViewsWithIds.put(R.id.tv_sd_shop_name, 10);
        sViewsWithIds.put(R.id.tv_sd_shop_flag, 11);
        sViewsWithIds.put(R.id.iv_sd_name_arrow, 12);
        sViewsWithIds.put(R.id.rl_sd_detail_other, 13);
        sViewsWithIds.put(R.id.ll_sd_shop_year_rank, 14);
        sViewsWithIds.put(R.id.tv_sd_slzz_verify, 15);
        sViewsWithIds.put(R.id.tv_sd_slzz_rank, 16);
        sViewsWithIds.put(R.id.tv_sd_shop_year, 17);
        sViewsWithIds.put(R.id.ll_sd_ranking, 18);
        sViewsWithIds.put(R.id.tv_sd_ranking, 19);
        sViewsWithIds.put(R.id.ll_sd_address, 20);
        sViewsWithIds.put(R.id.tv_sd_market, 21);
        sViewsWithIds.put(R.id.ll_sd_main_product, 22);
        sViewsWithIds.put(R.id.tv_sd_main_product, 23);
        sViewsWithIds.put(R.id.ll_sd_stock, 24);
        sViewsWithIds.put(R.id.tv_sd_stock_rate_rank, 25);
        sViewsWithIds.put(R.id.tv_sd_stock_rate, 26);
        sViewsWithIds.put(R.id.tv_sd_stock_percent, 27);
        sViewsWithIds.put(R.id.iv_sd_stock_rate, 28);
        sViewsWithIds.put(R.id.ll_sd_sp, 29);
        sViewsWithIds.put(R.id.tv_sd_sp_rate_rank, 30);
        sViewsWithIds.put(R.id.tv_sd_sp_rate, 31);
        sViewsWithIds.put(R.id.tv_sd_sp_percent, 32);
        sViewsWithIds.put(R.id.iv_sd_sp_rate, 33);
        sViewsWithIds.put(R.id.ll_shop_auth_info, 34);
        sViewsWithIds.put(R.id.ll_deposit, 35);
        sViewsWithIds.put(R.id.tv_deposit_num, 36);
        sViewsWithIds.put(R.id.ll_focus_shop, 37);
        sViewsWithIds.put(R.id.tv_focus_shop_num, 38);
        sViewsWithIds.put(R.id.ll_focus_num, 39);
        sViewsWithIds.put(R.id.tv_focus_num, 40);
        sViewsWithIds.put(R.id.ll_upload_type_num, 41);
        sViewsWithIds.put(R.id.tv_upload_type_num, 42);
        sViewsWithIds.put(R.id.ll_factory_info, 43);
        sViewsWithIds.put(R.id.tv_area, 44);
        sViewsWithIds.put(R.id.tv_output, 45);
        sViewsWithIds.put(R.id.tv_equ_num, 46);
        sViewsWithIds.put(R.id.tv_fixed_emp_num, 47);
        sViewsWithIds.put(R.id.ll_sd_credit_info, 48);
        sViewsWithIds.put(R.id.iv_credit_level, 49);
        sViewsWithIds.put(R.id.tv_credit_level, 50);
        sViewsWithIds.put(R.id.ll_real_order, 51);
        sViewsWithIds.put(R.id.tv_real_order_value, 52);
        sViewsWithIds.put(R.id.tv_real_order_name, 53);
        sViewsWithIds.put(R.id.tv_real_order_rank, 54);
        sViewsWithIds.put(R.id.ll_send_goods, 55);
        sViewsWithIds.put(R.id.tv_send_goods_value, 56);
        sViewsWithIds.put(R.id.tv_send_goods_name, 57);
        sViewsWithIds.put(R.id.tv_send_goods_rank, 58);
        sViewsWithIds.put(R.id.ll_goods_return, 59);
        sViewsWithIds.put(R.id.tv_goods_return_value, 60);
        sViewsWithIds.put(R.id.tv_goods_return_name, 61);
        sViewsWithIds.put(R.id.tv_goods_return_rank, 62);
        sViewsWithIds.put(R.id.ll_quality_rate, 63);
        sViewsWithIds.put(R.id.tv_quality_rate_value, 64);
        sViewsWithIds.put(R.id.tv_quality_rate_name, 65);
        sViewsWithIds.put(R.id.tv_quality_rate_rank, 66);
    }

    public ShopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 67 spans root slot 0 through slot 66, the highest value in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContext(@Nullable Context context) {
        // The field is assigned before the flag is raised, so a rebind triggered by the flag
        // always sees the new context.
        this.context = context;
        synchronized (this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 18, the same id that setVariable accepts for the context.
        notifyPropertyChanged(18);
        // Schedules executeBindings, which picks up bit 0x1.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which drops a pending 0x1. This is harmless because
            // executeBindings treats bit 0x1 and bit 0x2 the same.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted. Any other id leaves the binding unchanged and returns
        // false. A value that is not a Context throws ClassCastException.
        if (18 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. A setContext arriving while views are being
        // written raises a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps both resource reads on the same context even if setContext runs
        // concurrently.
        Context context = this.context;
        java.lang.String contextGetStringStrSlMainProductContextGetStringStrSlAddress = null;
        java.lang.String contextGetStringStrSlMainProduct = null;

        // Mask 3 tests both bits. After setContext alone, the flags are 1 and 1 & 3 = 1. After
        // invalidateAll, they are 2 and 2 & 3 = 2. Either way the strings are read.
        if ((dirtyFlags & 3) != 0) {
            // With a null context both strings stay null, and null is what setText receives below.
            if (context != null) {
                // read context.getString(R.string.str_sl_main_product)
                contextGetStringStrSlMainProduct = context.getString(R.string.str_sl_main_product);
                // read context.getString(R.string.str_sl_address)
                contextGetStringStrSlMainProductContextGetStringStrSlAddress = context.getString(R.string.str_sl_address);
            }
        }
        // Uses the same mask, so the labels are written exactly when the strings were recomputed.
        if ((dirtyFlags & 3) != 0) {
            // The address string goes to slot 1, and the main-product string goes to slot 2.
            TextViewBindingAdapter.setText(this.mboundView1, contextGetStringStrSlMainProductContextGetStringStrSlAddress);
            TextViewBindingAdapter.setText(this.mboundView2, contextGetStringStrSlMainProduct);
        }
    }

    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/

    private ShopDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order. For example, root
        // bindings[0] comes first and bindings[49], the credit-level ImageView, comes second.
        // Changing the order or a cast breaks the view mapping or throws ClassCastException.
        super(bindingComponent, root, 0
                , (CardConstraintLayout) bindings[0]
                , (ImageView) bindings[49]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[33]
                , (ImageView) bindings[28]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[59]
                , (LinearLayout) bindings[63]
                , (LinearLayout) bindings[51]
                , (LinearLayout) bindings[20]
                , (ConstraintLayout) bindings[48]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[55]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[41]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[44]
                , (TextView) bindings[50]
                , (TextView) bindings[36]
                , (TextView) bindings[46]
                , (TextView) bindings[47]
                , (TextView) bindings[40]
                , (TextView) bindings[38]
                , (TextView) bindings[61]
                , (TextView) bindings[62]
                , (TextView) bindings[60]
                , (TextView) bindings[45]
                , (TextView) bindings[65]
                , (TextView) bindings[66]
                , (TextView) bindings[64]
                , (TextView) bindings[53]
                , (TextView) bindings[54]
                , (TextView) bindings[52]
                , (TextView) bindings[6]
                , (TextView) bindings[23]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (ImageView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextView) bindings[57]
                , (TextView) bindings[58]
                , (TextView) bindings[56]
                , (TextView) bindings[42]
        );
        // cardLayout is the parent's field for slot 0. Like the two labels below, its tag is
        // cleared before setRootTag stores this binding on the root.
        this.cardLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first rebind, which fills the labels from whatever
        // context is set by then.
        invalidateAll();
    }

}
