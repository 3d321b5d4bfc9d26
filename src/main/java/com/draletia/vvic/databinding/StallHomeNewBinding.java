/*
 * Binds a large activity layout of 114 slots and fills thirteen of its views with localized
 * strings and one drawable read from a bound Context. Slots 14 to 113 are found by id. Slots 0 to
 * 13 have no id entry, so mapBindings locates them through the layout's binding tags. Setting the
 * context sets bit 0x2 and requests a rebind, while invalidateAll sets bit 0x4. executeBindings
 * takes and clears the mask under the lock; when either bit is set, it reloads every resource from
 * the context captured at that moment and pushes each one to its view. The activity variable is
 * stored but read by nothing here.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeNewActivity;

public class StallHomeNewBinding extends ActivityStallHomeNewBinding {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only slots 14 to 113 appear here; 0 to 13 are reserved for views located by tag. A new
        // id entry must therefore take index 114 or above, and the count passed to mapBindings
        // must grow with it.
        sViewsWithIds.put(R.id.appbar_Layout, 14);
        sViewsWithIds.put(R.id.toolbar_layout, 15);
        sViewsWithIds.put(R.id.cl_fold_layout, 16);
        sViewsWithIds.put(R.id.rl_top_bg, 17);
        sViewsWithIds.put(R.id.iv_top_bg, 18);
        sViewsWithIds.put(R.id.iv_transparent, 19);
        sViewsWithIds.put(R.id.iv_guide, 20);
        sViewsWithIds.put(R.id.ll_stall_info_container, 21);
        sViewsWithIds.put(R.id.ll_shop_name, 22);
        sViewsWithIds.put(R.id.iv_slzz_icon, 23);
        sViewsWithIds.put(R.id.tv_shop_vtag, 24);
        sViewsWithIds.put(R.id.iv_cooperate_shop_tag, 25);
        sViewsWithIds.put(R.id.iv_caution_money_tag, 26);
        sViewsWithIds.put(R.id.tv_shop_year, 27);
        sViewsWithIds.put(R.id.ll_ranking, 28);
        sViewsWithIds.put(R.id.tv_ranking, 29);
        sViewsWithIds.put(R.id.tv_follow_count, 30);
        sViewsWithIds.put(R.id.tv_main_product, 31);
        sViewsWithIds.put(R.id.ll_market, 32);
        sViewsWithIds.put(R.id.tv_market, 33);
        sViewsWithIds.put(R.id.iv_market, 34);
        sViewsWithIds.put(R.id.ll_strength_info_layout, 35);
        sViewsWithIds.put(R.id.iv_strength_details_tag, 36);
        sViewsWithIds.put(R.id.tv_strength_info_1, 37);
        sViewsWithIds.put(R.id.tv_strength_info_2, 38);
        sViewsWithIds.put(R.id.iv_strength_details_arrow, 39);
        sViewsWithIds.put(R.id.ll_shop_show_info, 40);
        sViewsWithIds.put(R.id.iv_invoice_available, 41);
        sViewsWithIds.put(R.id.sp_risk_warn_view, 42);
        sViewsWithIds.put(R.id.tv_credit_level, 43);
        sViewsWithIds.put(R.id.ll_goods_in_stock, 44);
        sViewsWithIds.put(R.id.tv_goods_in_stock_rate, 45);
        sViewsWithIds.put(R.id.cl_return_rule, 46);
        sViewsWithIds.put(R.id.tv_return_rule, 47);
        sViewsWithIds.put(R.id.tv_return_rule_custom, 48);
        sViewsWithIds.put(R.id.view_t_s, 49);
        sViewsWithIds.put(R.id.ll_notice, 50);
        sViewsWithIds.put(R.id.tv_notice, 51);
        sViewsWithIds.put(R.id.ll_stall_ranking, 52);
        sViewsWithIds.put(R.id.tv_stall_ranking_title, 53);
        sViewsWithIds.put(R.id.tv_stall_ranking, 54);
        sViewsWithIds.put(R.id.ll_stall_sales, 55);
        sViewsWithIds.put(R.id.tv_stall_sales_title, 56);
        sViewsWithIds.put(R.id.tv_stall_sales, 57);
        sViewsWithIds.put(R.id.cl_strength_details_layout, 58);
        sViewsWithIds.put(R.id.tv_strength_details_1, 59);
        sViewsWithIds.put(R.id.tv_strength_details_2, 60);
        sViewsWithIds.put(R.id.tv_strength_details_3, 61);
        sViewsWithIds.put(R.id.tv_strength_details_4, 62);
        sViewsWithIds.put(R.id.tv_strength_details_5, 63);
        sViewsWithIds.put(R.id.tv_strength_details_6, 64);
        sViewsWithIds.put(R.id.toolbar, 65);
        sViewsWithIds.put(R.id.ll_top_tab, 66);
        sViewsWithIds.put(R.id.title_bar, 67);
        sViewsWithIds.put(R.id.tv_title_support_name, 68);
        sViewsWithIds.put(R.id.ll_favorite_view, 69);
        sViewsWithIds.put(R.id.tv_favorite_view, 70);
        sViewsWithIds.put(R.id.iv_home, 71);
        sViewsWithIds.put(R.id.hsv_tab, 72);
        sViewsWithIds.put(R.id.tv_all_tab, 73);
        sViewsWithIds.put(R.id.tv_goods_in_stock_tab, 74);
        sViewsWithIds.put(R.id.tv_special_offer_tab, 75);
        sViewsWithIds.put(R.id.tv_curated_supply_tab, 76);
        sViewsWithIds.put(R.id.hsv_sort, 77);
        sViewsWithIds.put(R.id.ll_default_sort, 78);
        sViewsWithIds.put(R.id.iv_default_sort, 79);
        sViewsWithIds.put(R.id.ll_sale_sort, 80);
        sViewsWithIds.put(R.id.iv_sale_sort, 81);
        sViewsWithIds.put(R.id.iv_switch, 82);
        sViewsWithIds.put(R.id.view_verticcal_line, 83);
        sViewsWithIds.put(R.id.iv_screen, 84);
        sViewsWithIds.put(R.id.relativeLayout, 85);
        sViewsWithIds.put(R.id.rv_pull_refresh, 86);
        sViewsWithIds.put(R.id.vvic_state_view, 87);
        sViewsWithIds.put(R.id.layout_filter_menu, 88);
        sViewsWithIds.put(R.id.ll_bottom, 89);
        sViewsWithIds.put(R.id.ll_bottom_menu, 90);
        sViewsWithIds.put(R.id.ll_strength, 91);
        sViewsWithIds.put(R.id.iv_bottom_strength, 92);
        sViewsWithIds.put(R.id.ll_bulk_upload, 93);
        sViewsWithIds.put(R.id.tv_select_count, 94);
        sViewsWithIds.put(R.id.tv_upload_cancel, 95);
        sViewsWithIds.put(R.id.tv_batch_collection, 96);
        sViewsWithIds.put(R.id.tv_upload_submit, 97);
        sViewsWithIds.put(R.id.cv_batch_upload_tips, 98);
        sViewsWithIds.put(R.id.tv_batch_upload_tips, 99);
        sViewsWithIds.put(R.id.ll_right_menu, 100);
        sViewsWithIds.put(R.id.cv_bulk_upload, 101);
        sViewsWithIds.put(R.id.iv_free_am, 102);
        sViewsWithIds.put(R.id.tv_bulk_upload, 103);
        sViewsWithIds.put(R.id.ll_product_count, 104);
        sViewsWithIds.put(R.id.tv_product_count, 105);
        sViewsWithIds.put(R.id.tv_product_total, 106);
        sViewsWithIds.put(R.id.tv_list_to_top, 107);
        sViewsWithIds.put(R.id.ll_stall_down, 108);
        sViewsWithIds.put(R.id.tv_stall_abnormal, 109);
        sViewsWithIds.put(R.id.ll_hkz_data, 110);
        sViewsWithIds.put(R.id.tv_hkz_tips, 111);
        sViewsWithIds.put(R.id.tv_hkz_state, 112);
        sViewsWithIds.put(R.id.vvic_state_view_skeleton, 113);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView2 holds slot 1 and mboundView3 holds slot 2. The names do not follow the slot
     * numbers, so go by the assignments in the constructor.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public StallHomeNewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 114 is the slot count: the highest mapped index, 113, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds));
    }
    private StallHomeNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false.
        // Each argument is cast to the view type the parent binding declares for that position. If
        // a layout view's type changes, the matching cast and slot must change too, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[98]
            , (androidx.cardview.widget.CardView) bindings[101]
            , (android.widget.HorizontalScrollView) bindings[77]
            , (android.widget.HorizontalScrollView) bindings[72]
            , (android.widget.TextView) bindings[92]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.lorlavik.lib.ui.widget.FilterMenuLayout) bindings[88]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[80]
            , (com.lorlavik.lib.ui.view.AutoLinearlayout) bindings[22]
            , (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView) bindings[86]
            , (com.draletia.vvic.ui.widget.SPRiskWarnView) bindings[42]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[67]
            , (androidx.appcompat.widget.Toolbar) bindings[65]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[51]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[47]
            , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[48]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[94]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[12]
            , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (com.lorlavik.lib.ui.view.MarqueeTextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[97]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[83]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[87]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[113]
            );
        // Fourteen tags are cleared: the thirteen views that executeBindings writes, plus
        // thirdRelativeLayout. Each binding tag is no longer needed once mapBindings has placed
        // the view.
        this.eighthIcon.setTag(null);
        // Slots 1 and 2 are two tagged text views that the parent does not hold. They receive the
        // address and goods-in-stock strings during a rebind.
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.thirdRelativeLayout.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.twentyFifthText.setTag(null);
        this.ninthText.setTag(null);
        this.nineteenthText.setTag(null);
        this.thirtyFirstText.setTag(null);
        this.twentyFourthText.setTag(null);
        this.thirtyFourthText.setTag(null);
        this.fortySecondText.setTag(null);
        this.twentySixthText.setTag(null);
        setRootTag(root);
        // This sets bit 0x4 and schedules the first rebind, which is what fills the thirteen views
        // with the strings and the drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending context bit. Nothing is lost, because 0x4
                // passes the same 0x6 test in executeBindings that 0x2 would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that setContext and executeBindings use, so a bit
        // set from another thread is seen here.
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
        // Id 2 is the activity and id 18 the context. The same 18 is sent to notifyPropertyChanged
        // in setContext.
        if (2 == variableId) {
            // A non-null value of another type throws ClassCastException here instead of being
            // ignored; null is accepted for both variables.
            setActivity((com.draletia.vvic.activity.StallHomeNewActivity) variable);
        }
        else if (18 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that no variable on this binding
            // was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable StallHomeNewActivity activity) {
        // The activity is only stored. No dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.activity = activity;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // A null context is accepted. The next rebind then loads nothing and writes null to all
        // thirteen managed views.
        this.context = Context;
        synchronized(this) {
            // The OR keeps a pending full-invalidation bit 0x4 intact. For example, a mask of 0x4
            // becomes 0x6, and both bits pass the later 0x6 test.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding hear about property 18 before the rebind is scheduled, so they
        // see the new field value.
        notifyPropertyChanged(18);
        // This schedules the rebind rather than running it inside this call, so several setter
        // calls before the next pass cost a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a field change to handle and the
        // answer is always false.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Every value starts as null, so when the context is null or the bits are clear, nothing
        // stale from a previous pass survives in these locals.
        long dirtyFlags = 0;
        java.lang.String stallDataString = null;
        java.lang.String stallStrengthString = null;
        java.lang.String homeConnectString = null;
        android.graphics.drawable.Drawable languageSwitchDrawable = null;
        java.lang.String goodsInStockString = null;
        java.lang.String searchString = null;
        java.lang.String addressString = null;
        java.lang.String homeCategoryString = null;
        java.lang.String sortBestString = null;
        java.lang.String sortNewString = null;
        java.lang.String noticeString = null;
        java.lang.String returnRulesString = null;
        java.lang.String sortTopString = null;

        // The mask is copied and zeroed under the lock. A setContext call during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every resource in this pass comes from the same context even
        // if setContext replaces it meanwhile.
        android.content.Context context = this.context;
        // Bit 0x2 (context) or bit 0x4 (full invalidation) triggers the reload. For example, the
        // mask 0x4 after construction gives 0x4 & 0x6 = 0x4, which is non-zero, while a mask of
        // only 0x1 gives 0 and skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null context, the twelve strings and the drawable all stay null and are
                // still written below.
                if (context != null) {
                    // read `@string/stall_data`
                    stallDataString = context.getString(R.string.stall_data);
                    // read `@string/stall_strength`
                    stallStrengthString = context.getString(R.string.stall_strength);
                    // read `@string/stall_home_connect`
                    homeConnectString = context.getString(R.string.stall_home_connect);
                    // read `@drawable/ic_slzz_language_switch_white`
                    languageSwitchDrawable = context.getDrawable(R.drawable.ic_slzz_language_switch_white);
                    // read `@string/str_sl_goods_in_stock`
                    goodsInStockString = context.getString(R.string.str_sl_goods_in_stock);
                    // read `@string/str_sl_search`
                    searchString = context.getString(R.string.str_sl_search);
                    // read `@string/str_sl_address`
                    addressString = context.getString(R.string.str_sl_address);
                    // read `@string/stall_home_category`
                    homeCategoryString = context.getString(R.string.stall_home_category);
                    // read `@string/str_sl_sort_best`
                    sortBestString = context.getString(R.string.str_sl_sort_best);
                    // read `@string/str_sl_sort_new`
                    sortNewString = context.getString(R.string.str_sl_sort_new);
                    // read `@string/str_sl_notice`
                    noticeString = context.getString(R.string.str_sl_notice);
                    // read `@string/str_sl_return_rules`
                    returnRulesString = context.getString(R.string.str_sl_return_rules);
                    // read `@string/str_sl_sort_top`
                    sortTopString = context.getString(R.string.str_sl_sort_top);
                }
        }
        // This repeats the test above, so views are written exactly when the resources were
        // re-read, including the all-null case.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null drawable clears the image. TextViewBindingAdapter.setText skips views whose
            // text already matches, and a null string empties a view that had text.
            ImageViewBindingAdapter.setImageDrawable(this.eighthIcon, languageSwitchDrawable);
            // mboundView2 gets the address string and mboundView3 the goods-in-stock string. Each
            // remaining text view takes the string its local is named for.
            TextViewBindingAdapter.setText(this.mboundView2, addressString);
            TextViewBindingAdapter.setText(this.mboundView3, goodsInStockString);
            TextViewBindingAdapter.setText(this.fifthText, homeCategoryString);
            TextViewBindingAdapter.setText(this.sixthText, homeConnectString);
            TextViewBindingAdapter.setText(this.twentyFifthText, sortBestString);
            TextViewBindingAdapter.setText(this.ninthText, noticeString);
            TextViewBindingAdapter.setText(this.nineteenthText, returnRulesString);
            TextViewBindingAdapter.setText(this.thirtyFirstText, sortTopString);
            TextViewBindingAdapter.setText(this.twentyFourthText, searchString);
            TextViewBindingAdapter.setText(this.thirtyFourthText, stallDataString);
            TextViewBindingAdapter.setText(this.fortySecondText, stallStrengthString);
            TextViewBindingAdapter.setText(this.twentySixthText, sortNewString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
