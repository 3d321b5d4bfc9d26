/*
 * Binds a layout whose views carry no binding expressions. The public constructor has mapBindings
 * collect thirteen views into an array. The private constructor hands most of them to the
 * superclass and keeps the two plain LinearLayouts itself, then invalidateAll schedules a first
 * pass. executeBindings only clears the dirty state, so after that pass hasPendingBindings reports
 * false until invalidateAll runs again.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class CartSkuBinding extends ShopCartSelectAttrsDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final LinearLayout secondaryLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_sku_color, 4);
        sViewsWithIds.put(R.id.tv_sku_size, 5);
        sViewsWithIds.put(R.id.ll_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.ll_shop_cart, 9);
        sViewsWithIds.put(R.id.tv_looking_same, 10);
        sViewsWithIds.put(R.id.tv_complete, 11);
        sViewsWithIds.put(R.id.ll_container, 12);
    }

    public CartSkuBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The size 13 is one past the highest slot, 12 for ll_container, so every index read by
        // the private constructor exists.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write with.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int n, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Reports every variable id as set without storing anything; no field here would hold it.
        return true;
    }

    private CartSkuBinding(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object [] bindings) {
        super(
                component,
                view,
                0,
                (android.widget.ImageView) bindings[ 8], (com.lorlavik.lib.ui.imageview.SquareImageView) bindings[ 2], (android.widget.LinearLayout) bindings[ 12], (android.widget.LinearLayout) bindings[ 6], (android.widget.LinearLayout) bindings[ 9], (android.widget.TextView) bindings[ 11], (android.widget.TextView) bindings[ 10], (android.widget.TextView) bindings[ 3], (android.widget.TextView) bindings[ 7], (android.widget.TextView) bindings[ 4], (android.widget.TextView) bindings[ 5]
        );
        // The root and slot-1 layouts stay in this class rather than going to the superclass.
        // Their binding tags are cleared once they have been captured, before setRootTag ties this
        // binding to the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[ 0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (android.widget.LinearLayout) bindings[ 1];
        this.secondaryLayout.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind it schedules sees every field assigned.
        invalidateAll();
    }
}
