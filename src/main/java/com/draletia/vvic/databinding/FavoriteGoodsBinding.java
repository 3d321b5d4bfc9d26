/*
 * Binds an inflated layout's view tree to the view fields declared by ActivityCollectionBinding,
 * with no data variables. The public constructor has mapBindings walk the tree into a 42-slot
 * array: slot 0 holds the ConstraintLayout root and slots 1 to 41 hold the views whose ids are
 * listed in sViewsWithIds. The private constructor casts each slot into the superclass fields,
 * tags the root with this binding and schedules a first pass. mDirtyFlags is the only binding
 * state; invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draletia.vvic.R;

public class FavoriteGoodsBinding extends ActivityCollectionBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include sections to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the static block fills it once, before
     * any constructor can run.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before any pass; the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each slot number must match the index cast in the private constructor: title_bar goes to
        // slot 1, which is cast to TitleBar. Changing a number without changing its cast puts a
        // different view in that field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_goods_search, 2);
        sViewsWithIds.put(R.id.tv_collect_edit, 3);
        sViewsWithIds.put(R.id.ll_filter_container, 4);
        sViewsWithIds.put(R.id.ll_status_bg, 5);
        sViewsWithIds.put(R.id.ll_status, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.iv_status, 8);
        sViewsWithIds.put(R.id.ll_fav_day_bg, 9);
        sViewsWithIds.put(R.id.ll_fav_day, 10);
        sViewsWithIds.put(R.id.tv_fav_day, 11);
        sViewsWithIds.put(R.id.iv_fav_day, 12);
        sViewsWithIds.put(R.id.ll_category_bg, 13);
        sViewsWithIds.put(R.id.ll_category, 14);
        sViewsWithIds.put(R.id.tv_category, 15);
        sViewsWithIds.put(R.id.iv_category, 16);
        sViewsWithIds.put(R.id.ll_city_bg, 17);
        sViewsWithIds.put(R.id.ll_city, 18);
        sViewsWithIds.put(R.id.tv_city, 19);
        sViewsWithIds.put(R.id.iv_city, 20);
        sViewsWithIds.put(R.id.tv_filter, 21);
        sViewsWithIds.put(R.id.rv_pull_refresh, 22);
        sViewsWithIds.put(R.id.cv_batch_upload_tips, 23);
        sViewsWithIds.put(R.id.tv_batch_upload_tips, 24);
        sViewsWithIds.put(R.id.cv_batch_upload, 25);
        sViewsWithIds.put(R.id.iv_free_am, 26);
        sViewsWithIds.put(R.id.fl_bottom_layout, 27);
        sViewsWithIds.put(R.id.rl_collect_bottom_layout, 28);
        sViewsWithIds.put(R.id.cb_select_all, 29);
        sViewsWithIds.put(R.id.tv1, 30);
        sViewsWithIds.put(R.id.tv_check_num, 31);
        sViewsWithIds.put(R.id.tv2, 32);
        sViewsWithIds.put(R.id.tv_cancel_collection, 33);
        sViewsWithIds.put(R.id.ll_upload_bottom_layout, 34);
        sViewsWithIds.put(R.id.tv_select_count_upload, 35);
        sViewsWithIds.put(R.id.tv_upload_cancel, 36);
        sViewsWithIds.put(R.id.tv_upload_submit, 37);
        sViewsWithIds.put(R.id.vvic_state_view, 38);
        sViewsWithIds.put(R.id.cv_add_wx_tips, 39);
        sViewsWithIds.put(R.id.tv_to_add_wx, 40);
        sViewsWithIds.put(R.id.layout_filter_menu, 41);
    }


    /**
     * 42 is the array length, the root's slot 0 plus 41 id slots; a new id needs a new slot and a
     * larger length.
     */
    public FavoriteGoodsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    private FavoriteGoodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in the order of the superclass constructor's parameters, not in slot
        // order, which is why slot 29 (cb_select_all) comes first.
        super(bindingComponent, view, 0, (android.widget.CheckBox) bindings[29]
                , (androidx.cardview.widget.CardView) bindings[39]
                , (androidx.cardview.widget.CardView) bindings[25]
                , (androidx.cardview.widget.CardView) bindings[23]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (com.lorlavik.lib.ui.widget.FilterMenuLayout) bindings[41]
                , (com.lorlavik.lib.ui.view.AutoLinearlayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (com.lorlavik.lib.ui.view.AutoLinearlayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (com.lorlavik.lib.ui.view.AutoLinearlayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (com.lorlavik.lib.ui.view.AutoLinearlayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.RelativeLayout) bindings[28]
                , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView) bindings[22]
                , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[38]
        );
        // Slot 0 is filled from the root's layout tag, not from the id table.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(view);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit this layout uses; requestRebind runs after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the flags.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }
}
