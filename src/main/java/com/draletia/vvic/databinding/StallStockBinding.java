/*
 * Binds the pending-work panel for a stall: a stall name, a stock reminder, the ll_vvic_stock and
 * ll_agent_stock sections, and three copies of one reminder row included inside an inner layout.
 * The three included bindings are observed fields 0 to 2, and each sets its own dirty bit when it
 * reports a change. invalidateAll sets bit 8 and also invalidates the includes. executeBindings
 * writes the three fixed row titles only on bit 8 and then always runs each include's pending
 * bindings, so one pass refreshes the whole tree.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;

/**
 * StallStock
 * 待处理 布局
 */
public class StallStockBinding extends HomeStallStockRemindLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Thirteen slots: the binding's root view at 0, the inner layout at 1 holding the includes
        // at 2, 3 and 4, and the id-mapped views at 5 to 12. All three includes use the same
        // layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(
                1, new String[]{"include_item_stall_stock_remind", "include_item_stall_stock_remind", "include_item_stall_stock_remind"},
                new int[]{2, 3, 4},
                new int[]{R.layout.include_item_stall_stock_remind, R.layout.include_item_stall_stock_remind, R.layout.include_item_stall_stock_remind}
        );
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_stall_name, 5);
        viewIdMap.put(R.id.tv_stock_remind, 6);
        viewIdMap.put(R.id.ll_vvic_stock, 7);
        viewIdMap.put(R.id.tv_vvic_advent_num, 8);
        viewIdMap.put(R.id.tv_vvic_expired_num, 9);
        viewIdMap.put(R.id.tv_vvic_spot_num, 10);
        viewIdMap.put(R.id.tv_vvic_stock_handle, 11);
        viewIdMap.put(R.id.ll_agent_stock, 12);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public StallStockBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includedLayouts, viewIdMap));
    }

    private StallStockBinding(DataBindingComponent component, View view, Object[] objects) {
        // 3 is the number of observed local fields, one for each included binding, matching the
        // three cases in onFieldChange.
        super(component, view, 3, (IncludeItemStallStockRemindBinding) objects[2], (IncludeItemStallStockRemindBinding) objects[4], (IncludeItemStallStockRemindBinding) objects[3], (LinearLayout) objects[12], (LinearLayout) objects[7], (LinearLayout) objects[0], (TextView) objects[5], (TextView) objects[6], (TextView) objects[8], (TextView) objects[9], (TextView) objects[10], (TextView) objects[11]);
        this.dirtyFlags = -1L;
        // Registers each include as a child, so its change notifications come back through
        // onFieldChange and its rebinds go through this binding.
        setContainedBinding(this.waitDeliverItem);
        setContainedBinding(this.waitAuditRefundItem);
        setContainedBinding(this.waitReceiveRefundItem);
        this.rootLayout = (LinearLayout) objects[1];
        this.rootLayout.setTag(null);
        this.vvicRemindLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so anything observed inside the included rows follows the same lifecycle owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.waitDeliverItem.setLifecycleOwner(lifecycleOwner);
        this.waitReceiveRefundItem.setLifecycleOwner(lifecycleOwner);
        this.waitAuditRefundItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, since this binding's executeBindings is what
        // runs the includes' bindings.
        if (this.waitDeliverItem.hasPendingBindings()) {
            return true;
        }
        if (this.waitReceiveRefundItem.hasPendingBindings()) {
            return true;
        }
        return this.waitAuditRefundItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-refresh bit; bits 1, 2 and 4 belong to the three includes.
            this.dirtyFlags = 8L;
        }
        this.waitDeliverItem.invalidateAll();
        this.waitReceiveRefundItem.invalidateAll();
        this.waitAuditRefundItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int integer) {
        // Here fieldId is the local slot of the include that changed, and integer is the property
        // id it reported. Any slot other than 0 to 2 is ignored.
        switch (fieldId) {
            case 0:
                return onChangeStockRemind0((IncludeItemStallStockRemindBinding) obj, integer);
            case 1:
                return onChangeStockRemind1((IncludeItemStallStockRemindBinding) obj, integer);
            case 2:
                return onChangeStockRemind2((IncludeItemStallStockRemindBinding) obj, integer);
            default:
                return false;
        }
    }

    private boolean onChangeStockRemind0(IncludeItemStallStockRemindBinding binding, int fieldId) {
        // Only property id 0 from the include sets bit 1. Any other id returns false, which leaves
        // the flags unchanged and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStockRemind1(IncludeItemStallStockRemindBinding binding, int fieldId) {
        // Same rule as slot 0, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStockRemind2(IncludeItemStallStockRemindBinding binding, int fieldId) {
        // Same rule again, but it sets bit 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        // No variables exist on this layout; each id returns true and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The titles are fixed strings, so they are only rewritten on a full refresh. An include
        // change alone skips this block: flags 2 give 2 & 8 = 0.
        if ((dirtyFlag & 8L) != 0) {
            this.waitDeliverItem.setTitle("待发货");
            this.waitAuditRefundItem.setTitle("待审核退货申请");
            this.waitReceiveRefundItem.setTitle("待收退货快递");
        }
        // Runs whatever the flags are, so each include flushes its own pending bindings within
        // this pass.
        ViewDataBinding.executeBindingsOn(this.waitDeliverItem);
        ViewDataBinding.executeBindingsOn(this.waitReceiveRefundItem);
        ViewDataBinding.executeBindingsOn(this.waitAuditRefundItem);

    }
}
