/*
 * Maps the views of one layout into the fields of ItemImInvoiceInquiryBinding and records pending
 * work as dirty bits. The public constructor walks the view tree once through mapBindings into an
 * 8-slot array. The private constructor passes slots 1 to 7 to the superclass and keeps slot 0 as
 * the root. invalidateAll and setHandler each set a bit under the instance lock and call
 * requestRebind. executeBindings clears the bits, and hasPendingBindings reports whether any are
 * still set.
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
 * Binding of item_im_invoice_inquiry_message: 8 slots, the root at 0 and the views found by id
 * after them. The variable is only stored; no expression reads it.
 */
public class OrderRecordItemBinding extends ItemImInvoiceInquiryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags in this layout, so mapBindings gets no included-layout table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // casts in the private constructor; for example, title_text goes to slot 2 and is cast to
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.date_text, 5);
        sViewsWithIds.put(R.id.status_text, 6);
        sViewsWithIds.put(R.id.root_layout, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public OrderRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot in sViewsWithIds, which leaves room for the root at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setHandler(@Nullable app.im.customcard.InvoiceInquiryData handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0 is ORed in rather than assigned, so a pending full rebind survives. From 0x2
            // after construction the flags become 0x3, and executeBindings later resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, since the superclass got a count of 0, so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
