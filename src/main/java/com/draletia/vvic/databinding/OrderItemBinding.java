/*
 * Binds an order item layout of eleven views to the inherited GlobalIncludeDetailSizeBinding
 * fields and accepts one variable, a Context. The public constructor maps views into an
 * eleven-slot array, with slot 0 the root LinearLayout and slots 1 to 10 taken from VIEWS_BY_ID,
 * and the private constructor casts them into the superclass. setVariable routes the context id to
 * setContext and refuses any other id. executeBindings binds no views and only clears the dirty
 * flags.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderItemBinding extends GlobalIncludeDetailSizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.ll_oi_select_product, 1);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_oi_select_title, 2);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_oi_select_color_size, 3);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_contact_stall, 4);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.cl_oi_transport, 5);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.iv_oi_transport_icon, 6);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_oi_transport_title, 7);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_oi_transport, 8);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.tv_oi_spu_stock, 9);
        VIEWS_BY_ID.put(com.draletia.vvic.R.id.iv_io_transport_arrow, 10);
    }

    private long mDirtyFlags = -1L;

    @Override
    public void setContext(@Nullable Context Context) {
        this.context = Context;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 is the generated id of the context variable
        if (18 == variableId) {
            setContext((Context) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot numbers jump around: the
        // transport ConstraintLayout is slot 5 and the two images are slots 10 and 6. Changing an
        // index in VIEWS_BY_ID means changing the matching cast here.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public OrderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_BY_ID));
    }

}
