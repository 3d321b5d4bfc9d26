/*
 * Attaches a filter panel layout of 27 view slots to the fields of TabProductSearchResultBinding,
 * and no view takes a value from data. The public constructor has mapBindings walk the root view
 * and fill an array through sViewsWithIds. The private constructor then casts each slot into the
 * superclass fields in that constructor's parameter order. mDirtyFlags is the only mutable state:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class FilterPanelBinding extends TabProductSearchResultBinding  {

    /**
     * No included layouts are declared, so no slot holds a nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * No observable object is registered, so a field change never causes a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slots run 1 to 26 here and slot 0
        // is the root-level layout, which is why the array passed to mapBindings has 27 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbv_screen, 1); 
        sViewsWithIds.put(R.id.ll_filter, 2); 
        sViewsWithIds.put(R.id.iv_filter, 3); 
        sViewsWithIds.put(R.id.view_filter_point, 4); 
        sViewsWithIds.put(R.id.tv_filter, 5); 
        sViewsWithIds.put(R.id.ll_popup, 6); 
        sViewsWithIds.put(R.id.fl_pick_item, 7); 
        sViewsWithIds.put(R.id.iv_pick_item, 8); 
        sViewsWithIds.put(R.id.view_pick_item_first, 9); 
        sViewsWithIds.put(R.id.tv_11_11, 10); 
        sViewsWithIds.put(R.id.tv_popup_spot_only, 11); 
        sViewsWithIds.put(R.id.pfv_credit, 12); 
        sViewsWithIds.put(R.id.pfv_returnable, 13); 
        sViewsWithIds.put(R.id.tv_invoice_filter, 14); 
        sViewsWithIds.put(R.id.tv_size_chart, 15); 
        sViewsWithIds.put(R.id.tv_sp_filter, 16); 
        sViewsWithIds.put(R.id.fl_style, 17); 
        sViewsWithIds.put(R.id.pfv_style, 18); 
        sViewsWithIds.put(R.id.view_style_first, 19); 
        sViewsWithIds.put(R.id.fl_debut_style, 20); 
        sViewsWithIds.put(R.id.tv_debut_style, 21); 
        sViewsWithIds.put(R.id.view_debut_style_first, 22); 
        sViewsWithIds.put(R.id.pfv_category, 23); 
        sViewsWithIds.put(R.id.pfv_market_and_state, 24); 
        sViewsWithIds.put(R.id.pfv_market, 25); 
        sViewsWithIds.put(R.id.view_market_first, 26); 
    }
    /**
     * Starts at -1 so every bit reads as dirty until the first pass; invalidateAll in the
     * constructor narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // The lock is the same one invalidateAll and hasPendingBindings use, so the reset does not
        // interleave with their reads and writes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public FilterPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns 27 views indexed as in sViewsWithIds; Java
        // requires this(...) to come first, so the array is built inside the call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FilterPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: slot 20
        // goes first and slot 1 is the TabBarView. A view of a different type at a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[23]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[12]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[25]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[24]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[13]
            , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[18]
            , (com.lorlavik.lib.ui.tabbar.TabBarView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[19]
            );
        // Resets the tag on the slot-0 layout once the clFilterContent field holds it.
        this.clFilterContent.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int p0, @Nullable Object arg) {

        // Reports any variable id as handled without keeping the value.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the starting -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the result is bit 0x1 whatever was set before.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
