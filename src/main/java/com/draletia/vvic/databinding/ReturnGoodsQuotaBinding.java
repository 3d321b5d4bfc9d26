/*
 * Holds the views of a return-goods quota layout, a LinearLayout root with 18 views found by
 * resource id, and binds no data to them. mapBindings fills a 19-slot array whose indices the
 * private constructor casts into superclass parameters. The dirty flag only records whether the
 * initial pass has run.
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

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ReturnGoodsQuotaBinding extends ActivityReturnRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 18. Slot 0 is reserved for the root, so the array size passed to mapBindings
        // is 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_service_tips, 2);
        sViewsWithIds.put(R.id.tv_service, 3);
        sViewsWithIds.put(R.id.tv_vvic_return_goods_quota, 4);
        sViewsWithIds.put(R.id.tv_cur_month_remain_quota_title, 5);
        sViewsWithIds.put(R.id.tv_cur_month_remain_quota, 6);
        sViewsWithIds.put(R.id.tv_cur_month_used_quota_title, 7);
        sViewsWithIds.put(R.id.tv_cur_month_used_quota, 8);
        sViewsWithIds.put(R.id.ll_filter, 9);
        sViewsWithIds.put(R.id.pfv_state, 10);
        sViewsWithIds.put(R.id.pfv_stage, 11);
        sViewsWithIds.put(R.id.tv_filter, 12);
        sViewsWithIds.put(R.id.iv_filter, 13);
        sViewsWithIds.put(R.id.rv_pull_refresh, 14);
        sViewsWithIds.put(R.id.cl_bottom, 15);
        sViewsWithIds.put(R.id.tv_select_all, 16);
        sViewsWithIds.put(R.id.tv_batch_payment, 17);
        sViewsWithIds.put(R.id.vvic_state_view, 18);
    }

    public ReturnGoodsQuotaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ReturnGoodsQuotaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so the count is 0. Argument order follows the superclass
        // constructor, not slot order; for example, slot 15 (cl_bottom) goes first.
        super(bindingComponent, root, 0, (LinearLayout) bindings[15], (ImageView) bindings[13], (LinearLayout) bindings[9], (LinearLayout) bindings[2], (PopupFilterView) bindings[11], (PopupFilterView) bindings[10], (PullToRefreshRecyclerView) bindings[14], (TitleBar) bindings[1], (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[4], (VVICStateView) bindings[18]);
        this.rootLayout = (LinearLayout)bindings[0];
        // The root's binding tag is cleared once the field holds it. The other views were found by
        // id and carry no binding tag.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            
            // Bit 1 is the only flag. executeBindings clears it without touching any view.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            
            this.mDirtyFlags = 0L;
        }

    }
}
