/*
 * Wraps an inflated goods_in_stock_filter_layout view tree. The public constructor gathers 24
 * slots with mapBindings; the private one casts slots 1 to 23 and passes them to the superclass in
 * parameter order, keeping the root LinearLayout from slot 0 in mboundView0. invalidateAll in the
 * constructor sets mDirtyFlags to 1 and requests a rebind, and executeBindings only clears the
 * flags, so hasPendingBindings is true just between those two steps.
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
 * Binding of goods_in_stock_filter_layout: 24 slots, the root at 0 and the views found by id after
 * them. There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class GoodsFilterBinding extends GoodsInStockFilterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_one, 1);
        sViewsWithIds.put(R.id.frame_two, 2);
        sViewsWithIds.put(R.id.image_one, 3);
        sViewsWithIds.put(R.id.image_two, 4);
        sViewsWithIds.put(R.id.linear_layout, 5);
        // Slots 6 to 9 are the four PopupFilterViews, 10 to 20 the eleven TextViews and 21 to 23
        // three plain Views. Inside each run, only these numbers decide which superclass parameter
        // a view fills; for example, pfv_market at 8 is the third PopupFilterView argument.
        sViewsWithIds.put(R.id.pfv_category, 6);
        sViewsWithIds.put(R.id.pfv_credit, 7);
        sViewsWithIds.put(R.id.pfv_market, 8);
        sViewsWithIds.put(R.id.pfv_returnable, 9);
        sViewsWithIds.put(R.id.tv_default, 10);
        sViewsWithIds.put(R.id.tv_new, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_sale, 13);
        sViewsWithIds.put(R.id.tv_goods_in_stock, 14);
        sViewsWithIds.put(R.id.tv_filter, 15);
        sViewsWithIds.put(R.id.tv_invoice, 16);
        sViewsWithIds.put(R.id.tv_size_chart, 17);
        sViewsWithIds.put(R.id.tv_sp, 18);
        sViewsWithIds.put(R.id.tv_strength, 19);
        sViewsWithIds.put(R.id.text_eleven, 20);
        sViewsWithIds.put(R.id.view_one, 21);
        sViewsWithIds.put(R.id.view_two, 22);
        sViewsWithIds.put(R.id.view_three, 23);
    }

    /**
     * The superclass has no root field, so the root LinearLayout from slot 0 is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 is a full rebind
    private long mDirtyFlags = -1L;

    public GoodsFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 24 is the root plus the 23 mapped ids; a slot whose id is absent stays
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private GoodsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The runs of FrameLayouts,
        // PopupFilterViews and TextViews each share a type, so a swap within a run would compile.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[6]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[7]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[8]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag that data binding wrote on it; setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 after every field is assigned, so the first pending rebind is
        // already scheduled when construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No observable is registered because the local field count passed up is 0, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Returning the flags to 0 is the whole rebind, as the layout binds no view properties.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
