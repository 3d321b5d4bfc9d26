/*
 * Binds a home header that embeds home_stall_stock_remind_layout as the nested binding
 * proHeaderBinding and has no variables of its own. The lifecycle owner, pending-state checks,
 * invalidation and execution are all forwarded to that nested binding. The outer pass therefore
 * only clears its own flags and then runs the inner one. The nested binding is local field 0, and
 * its all-properties change sets bit 1.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class HomeChannelBinding extends HeadHomeProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The 7 matches the slot count. The include sits in slot 1 under the root at slot 0, with
        // its tag name and layout id in matching array positions.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"home_stall_stock_remind_layout"}, new int[]{1},
                new int[]{R.layout.home_stall_stock_remind_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_user_zone, 2);
        sViewsWithIds.put(R.id.ll_channel, 3);
        sViewsWithIds.put(R.id.iv_channel, 4);
        sViewsWithIds.put(R.id.ll_common_category, 5);
        sViewsWithIds.put(R.id.rv_category, 6);
    }

    public HomeChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView) {
        // Seven slots: the root, the include, and the five views with ids at slots 2 to 6.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only the all-properties-changed id marks this binding dirty; other ids report no change.
     */
    private boolean onChangeStockRemind(HomeStallStockRemindLayoutBinding stockRemind, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData observed inside the included layout follow the same
        // lifecycle as this one.
        proHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When the outer flags are clear, the answer comes from the nested binding, so the pair
        // reports pending if either one has work.
        return proHeaderBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so a full refresh reaches both layouts.
        proHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions at this level, so clearing the flags is the outer pass's
            // only work before the nested one runs.
            mDirtyFlags = 0;
        }
        // Run the included layout's pending bindings.
        executeBindingsOn(proHeaderBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStockRemind((HomeStallStockRemindLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    private HomeChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[2], (CardView) bindings[3],
                (LinearLayout) bindings[5], (RecyclerView) bindings[6],
                (HomeStallStockRemindLayoutBinding) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Ties the nested binding to this one as its container, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.proHeaderBinding);
        setRootTag(root);
        invalidateAll();
    }
}
