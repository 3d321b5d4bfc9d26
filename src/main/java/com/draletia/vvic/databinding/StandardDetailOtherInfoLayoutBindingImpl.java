/*
 * Binds the standard_detail_other_info_layout, a large layout of four ConstraintLayouts, seven
 * ImageViews, five LinearLayouts, two Spaces and eighteen TextViews. The constructor collects
 * these and the root into a 37-slot array and passes slots 1 to 36 to the superclass. setContext
 * stores a context, sets bit 0 and schedules a rebind, and executeBindings then only clears the
 * flags. Every method that touches mDirtyFlags does so under the binding's own lock.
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
 * Binding of standard_detail_other_info_layout: 37 slots, the root at 0 and the views found by id
 * after them. The variable is only stored; no expression reads it.
 */
public class StandardDetailOtherInfoLayoutBindingImpl extends StandardDetailOtherInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 36 in the order the superclass constructor takes them. The highest slot,
        // 36, plus the root at 0 gives the 37 passed to mapBindings.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.body_layout, 2);
        sViewsWithIds.put(R.id.footer_layout, 3);
        sViewsWithIds.put(R.id.info_image1, 4);
        sViewsWithIds.put(R.id.info_image2, 5);
        sViewsWithIds.put(R.id.info_image3, 6);
        sViewsWithIds.put(R.id.info_image4, 7);
        sViewsWithIds.put(R.id.info_image5, 8);
        sViewsWithIds.put(R.id.info_image6, 9);
        sViewsWithIds.put(R.id.info_image7, 10);
        sViewsWithIds.put(R.id.info_row1, 11);
        sViewsWithIds.put(R.id.info_row2, 12);
        sViewsWithIds.put(R.id.info_row3, 13);
        sViewsWithIds.put(R.id.info_row4, 14);
        sViewsWithIds.put(R.id.info_row5, 15);
        // Slot 16 is a ConstraintLayout like slots 1 to 3. If the layout gives this id another
        // view type, the cast in the constructor fails.
        sViewsWithIds.put(R.id.content_layout, 16);
        sViewsWithIds.put(R.id.space_start, 17);
        sViewsWithIds.put(R.id.space_end, 18);
        sViewsWithIds.put(R.id.title_text_view, 19);
        sViewsWithIds.put(R.id.subtitle_text_view, 20);
        sViewsWithIds.put(R.id.value_text_view, 21);
        sViewsWithIds.put(R.id.price_text_view, 22);
        sViewsWithIds.put(R.id.discount_text_view, 23);
        sViewsWithIds.put(R.id.original_price_text_view, 24);
        sViewsWithIds.put(R.id.stock_text_view, 25);
        sViewsWithIds.put(R.id.sales_text_view, 26);
        sViewsWithIds.put(R.id.detail_text_view1, 27);
        sViewsWithIds.put(R.id.detail_text_view2, 28);
        sViewsWithIds.put(R.id.detail_text_view3, 29);
        sViewsWithIds.put(R.id.detail_text_view4, 30);
        sViewsWithIds.put(R.id.detail_text_view5, 31);
        sViewsWithIds.put(R.id.detail_text_view6, 32);
        sViewsWithIds.put(R.id.detail_text_view7, 33);
        sViewsWithIds.put(R.id.detail_text_view8, 34);
        sViewsWithIds.put(R.id.detail_text_view9, 35);
        sViewsWithIds.put(R.id.detail_text_view10, 36);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 1 is a full rebind, bit 0 marks the variable
    private long mDirtyFlags = -1L;

    public StandardDetailOtherInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 must stay one more than the highest slot in sViewsWithIds, or a slot index
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private StandardDetailOtherInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException while the binding is built, before any rebind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.legacy.widget.Space) bindings[17]
            , (androidx.legacy.widget.Space) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view so it
        // can be found from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all 37 slots are assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: a pending 0x1 from setContext becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction, first -1L and then 0x2, until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id and value, null included, and stores nothing; setContext is
        // the only way to set the context.
        boolean variableSet = true;
        // No variable of this layout is in the id table, so every id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context context) {
        // Stored outside the lock, before bit 0 is set.
        this.mContext = context;
        synchronized(this) {
            // ORs in bit 0 so a pending full rebind is kept: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Schedules a rebind only; no property-change notification is sent.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were passed to the superclass, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing both bits ends the pass, and hasPendingBindings stays false until
            // setContext or invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
