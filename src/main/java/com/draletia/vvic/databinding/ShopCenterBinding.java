/*
 * Binds a channel layout whose root LinearLayout holds an included tab layout with its own
 * binding, plus a ring view, a total text, and item and empty containers. The included binding is
 * registered as contained and observed as local field 0, so invalidation, the lifecycle owner and
 * pending checks are passed on to it. executeBindings writes a fixed title and subtitle into the
 * include only after a full invalidation, then runs the include's own pass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.ShopMainCircleRingView;

public class ShopCenterBinding extends ShopMainUploadChannelViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total: the root at 0, the included tab binding at 1 and the five views
        // with ids at 2 to 6, matching the size 7 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_shop_center_tab"}
            , new int[]{1}
            , new int[]{R.layout.include_shop_center_tab});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_upload_channel, 2);
        sViewsWithIds.put(R.id.view_circle_ring, 3);
        sViewsWithIds.put(R.id.tv_channel_total, 4);
        sViewsWithIds.put(R.id.ll_ring_item, 5);
        sViewsWithIds.put(R.id.ll_upload_channel_empty, 6);
    }

    public ShopCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShopCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the included tab binding, so
        // onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (IncludeShopCenterTabBinding) bindings[1]
            , (TextView) bindings[4]
            , (ShopMainCircleRingView) bindings[3]
            );
        this.channelContainer.setTag(null);
        // Registers the include as contained before invalidateAll, which already calls into
        // channelInclude.
        setContainedBinding(this.channelInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs its pass
        // too.
        if (channelInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and is the only bit that makes executeBindings write
            // the title and subtitle; 0x1 is kept for include changes.
            mDirtyFlags = 0x2L;
        }
        channelInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        channelInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabBinding((IncludeShopCenterTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabBinding(IncludeShopCenterTabBinding Tab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change to the include's field 0 sets only 0x1. With flags of 0x1,
                    // executeBindings skips the text writes but still runs the include's pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.channelInclude.setSubtitle("查看详情");
            this.channelInclude.setTitle("客户上款渠道分布");
        }
        // Runs the include's pending bindings on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.channelInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
