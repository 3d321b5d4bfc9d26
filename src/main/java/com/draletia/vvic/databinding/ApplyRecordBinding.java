/*
 * Binds an InvoiceInquiryData presenter into a card, writing its application number, creation time
 * and total amount into three text views. mapBindings finds the views once, and the constructor
 * hands them to the superclass. setPresenter, or setVariable with id 8, stores the presenter and
 * marks a dirty bit. requestRebind then leads to executeBindings, which reads the presenter and
 * writes the text. All pending state lives in mDirtyFlags, guarded by synchronizing on this, so a
 * setter that races a binding pass is picked up by the next pass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lorlavik.lib.ui.card.CardConstraintLayout;

import app.im.customcard.InvoiceInquiryData;

public class ApplyRecordBinding extends TencentImPreInvoicePopBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only views inside this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slots 1 to 3 have no entry here; those views
     * are found by their binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_tips, 4);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_close, 5);
        sViewsWithIds.put(com.draletia.vvic.R.id.iv_icon, 6);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_apply_amount, 7);
        sViewsWithIds.put(com.draletia.vvic.R.id.tv_send, 8);
    }
    // views
    @NonNull
    private final CardConstraintLayout mRootCard;

    public ApplyRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: slot 0 is the root card, slots 1 to 3 are the untagged-by-ID
        // views, and slots 4 to 8 are the ID views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ApplyRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootCard = (com.lorlavik.lib.ui.card.CardConstraintLayout) bindings[0];
        this.mRootCard.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.confirmText.setTag(null);
        // setRootTag links the root view to this binding after the tag markers on the child views
        // have been cleared.
        setRootTag(root);
        // Schedules the first pass so the labels are filled even if no presenter is ever set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 1 alone is enough, because executeBindings tests
            // both bits together with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never trigger a rebind on their
        // own.
        return false;
    }

    @Override
    public void setPresenter(@Nullable InvoiceInquiryData ApplyInfo) {
        this.mPresenter = ApplyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the variable id that setVariable routes to this method.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the pass
        // re-marks them for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceInquiryData presenter = mPresenter;
        java.lang.String presenterTotalAmount = null;
        java.lang.String presenterApplicationNo = null;
        java.lang.String presenterCreateTime = null;
        java.lang.String applicationNoText = null;
        java.lang.String createTimeText = null;

        // With a null presenter the three strings stay null. Java concatenation then makes each
        // label its fixed prefix followed by "null".
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter.totalAmount
                    presenterTotalAmount = presenter.getTotalAmount();
                    // read presenter.applicationNo
                    presenterApplicationNo = presenter.getApplicationNo();
                    // read presenter.createTime
                    presenterCreateTime = presenter.getCreateTime();
                }
                applicationNoText = "\u7533\u8bf7\u5355\u53f7: " + presenterApplicationNo;
                createTimeText = "\u7533\u8bf7\u65f6\u95f4: " + presenterCreateTime;
        }
        // timeText receives the application-number label, contentText the creation-time label, and
        // confirmText the raw total amount.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, applicationNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, createTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, presenterTotalAmount);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false. A value that is not an
        // InvoiceInquiryData throws ClassCastException at the cast.
        if (8 == variableId) {
            setPresenter((InvoiceInquiryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
