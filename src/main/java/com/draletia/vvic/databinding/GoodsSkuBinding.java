/*
 * Wires the nineteen id-bearing views of a LinearLayout dialog into the
 * DialogSSOSkuChooseLayoutBinding parent: a ConstraintLayout, a price view, two images, two
 * LinearLayouts, a nested scroll view, three RecyclerViews, eight TextViews and a WebView. The
 * public constructor collects them with mapBindings into a 20-slot array. The private one casts
 * slots 1 to 19 in the parent's argument order and then marks a full rebind. The only state is the
 * one-bit dirty word, and executeBindings only clears it, so all content must be set by code that
 * holds the view fields.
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
 * Binding of dialog_s_s_o_sku_choose_layout: 20 slots, the root at 0 and the views found by id
 * after them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class GoodsSkuBinding extends DialogSSOSkuChooseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 19 in the same order as the super arguments below. Moving an id
        // here without moving its cast either hands the wrong view to the parent or fails the
        // cast.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.price_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.second_image, 4);
        sViewsWithIds.put(R.id.first_layout, 5);
        sViewsWithIds.put(R.id.second_layout, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.first_recycler, 8);
        sViewsWithIds.put(R.id.second_recycler, 9);
        sViewsWithIds.put(R.id.third_recycler, 10);
        sViewsWithIds.put(R.id.tv_tab_main, 11);
        sViewsWithIds.put(R.id.tv_tab_detail, 12);
        sViewsWithIds.put(R.id.third_text, 13);
        sViewsWithIds.put(R.id.fourth_text, 14);
        sViewsWithIds.put(R.id.fifth_text, 15);
        sViewsWithIds.put(R.id.tv_cancel, 16);
        sViewsWithIds.put(R.id.tv_confirm, 17);
        sViewsWithIds.put(R.id.eighth_text, 18);
        sViewsWithIds.put(R.id.web_view, 19);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public GoodsSkuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one root slot plus nineteen id slots. Views that carry none of these ids are not
        // kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private GoodsSkuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout holds a different view type at that
        // id, for example a plain View at web_view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lorlavik.lib.ui.view.GoodsPriceView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lorlavik.lib.ui.widget.VVICNestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.webkit.WebView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the rebind it requests sees a complete binding.
        // It replaces the -1 start value with bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the word, rather than OR-ing into it, is enough here because there is only
            // one bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Callers get false for any id, so code that sets variables generically must not expect
        // this layout to take one.
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count given to super is 0, so no change can
        // ever mark a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only resets the flag, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
