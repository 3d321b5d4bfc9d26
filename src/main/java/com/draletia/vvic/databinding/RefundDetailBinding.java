/*
 * Binds a layout of 33 slots, a root ConstraintLayout plus 32 views found by id, and passes all
 * but the root to the parent binding type. It takes no variables and watches no fields, so the
 * dirty flags only track whether a bind is pending: the constructor calls invalidateAll, and
 * executeBindings just clears the flags.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class RefundDetailBinding extends ActivityApplyForAfterSalesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the slot it fills in the array from mapBindings. Slots 1 to 32
        // come from here, and slot 0 is the root ConstraintLayout, read after the parent
        // constructor.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv_step, 2);
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.tv_returned_title, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_color_size, 7);
        sViewsWithIds.put(R.id.tv_art_no, 8);
        sViewsWithIds.put(R.id.tv_total_num, 9);
        sViewsWithIds.put(R.id.tv_sku, 10);
        sViewsWithIds.put(R.id.tv_max_num, 11);
        sViewsWithIds.put(R.id.rl_refund_num, 12);
        sViewsWithIds.put(R.id.tv_star_num, 13);
        sViewsWithIds.put(R.id.ll_num, 14);
        sViewsWithIds.put(R.id.iv_sub, 15);
        sViewsWithIds.put(R.id.tv_num, 16);
        sViewsWithIds.put(R.id.iv_add, 17);
        sViewsWithIds.put(R.id.rl_return_money, 18);
        sViewsWithIds.put(R.id.tv_star, 19);
        sViewsWithIds.put(R.id.tv_rmb_icon, 20);
        sViewsWithIds.put(R.id.tv_rmb, 21);
        sViewsWithIds.put(R.id.rl_reason, 22);
        sViewsWithIds.put(R.id.tv_star_reason, 23);
        sViewsWithIds.put(R.id.iv_arrow, 24);
        sViewsWithIds.put(R.id.tv_reason, 25);
        sViewsWithIds.put(R.id.et_desc, 26);
        sViewsWithIds.put(R.id.ll_text_num, 27);
        sViewsWithIds.put(R.id.tv_text_num, 28);
        sViewsWithIds.put(R.id.rv_upload, 29);
        sViewsWithIds.put(R.id.fl_bottom, 30);
        sViewsWithIds.put(R.id.tv_submit, 31);
        sViewsWithIds.put(R.id.state_view, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
    /**
     * The flags start as all ones, so hasPendingBindings is true from construction until
     * executeBindings sets them to zero.
     */
    private long mDirtyFlags = -1L;

    public RefundDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 33 must cover the highest slot read, 32, plus the root at 0. A smaller count
        // would make the bindings[32] read throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private RefundDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[26]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[32]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (TextView) bindings[31]
            , (TextView) bindings[28]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties this binding to the root view, and
        // invalidateAll then schedules the first bind.
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending bind, because executeBindings never looks at
                // which bits are set.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass, and it makes
        // hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
