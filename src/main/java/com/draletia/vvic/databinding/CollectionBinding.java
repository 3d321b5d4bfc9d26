/*
 * Binds a card layout that holds one included item layout next to a RecyclerView, and has no
 * variables of its own. Construction maps the inflated views into a three-slot array, registers
 * the included binding as contained, and forces a first rebind. After that, a whole-object change
 * reported by the included binding sets a bit in the dirty mask. Each rebind clears the mask and
 * then runs the included binding's pending work. Every read and write of the dirty mask happens
 * under the instance lock.
 */
package com.draletia.vvic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class CollectionBinding extends CollectionSimilarAdItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout collection_item_side, and that layout's binding lands
        // in slot 1. The size 3 must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"collection_item_side"},
            new int[] {1},
            new int[] {R.layout.collection_item_side});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.rv_data, 2);
    }
    // views
    @NonNull
    private final com.lorlavik.lib.ui.card.CardConstraintLayout mboundView0;

    public CollectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field: the included binding, which onFieldChange knows
        // as local id 0.
        super(bindingComponent, root, 1
            , (com.draletia.vvic.databinding.CollectionItemSideBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the included binding routes its property changes to onFieldChange. Without
        // this call, edits inside the item would never mark this binding dirty.
        setContainedBinding(this.adItem);
        this.mboundView0 = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x2 alone stands for a full rebind, so any
                // pending 0x1 bit is simply replaced.
                mDirtyFlags = 0x2L;
        }
        adItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included item's pending work also counts, so the answer is true when either binding
        // still needs a rebind.
        if (adItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.draletia.vvic.databinding.CollectionItemSideBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id 0 sets bit 0x1 and returns true, which asks for a rebind. Any
     * other field id is ignored and returns false.
     */
    private boolean onChangeIncludedBinding(com.draletia.vvic.databinding.CollectionItemSideBinding object, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before delegating, so a change raised during the included rebind
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(adItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adItem
        flag 1 (0x2L): null
    flag mapping end*/
}
