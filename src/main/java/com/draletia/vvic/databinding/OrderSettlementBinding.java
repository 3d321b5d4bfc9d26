/*
 * Finds twelve views of a ConstraintLayout layout by id and hands them to
 * FragmentSubmitOrderVvicExpressBinding. Among them are a PullToRefreshRecyclerView, a
 * VVICStateView, a bottom ConstraintLayout, an ImageView and several TextViews. The root is held
 * privately and its tag is cleared. The binding has no variables, so executeBindings only resets
 * the dirty flag that invalidateAll set. R is written by its full name because this file imports
 * no R class.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;

public class OrderSettlementBinding extends FragmentSubmitOrderVvicExpressBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // These slot numbers decide which element of the mapBindings array each view lands in;
        // changing one means updating the matching cast in the private constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.tv_notice, 1);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.prv_order_info, 2);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.ll_bottom, 3);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.iv_service, 4);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.tv1, 5);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.tv_service_agreement, 6);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.iv_return_tips, 7);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.v_bottom_divider, 8);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.tv_unit, 9);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.tv_total, 10);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.tv_submit, 11);
        VIEWS_WITH_IDS.put(com.draletia.vvic.R.id.vvic_state_view, 12);
    }

    @NonNull
    private final ConstraintLayout _internalCallbackOnClick;
    private long _internalCallbackOnScrolls;

    public OrderSettlementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus ids 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private OrderSettlementBinding(DataBindingComponent bindingComponent, View root, Object[] child) {
        // Arguments follow the parent constructor's order: iv_return_tips (7), iv_service (4),
        // ll_bottom (3), prv_order_info (2), tv1 (5), tv_notice (1), tv_service_agreement (6),
        // tv_submit (11), tv_total (10), tv_unit (9), v_bottom_divider (8), vvic_state_view (12).
        super(bindingComponent, root, 0, (TextView) child[7], (ImageView) child[4], (ConstraintLayout) child[3], (PullToRefreshRecyclerView) child[2], (TextView) child[5], (TextView) child[1], (TextView) child[6], (TextView) child[11], (TextView) child[10], (TextView) child[9], (View) child[8], (VVICStateView) child[12]);
        _internalCallbackOnScrolls = -1L;
        _internalCallbackOnClick = (ConstraintLayout) child[0];
        _internalCallbackOnClick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            _internalCallbackOnScrolls = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object currentBinderLocal, int orientation) {
        // Always false, as no observable fields are registered with the zero local field count
        // passed to super.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_internalCallbackOnScrolls == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _internalCallbackOnScrolls = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {
        // Accepts every id without storing anything.
        return true;
    }
}
