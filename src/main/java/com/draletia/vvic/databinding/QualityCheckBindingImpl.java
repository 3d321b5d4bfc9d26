/*
 * Binds a dialog layout with a ConstraintLayout root and eleven child views matched by id to the
 * typed fields of DialogBulkUploadCheckBinding. The public constructor collects the views in one
 * pass with mapBindings. The private one casts each slot and passes it to the superclass in that
 * class's parameter order. Nothing is bound from variables, so a rebind pass only clears the dirty
 * flag that the constructor sets.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class QualityCheckBindingImpl extends DialogBulkUploadCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // Slots run from 1 to 11 after the root in slot 0, which is why mapBindings is asked for
        // 12 entries. Adding a view means a new slot, a larger count and a matching cast.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.iv_close, 2);
        VIEW_IDS.put(R.id.cl_check_warn_tips, 3);
        VIEW_IDS.put(R.id.iv_warn_tag, 4);
        VIEW_IDS.put(R.id.tv_warn_info, 5);
        VIEW_IDS.put(R.id.tv_warn_detail, 6);
        VIEW_IDS.put(R.id.rv_goods, 7);
        VIEW_IDS.put(R.id.iv_all_check_box, 8);
        VIEW_IDS.put(R.id.tv_all_check_box, 9);
        VIEW_IDS.put(R.id.tv_select_count, 10);
        VIEW_IDS.put(R.id.tv_upload_submit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout10;

    public QualityCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private QualityCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. For example, tv_title's slot 1 is read as a TextView in the eighth
        // view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules a rebind. hasPendingBindings reports true until
        // executeBindings zeroes the flags, so the binding counts as pending right after
        // construction.
        invalidateAll();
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
