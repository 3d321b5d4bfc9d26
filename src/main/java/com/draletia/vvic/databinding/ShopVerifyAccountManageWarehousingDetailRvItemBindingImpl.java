/*
 * Binds the warehousing-detail list item layout to its views. The constructor gathers the root and
 * eight id-marked views into a slot array and passes slots 1 to 8 to the superclass. Setting the
 * item only stores it, marks a dirty bit, notifies listeners and schedules a rebind, and the
 * rebind pass then clears the flags. Every method that touches mDirtyFlags does so under the
 * binding's own lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

/**
 * Binding of shop_verify_account_manage_warehousing_detail_rv_item: 9 slots, the root at 0 and the
 * views found by id after them. The variable is only stored; no expression reads it.
 */
public class ShopVerifyAccountManageWarehousingDetailRvItemBindingImpl extends ShopVerifyAccountManageWarehousingDetailRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot: mapBindings puts the view with R.id.text_view1 at index
        // 3, and the constructor casts it to a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.text_view1, 3);
        sViewsWithIds.put(R.id.text_view2, 4);
        sViewsWithIds.put(R.id.text_view3, 5);
        sViewsWithIds.put(R.id.text_view4, 6);
        sViewsWithIds.put(R.id.text_view5, 7);
        sViewsWithIds.put(R.id.text_view6, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public ShopVerifyAccountManageWarehousingDetailRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot in sViewsWithIds is 8, so with the root at 0 the array needs 9 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShopVerifyAccountManageWarehousingDetailRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange never has a field to handle. Each cast
        // throws ClassCastException if the layout holds another view type at that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view so a
        // later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending variable bit is replaced: 0x1 after setItem
            // becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, first -1L and then 0x2, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setItem also notifies is accepted. setVariable(17, null) clears item
        // and returns true, any other id returns false, and a value of another type throws
        // ClassCastException.
        if (17 == variableId) {
            setItem((com.draletia.vvic.entity.ShopWarehousingDetailListEntity.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draletia.vvic.entity.ShopWarehousingDetailListEntity.Item item) {
        this.item = item;
        synchronized(this) {
            // ORs in bit 0 so a pending full rebind is kept: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit ends the pass, and hasPendingBindings stays false until setItem
            // or invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
