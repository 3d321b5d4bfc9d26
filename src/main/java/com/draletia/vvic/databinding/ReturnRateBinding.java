/*
 * Binds a LinearLayout dialog root whose thirteen child views, a CardConstraintLayout, an
 * ImageView, two plain Views and nine TextViews, are exposed through the superclass, and binds no
 * data. Construction runs mapBindings over fourteen slots, casts each into the superclass, clears
 * the root's layout tag, registers the binding on the root and calls invalidateAll. Afterwards
 * invalidateAll, executeBindings and hasPendingBindings coordinate through mDirtyFlags under the
 * instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public class ReturnRateBinding extends DialogReturnRuleShopBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Starts with every bit set. The invalidateAll call at the end of the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.tv_return_rate, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.tv_return_title, 6);
        sViewsWithIds.put(R.id.view_divider_title, 7);
        sViewsWithIds.put(R.id.tv_send_title, 8);
        sViewsWithIds.put(R.id.tv_equal, 9);
        sViewsWithIds.put(R.id.tv_return_num, 10);
        sViewsWithIds.put(R.id.view_divider_num, 11);
        sViewsWithIds.put(R.id.tv_send_num, 12);
        // With the root at slot 0, these thirteen ids take slots 1 to 13, matching the array size
        // of 14.
        sViewsWithIds.put(R.id.tv_i_know, 13);
    }

    public ReturnRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted while storing nothing.
        return true;
    }

    private ReturnRateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The CardConstraintLayout in slot 5 is passed first and the two Views in slots 11 and 7
        // last. If a view's type changes in the layout, its cast here must change too, or
        // construction fails with ClassCastException.
        super(bindingComponent, view, 0, (CardConstraintLayout) bindings[5], (ImageView) bindings[2], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[1], (View) bindings[11], (View) bindings[7]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
