/*
 * Binds an inflated layout's view tree to the view fields declared by
 * FragmentNewProductTabBinding, with no data variables. The public constructor has mapBindings
 * collect the views into a 44-slot array: slot 0 is the root and slots 1 to 43 come from the ids
 * in sViewsWithIds. The private constructor casts every slot, the root included, into the
 * superclass constructor's parameters, then clears the root's tag, tags it with this binding and
 * schedules a pass. The dirty-flag methods only mark or clear one bit, because nothing in the
 * layout depends on data.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.draletia.vvic.R;

public class GoodsFilterBinding2 extends FragmentNewProductTabBinding {

    /**
     * No included layouts, so this stays null and mapBindings resolves none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; every number here has to match the index cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the first pass; the constructor's invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots run 1 to 43 with none repeated; slot 0 is left free for the root, which is matched
        // by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_category, 1);
        sViewsWithIds.put(R.id.rl_category_expand, 2);
        sViewsWithIds.put(R.id.ll_all_category_expand, 3);
        sViewsWithIds.put(R.id.rv_category_expand, 4);
        sViewsWithIds.put(R.id.rl_category_collapse, 5);
        sViewsWithIds.put(R.id.ll_all_category_collapse, 6);
        sViewsWithIds.put(R.id.rv_category_collapse, 7);
        sViewsWithIds.put(R.id.ll_sort_bar, 8);
        sViewsWithIds.put(R.id.hsv_sort_container, 9);
        sViewsWithIds.put(R.id.ll_sort_container, 10);
        sViewsWithIds.put(R.id.fl_pick_item, 11);
        sViewsWithIds.put(R.id.iv_pick_item, 12);
        sViewsWithIds.put(R.id.tv_11_11, 13);
        sViewsWithIds.put(R.id.ll_only_spot_bg, 14);
        sViewsWithIds.put(R.id.ll_only_spot, 15);
        sViewsWithIds.put(R.id.tv_only_spot, 16);
        sViewsWithIds.put(R.id.pfv_credit, 17);
        sViewsWithIds.put(R.id.pfv_returnable, 18);
        sViewsWithIds.put(R.id.fl_invoice_filter, 19);
        sViewsWithIds.put(R.id.tv_invoice_filter, 20);
        sViewsWithIds.put(R.id.tv_size_chart, 21);
        sViewsWithIds.put(R.id.fl_sp_filter, 22);
        sViewsWithIds.put(R.id.tv_sp_filter, 23);
        sViewsWithIds.put(R.id.ll_date_bg, 24);
        sViewsWithIds.put(R.id.ll_date, 25);
        sViewsWithIds.put(R.id.tv_date, 26);
        sViewsWithIds.put(R.id.iv_date, 27);
        sViewsWithIds.put(R.id.fl_debut_style, 28);
        sViewsWithIds.put(R.id.tv_debut_style, 29);
        sViewsWithIds.put(R.id.pfv_market, 30);
        sViewsWithIds.put(R.id.fl_custom, 31);
        sViewsWithIds.put(R.id.iv_custom, 32);
        sViewsWithIds.put(R.id.ll_tab_view, 33);
        sViewsWithIds.put(R.id.tv_info_title, 34);
        sViewsWithIds.put(R.id.tv_recent_new, 35);
        sViewsWithIds.put(R.id.tv_tab_def, 36);
        sViewsWithIds.put(R.id.tv_tab_update, 37);
        sViewsWithIds.put(R.id.ll_filter, 38);
        sViewsWithIds.put(R.id.iv_filter, 39);
        sViewsWithIds.put(R.id.tv_filter, 40);
        sViewsWithIds.put(R.id.rv_pull_refresh, 41);
        sViewsWithIds.put(R.id.vvic_state_view, 42);
        sViewsWithIds.put(R.id.layout_filter_menu, 43);
    }


    public GoodsFilterBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 44 is the root plus 43 ids; the length must stay above the highest slot in the table or
        // mapBindings has nowhere to store that view.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds));
    }

    private GoodsFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Unlike the other bindings, this one passes the root (slot 0, cast to
        // CustomRelativeLayoutInVP2) to the superclass and keeps no root field of its own.
        super(bindingComponent, view, 0, (com.lorlavik.lib.ui.view.CustomRelativeLayoutInVP2) bindings[0]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.HorizontalScrollView) bindings[9]
                , (android.widget.TextView) bindings[32]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[12]
                , (com.lorlavik.lib.ui.widget.FilterMenuLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[33]
                , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[17]
                , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[30]
                , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[18]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.lorlavik.lib.ui.view.HorizonRecyclerView) bindings[7]
                , (com.lorlavik.lib.ui.view.HorizonRecyclerView) bindings[4]
                , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) bindings[41]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[42]
        );
        // pageContainer is a superclass field; clearing its tag removes the layout tag that
        // mapBindings matched the root by.
        this.pageContainer.setTag(null);
        // Ties this binding to the inflated view so it can be fetched from the view later.
        setRootTag(view);
        // Marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this layout uses; requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on data, so a pass just resets the flags.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never schedule a rebind.
        return false;
    }
}
