/*
 * Binds an invalid goods item row with eight mapped child views and no includes, variables or
 * observed fields. mapBindings fills a 9-slot array from the root, and the private constructor
 * passes slot 0 and the eight mapped views to the base class by position. invalidateAll and
 * executeBindings only set and clear a single dirty bit, since no expressions bind data.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class InvalidGoodsItemBinding extends InvalidGoodsItemBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * -1 has every bit set, so the binding reports pending work until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;

        // Ids take slots 1 through 8, with slot 0 for the root, so mapBindings needs 9 slots.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_invalid, 1);
        VIEW_ID_MAP.put(R.id.iv_img, 2);
        VIEW_ID_MAP.put(R.id.tv_title, 3);
        VIEW_ID_MAP.put(R.id.ll_color_size, 4);
        VIEW_ID_MAP.put(R.id.tv_color_size, 5);
        VIEW_ID_MAP.put(R.id.tv_count, 6);
        VIEW_ID_MAP.put(R.id.tv_art_no, 7);
        VIEW_ID_MAP.put(R.id.tv_price, 8);
    }

    public InvalidGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and returns the 9-slot array that the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because this binding has nothing but a full rebind to
            // record.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }



    private InvalidGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class parameter order, not slot order: for example bindings[7]
        // (tv_art_no) comes before bindings[5] (tv_color_size).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's marker tag once mapBindings has found it.
        this.rootLayout.setTag(null);
        // Stores this binding on root, so a later bind call for the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

}
