/*
 * Holds the views of a shop sales-data screen and manages three copies of the
 * include_item_shop_rank layout nested inside it as child bindings. The static tables tell
 * mapBindings where each of the 72 views sits, with the three includes placed under slot 1. Change
 * notices from the children arrive through onFieldChange, are routed by local id to one of three
 * handlers and are recorded as dirty bits. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all reach the three children too. No variables of its own are bound, so a
 * bind pass only clears the flags and runs the children's pending bindings.
 */
package com.draletia.vvic.databinding;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.realtimeblurview.RealtimeBlurView;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.ShopMainColumnarView;
import com.draletia.vvic.ui.widget.ShopMainScrollBarView;
import com.draletia.vvic.ui.widget.ShopMainYValueView;
import com.draletia.vvic.ui.widget.SingleBrokenLineView;
import com.draletia.vvic.ui.widget.VVICHorizontalScrollView;

public class ShopSaleChartBinding extends ShopMainBusinessDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2 and 4 are set by onChangeFirstSection, onChangeSecondSection and
     * onChangeThirdSection, and bit 8 by invalidateAll.
     */
    private long mDirtyFlags;

    static {
        // Sized to the same 72 slots that mapBindings fills.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(72);
        sIncludes = includedLayouts;
        // The view in slot 1 holds three includes of the same layout, which land in slots 2, 3 and
        // 4 in the given order. The name, slot and layout arrays must stay the same length and in
        // step.
        includedLayouts.setIncludes(1, new String[]{"include_item_shop_rank", "include_item_shop_rank", "include_item_shop_rank"}, new int[]{2, 3, 4}, new int[]{R.layout.include_item_shop_rank, R.layout.include_item_shop_rank, R.layout.include_item_shop_rank});
        // Slots 0 to 4 are absent here: 0 is the root, 1 is the include container and 2 to 4 are
        // the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_sale_tab, 5);
        sViewsWithIds.put(R.id.ll_update_style_info, 6);
        sViewsWithIds.put(R.id.tv_update_count, 7);
        sViewsWithIds.put(R.id.tv_packet_download, 8);
        sViewsWithIds.put(R.id.tv_video_download, 9);
        sViewsWithIds.put(R.id.tv_image_download, 10);
        sViewsWithIds.put(R.id.ll_member_hc_info, 11);
        sViewsWithIds.put(R.id.iv_member_hc_icon, 12);
        sViewsWithIds.put(R.id.tv_shop_member_hc_tm, 13);
        sViewsWithIds.put(R.id.tv_shop_member_hc_hg, 14);
        sViewsWithIds.put(R.id.tv_shop_member_hc_jg, 15);
        sViewsWithIds.put(R.id.tv_shop_member_hc_qt, 16);
        sViewsWithIds.put(R.id.cl_member_info, 17);
        sViewsWithIds.put(R.id.iv_sale_member_tag, 18);
        sViewsWithIds.put(R.id.view_sale_divider_member_into, 19);
        sViewsWithIds.put(R.id.rv_sale_custom, 20);
        sViewsWithIds.put(R.id.cl_un_member_rights_info, 21);
        sViewsWithIds.put(R.id.tv_un_member_rights_text, 22);
        sViewsWithIds.put(R.id.tv_un_member_rights_button, 23);
        sViewsWithIds.put(R.id.ll_sale_line_data_view, 24);
        sViewsWithIds.put(R.id.tv_line_all_custom, 25);
        sViewsWithIds.put(R.id.tv_line_contrast_type, 26);
        sViewsWithIds.put(R.id.tv_line_mb_category_average, 27);
        sViewsWithIds.put(R.id.tv_select_dimension, 28);
        sViewsWithIds.put(R.id.cl_optimize_tips_view, 29);
        sViewsWithIds.put(R.id.tv_optimize_tips_msg, 30);
        sViewsWithIds.put(R.id.tv_optimize_tips_arrow, 31);
        sViewsWithIds.put(R.id.sale_data_line_y, 32);
        sViewsWithIds.put(R.id.sale_data_hsv_broken_line, 33);
        sViewsWithIds.put(R.id.sale_data_broken_line, 34);
        sViewsWithIds.put(R.id.ll_sale_line_pop_up, 35);
        sViewsWithIds.put(R.id.tv_sale_line_pop_title, 36);
        sViewsWithIds.put(R.id.tv_sale_line_pop_all, 37);
        sViewsWithIds.put(R.id.tv_sale_line_pop_category, 38);
        sViewsWithIds.put(R.id.iv_scale, 39);
        sViewsWithIds.put(R.id.ll_train_title, 40);
        sViewsWithIds.put(R.id.tv_line_train_custom, 41);
        sViewsWithIds.put(R.id.tv_line_package_custom, 42);
        sViewsWithIds.put(R.id.tv_line_pay_time, 43);
        sViewsWithIds.put(R.id.ll_train_sale_data_line, 44);
        sViewsWithIds.put(R.id.train_sale_data_line_y, 45);
        sViewsWithIds.put(R.id.train_sale_data_hsv_broken_line, 46);
        sViewsWithIds.put(R.id.train_sale_data_broken_line, 47);
        sViewsWithIds.put(R.id.ll_train_sale_line_pop_up, 48);
        sViewsWithIds.put(R.id.tv_train_sale_line_pop_title, 49);
        sViewsWithIds.put(R.id.tv_sale_line_pop_train, 50);
        sViewsWithIds.put(R.id.sale_data_bar_broken_line, 51);
        sViewsWithIds.put(R.id.ll_sale_column_data_view, 52);
        sViewsWithIds.put(R.id.tv_sale_all_df, 53);
        sViewsWithIds.put(R.id.tv_sale_vvic_df, 54);
        sViewsWithIds.put(R.id.tv_sale_shop_df, 55);
        sViewsWithIds.put(R.id.tv_column_all_custom, 56);
        sViewsWithIds.put(R.id.sale_data_column_y, 57);
        sViewsWithIds.put(R.id.sale_data_hsv_broken_column, 58);
        sViewsWithIds.put(R.id.sale_data_broken_columnar, 59);
        sViewsWithIds.put(R.id.ll_sale_columnar_pop_up, 60);
        sViewsWithIds.put(R.id.tv_sale_columnar_pop_up_title, 61);
        sViewsWithIds.put(R.id.tv_sale_columnar_pop_up_msg, 62);
        sViewsWithIds.put(R.id.sale_data_bar_broken_columnar, 63);
        sViewsWithIds.put(R.id.ll_sale_empty_layout, 64);
        sViewsWithIds.put(R.id.tv_sale_empty_point, 65);
        sViewsWithIds.put(R.id.tv_sale_empty_comment, 66);
        sViewsWithIds.put(R.id.tv_sale_empty_action, 67);
        sViewsWithIds.put(R.id.cl_limit_use_floating, 68);
        sViewsWithIds.put(R.id.rbv_limit_use_layout, 69);
        sViewsWithIds.put(R.id.tv_limit_use_tips, 70);
        sViewsWithIds.put(R.id.iv_limit_use_buy_member, 71);
    }

    public ShopSaleChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 72 is one past the highest slot, 71.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 72, sIncludes, sViewsWithIds));
    }

    /**
     * Only change id 0 is taken and recorded as bit 2; any other id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeSecondSection(IncludeItemShopRankBinding includeItemShopRankBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern with bit 1. Returning true tells the caller a rebind is wanted.
     */
    private boolean onChangeFirstSection(IncludeItemShopRankBinding includeItemShopRankBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern with bit 4. The three bits are distinct, so each handler's change stays
     * identifiable in the flags.
     */
    private boolean onChangeThirdSection(IncludeItemShopRankBinding includeItemShopRankBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // super runs first to set the owner on this binding, then each child gets the same owner
        // so whatever it observes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.rankingFirst.setLifecycleOwner(lifecycleOwner);
        this.rankingSecond.setLifecycleOwner(lifecycleOwner);
        this.rankingThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the children are asked only when this binding
            // has nothing pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Evaluation stops at the first child reporting pending work, in the order first, second,
        // third.
        return this.rankingFirst.hasPendingBindings() || this.rankingSecond.hasPendingBindings() || this.rankingThird.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 8 alone, dropping any child-change bits because the
            // full rebind covers them.
            this.mDirtyFlags = 8L;
        }
        // Each child is invalidated as well, so the next pass rebinds them completely.
        this.rankingFirst.invalidateAll();
        this.rankingSecond.invalidateAll();
        this.rankingThird.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since no view of this binding depends on
            // them.
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs each child's pending bindings now, inside this pass.
        ViewDataBinding.executeBindingsOn(this.rankingFirst);
        ViewDataBinding.executeBindingsOn(this.rankingSecond);
        ViewDataBinding.executeBindingsOn(this.rankingThird);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 goes to the first handler, 1 to the second and 2 to the third; any other id
        // returns false. The casts assume the object for these ids is an
        // IncludeItemShopRankBinding.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeThirdSection((IncludeItemShopRankBinding) obj, i2);
            }
            return onChangeSecondSection((IncludeItemShopRankBinding) obj, i2);
        }
        return onChangeFirstSection((IncludeItemShopRankBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id and ignores the value, since there are no variables to set.
        return true;
    }

    private ShopSaleChartBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 3 passed to super is the number of local field ids, matching the three cases in
        // onFieldChange. Slot 0, the root, is passed as a LinearLayout, and slots 2 to 4 arrive as
        // already built IncludeItemShopRankBinding objects.
        super(bindingComponent, view, 3, (ConstraintLayout) objArr[68], (CardConstraintLayout) objArr[17], (CardConstraintLayout) objArr[29], (CardConstraintLayout) objArr[21], (ImageView) objArr[71], (ImageView) objArr[12], (ImageView) objArr[18], (ImageView) objArr[39], (LinearLayout) objArr[0], (LinearLayout) objArr[11], (LinearLayout) objArr[52], (LinearLayout) objArr[60], (LinearLayout) objArr[64], (LinearLayout) objArr[24], (LinearLayout) objArr[35], (LinearLayout) objArr[1], (LinearLayout) objArr[44], (LinearLayout) objArr[48], (ConstraintLayout) objArr[40], (LinearLayout) objArr[6], (IncludeItemShopRankBinding) objArr[2], (IncludeItemShopRankBinding) objArr[3], (IncludeItemShopRankBinding) objArr[4], (RealtimeBlurView) objArr[69], (RecyclerView) objArr[20], (HorizonRecyclerView) objArr[5], (ShopMainScrollBarView) objArr[63], (ShopMainScrollBarView) objArr[51], (ShopMainColumnarView) objArr[59], (SingleBrokenLineView) objArr[34], (ShopMainYValueView) objArr[57], (VVICHorizontalScrollView) objArr[58], (VVICHorizontalScrollView) objArr[33], (ShopMainYValueView) objArr[32], (SingleBrokenLineView) objArr[47], (VVICHorizontalScrollView) objArr[46], (ShopMainYValueView) objArr[45], (TextView) objArr[56], (TextView) objArr[10], (TextView) objArr[70], (TextView) objArr[25], (TextView) objArr[26], (TextView) objArr[27], (TextView) objArr[42], (TextView) objArr[43], (TextView) objArr[41], (TextView) objArr[31], (TextView) objArr[30], (TextView) objArr[8], (TextView) objArr[53], (TextView) objArr[62], (TextView) objArr[61], (TextView) objArr[67], (TextView) objArr[66], (TextView) objArr[65], (TextView) objArr[37], (TextView) objArr[38], (TextView) objArr[36], (TextView) objArr[50], (TextView) objArr[55], (TextView) objArr[54], (TextView) objArr[28], (TextView) objArr[14], (TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[13], (TextView) objArr[49], (TextView) objArr[23], (TextView) objArr[22], (TextView) objArr[7], (TextView) objArr[9], (View) objArr[19]);
        // All bits are set until invalidateAll below narrows them to bit 8.
        this.mDirtyFlags = -1L;
        // Clear the binding tags on these two views so their tags are free once they have been
        // found.
        this.columnarTip.setTag(null);
        this.eighthRowLayout.setTag(null);
        // Each child is registered as contained in this binding before invalidateAll, which calls
        // into the children.
        setContainedBinding(this.rankingFirst);
        setContainedBinding(this.rankingSecond);
        setContainedBinding(this.rankingThird);
        setRootTag(view);
        // Schedules the first pass, which also runs the children's bindings through
        // executeBindingsOn.
        invalidateAll();
    }
}
