/*
 * Connects an order-detail row layout to its shop name, SKU, article number, count and
 * purchase-status views without binding data. The public constructor finds ten views by id and
 * places them, together with the root, in an eleven-slot array. The private constructor passes the
 * ten views to the superclass in its parameter order and keeps the root ConstraintLayout. After
 * invalidateAll, each rebind only resets dirtyFlags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class PurchaseStatusItemBinding extends ItemVvicOrderDetailSameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        // The ids fill slots 1 to 10 in the order listed, and slot 0 is the root.
        indexByIdMap.put(R.id.tv_shop_name, 1);
        indexByIdMap.put(R.id.tv_sku_info, 2);
        indexByIdMap.put(R.id.tv_art_no, 3);
        indexByIdMap.put(R.id.ll_count, 4);
        indexByIdMap.put(R.id.tv_count, 5);
        indexByIdMap.put(R.id.ll_purchase_status, 6);
        indexByIdMap.put(R.id.tv_purchase_status, 7);
        indexByIdMap.put(R.id.iv_purchase_status, 8);
        indexByIdMap.put(R.id.tv_apply_refund, 9);
        // view_divider is a plain View, which is why slot 10 is cast to View below.
        indexByIdMap.put(R.id.view_divider, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty, so a rebind is pending from construction.
     */
    private long dirtyFlags = -1;

    public PurchaseStatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, indexByIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    private PurchaseStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter types: one ImageView (slot 8), two
        // LinearLayouts (slots 4 and 6), six TextViews (slots 9, 3, 5, 7, 1, 2) and the divider
        // View (slot 10). Adding an id to the map means extending the array size and this list
        // together.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[10]);

        // Slot 0 must be a ConstraintLayout, the root of the inflated layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
