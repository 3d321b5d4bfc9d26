/*
 * Holds the views of a price-comparison layout without binding any data to them. There are no
 * variables, observed fields or included layouts. The constructor lets mapBindings put the root in
 * slot 0 and each view found by resource id in slots 1 to 44, then passes them on in the
 * superclass constructor's parameter order. The dirty flag only records whether the initial pass
 * has run, and executeBindings writes nothing to the views.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.lib.ui.view.FlexBoxMaxLinesLayout;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public class PriceComparisonBinding extends ActivityLookingSameNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings. Afterwards
     * only invalidateAll sets it again, to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings resolves only the root and the ids below.
        sIncludes = null;
        // Each resource id maps to one slot of the 45-slot array. These slot numbers must match
        // the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.rl_src, 3);
        sViewsWithIds.put(R.id.card_src, 4);
        sViewsWithIds.put(R.id.iv_src, 5);
        sViewsWithIds.put(R.id.tv_src_title, 6);
        sViewsWithIds.put(R.id.ll_shop_name, 7);
        sViewsWithIds.put(R.id.tv_src_shop_name, 8);
        sViewsWithIds.put(R.id.tv_blacklist, 9);
        sViewsWithIds.put(R.id.goods_price_view, 10);
        sViewsWithIds.put(R.id.tv_average_price, 11);
        sViewsWithIds.put(R.id.iv_collect, 12);
        sViewsWithIds.put(R.id.cl_competitiveness_analyze, 13);
        sViewsWithIds.put(R.id.tv_ca_title, 14);
        sViewsWithIds.put(R.id.iv_ca_close, 15);
        sViewsWithIds.put(R.id.cl_ca_info, 16);
        sViewsWithIds.put(R.id.tv_ca_info_title, 17);
        sViewsWithIds.put(R.id.tv_ca_exposure_total, 18);
        sViewsWithIds.put(R.id.tv_ca_exposure_unslzz, 19);
        sViewsWithIds.put(R.id.tv_ca_exposure_slzz, 20);
        sViewsWithIds.put(R.id.tv_ca_exposure_total_tips, 21);
        sViewsWithIds.put(R.id.tv_ca_exposure_unslzz_tips, 22);
        sViewsWithIds.put(R.id.tv_ca_exposure_slzz_tips, 23);
        sViewsWithIds.put(R.id.tv_ca_sign_up_slzz, 24);
        sViewsWithIds.put(R.id.cl_price_comparison, 25);
        sViewsWithIds.put(R.id.iv_robot_looking, 26);
        sViewsWithIds.put(R.id.ll_price_comparison, 27);
        sViewsWithIds.put(R.id.fbl_comparison_factor, 28);
        sViewsWithIds.put(R.id.ll_comparison_questionnaire, 29);
        sViewsWithIds.put(R.id.tv_cq_title, 30);
        sViewsWithIds.put(R.id.tv_cq_1, 31);
        sViewsWithIds.put(R.id.tv_cq_2, 32);
        sViewsWithIds.put(R.id.tv_cq_3, 33);
        sViewsWithIds.put(R.id.ll_comparison_questionnaired, 34);
        sViewsWithIds.put(R.id.title_bar, 35);
        sViewsWithIds.put(R.id.ll_tab_style_model_layout, 36);
        sViewsWithIds.put(R.id.tab_same_style, 37);
        sViewsWithIds.put(R.id.tab_same_model, 38);
        sViewsWithIds.put(R.id.no_scroll_view_pager, 39);
        sViewsWithIds.put(R.id.cv_pc_radar, 40);
        sViewsWithIds.put(R.id.iv_pc_radar, 41);
        sViewsWithIds.put(R.id.tv_pc_radar, 42);
        sViewsWithIds.put(R.id.layout_filter_menu, 43);
        sViewsWithIds.put(R.id.vvic_state_view, 44);
    }

    public PriceComparisonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one more than the highest slot in sViewsWithIds, leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private PriceComparisonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, matching onFieldChange, which ignores every slot. The
        // casts follow the superclass parameter order, so slot 4 (card_src) is passed first and
        // slot 44 last.
        super(bindingComponent, root, 0, (CardView) bindings[4], (ConstraintLayout) bindings[16], (CardConstraintLayout) bindings[13], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[2], (CardView) bindings[40], (FlexBoxMaxLinesLayout) bindings[28], (GoodsPriceView) bindings[10], (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[41], (ImageView) bindings[26], (ImageView) bindings[5], (FilterMenuLayout) bindings[43], (LinearLayout) bindings[29], (TextView) bindings[34], (LinearLayout) bindings[27], (AutoLinearlayout) bindings[7], (LinearLayout) bindings[36], (ViewPager2) bindings[39], (ConstraintLayout) bindings[3], (TextView) bindings[38], (TextView) bindings[37], (TitleBar) bindings[35], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[18], (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[17], (TextView) bindings[24], (TextView) bindings[14], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[30], (TextView) bindings[42], (TextView) bindings[8], (TextView) bindings[6], (View) bindings[1], (VVICStateView) bindings[44]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Only the root carries a binding tag to clear, because every other view was found by id.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until the first pass clears
        // it.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, since there are no nested bindings to ask.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Reports any variable id as handled without storing the value, since this binding keeps
        // no variable fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            
            // The pass only resets the flags; no view properties are written.
            this.mDirtyFlags = 0L;
        }

    }
}
