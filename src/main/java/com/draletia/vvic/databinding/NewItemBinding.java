/*
 * Binds a layout that includes include_shop_center_tab and fills that child binding's title and
 * subtitle with fixed text. The parent keeps its own dirty bits and treats the child as observed
 * field 0. It forwards invalidation, the lifecycle owner and pending-state queries to the child
 * held in shopUploadDynamicsPartBinding. Each executeBindings pass sets the texts only on a full
 * rebind, then always runs the child's own pending bindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draletia.vvic.R;

public class NewItemBinding extends ShopMainUploadDynamicsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray mViewsWithIds;
    static {
        // Six slots. The include entry says the root in slot 0 contains one
        // include_shop_center_tab layout, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"include_shop_center_tab"}, new int[] {1},
            new int[] {R.layout.include_shop_center_tab});
        // The other four LinearLayouts are found by id in slots 2 to 5.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.ll_new_item_content, 2);
        mViewsWithIds.put(R.id.ll_new_item, 3);
        mViewsWithIds.put(R.id.ll_new_item_less, 4);
        mViewsWithIds.put(R.id.ll_new_item_empty, 5);
    }
    // bit 0: included tab changed, bit 1: full rebind; every bit is set until the first binding
    private long mDirtyFlags = -1L;

    public NewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, mViewsWithIds));
    }
    private NewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange uses for the included tab
        // binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (IncludeShopCenterTabBinding) bindings[1]
            );
        this.linearLayout5.setTag(null);
        // Makes this binding the container of the child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(shopUploadDynamicsPartBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unapplied changes in the child count as pending here as well.
        if (shopUploadDynamicsPartBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit that executeBindings checks before writing the
                // texts.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next pass rebuild its views, not only the title and
        // subtitle.
        shopUploadDynamicsPartBinding.invalidateAll();
        requestRebind();
    }

    private boolean onChangeShopCenterTab(IncludeShopCenterTabBinding ShopCenterTab, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to ask for a rebind; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        shopUploadDynamicsPartBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other index falls through to
                // false.
                return onChangeShopCenterTab((IncludeShopCenterTabBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 alone skips this block, so a change in the child does not reset the title and
        // subtitle.
        if ((dirtyFlags & 0x2L) != 0) {
            shopUploadDynamicsPartBinding.setTitle("新款动态");
            shopUploadDynamicsPartBinding.setSubtitle("查看详情");
        }
        // Runs the child's pending bindings in the same pass, after its title and subtitle have
        // been set.
        ViewDataBinding.executeBindingsOn(shopUploadDynamicsPartBinding);
    }

}
