/*
 * Gives typed access to the views of a card layout whose ConstraintLayout root has its own id.
 * mapBindings fills a 15-entry array. The private constructor passes every entry, the root
 * included, into the superclass in slot order, and the root is then tagged so the binding can be
 * found from it. mDirtyFlags alone tracks whether a pass is pending, guarded by the lock on this.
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
 * Binding of item_newest_big_card_layout: 15 slots, the root at 0 and the views found by id after
 * them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class SdGoodsItemBinding extends ItemNewestBigCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: price_view goes to bindings[1], which is cast to GoodsPriceView.
        sViewsWithIds.put(R.id.price_view, 1);
        sViewsWithIds.put(R.id.thumb_image, 2);
        sViewsWithIds.put(R.id.badge_image, 3);
        sViewsWithIds.put(R.id.left_layout, 4);
        sViewsWithIds.put(R.id.right_layout, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tag_list, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.origin_text, 10);
        sViewsWithIds.put(R.id.sales_text, 11);
        sViewsWithIds.put(R.id.stock_text, 12);
        sViewsWithIds.put(R.id.tag_view, 13);
        sViewsWithIds.put(R.id.extra_text, 14);
    }

    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public SdGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SdGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Unlike a binding that keeps its root privately, this one
        // passes bindings[0] to the superclass too, so there is no separate root field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.draletia.vvic.ui.view.TagTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // rootLayout belongs to the superclass and can only be read once super has returned;
        // clearing its plain tag drops the marker mapBindings used.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the initial all-ones flag into 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this 64-bit write atomic and visible to the thread that runs
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag, the initial -1 included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives a value, so the pass only resets the flag for hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
