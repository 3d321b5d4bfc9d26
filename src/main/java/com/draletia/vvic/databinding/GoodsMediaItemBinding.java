/*
 * Binds one media item of the goods detail adapter to a layout made of a root, a text label and an
 * image view. setItem stores the item, sets bit 1 in dirtyFlags and requests a rebind; a later
 * executeBindings pass writes the item's info text plus a fixed caption into the label. dirtyFlags
 * is shared between the setters and executeBindings under the object's lock. Bit 1 means the item
 * changed and bit 2 means a full refresh, so the mask 3 in executeBindings reacts to either. The
 * image view goes to the superclass, and this class never writes to it.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.adapter.SdGoodsMediaAdapter;

public class GoodsMediaItemBinding extends CapturedImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits: 1 for a new item, 2 for a full refresh. Zero means the label already
     * matches the current item.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView mediaLabel;

    public GoodsMediaItemBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Collects 3 views into an array: index 0 is the root layout, 1 is the label and 2 is the
        // image view found through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private GoodsMediaItemBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Passes a local field count of 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (CustomSizeImageView)bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 2 and schedules
        // the first pass.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The tag was only needed to locate this view while mapping bindings, so clearing it
        // leaves the view's tag unused.
        this.rootLayout.setTag(null);
        this.mediaLabel = (TextView)bindings[1];
        this.mediaLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable SdGoodsMediaAdapter.GoodsMediaInfo item) {
        this.mItem = item;
        // Locked because executeBindings reads and clears dirtyFlags under the same lock, so a bit
        // set here cannot be lost in between.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // 17 is the same id that setVariable accepts, so listeners for that variable are told
        // about the new item.
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 2 alone is enough: 2 & 3 = 2 is non-zero, so the
            // next pass rewrites the label.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 17 is handled. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (17 == variableId) {
            this.setItem((SdGoodsMediaAdapter.GoodsMediaInfo)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen together, so a change that arrives during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SdGoodsMediaAdapter.GoodsMediaInfo mItem = this.mItem;
        long dirtyFlags3 = dirtyFlags & 3L;
        String itemTextConcatLdgBanZhenShiPai = null;
        if (dirtyFlags3 != 0L) {
            if (mItem != null) {
                itemTextConcatLdgBanZhenShiPai = mItem.info;
            }

            // Example: info "Red dress" produces "Red dress", a line break, then the fixed
            // caption.
            itemTextConcatLdgBanZhenShiPai = itemTextConcatLdgBanZhenShiPai + "\n大货真实拍摄";
        }

        if (dirtyFlags3 != 0L) {
            TextViewBindingAdapter.setText(this.mediaLabel, itemTextConcatLdgBanZhenShiPai);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    static {
        includes = null;
        // Only the image view is found by id; the value 2 places it in bindings[2] for the super
        // call.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_goods_img, 2);
    }
}
