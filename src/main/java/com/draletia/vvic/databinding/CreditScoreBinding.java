/*
 * Binds the credit-score layout, and it has no variables or data expressions. The public
 * constructor has mapBindings collect the root LinearLayout and six views tagged by id into an
 * array of slots. The private constructor hands slots 1 to 6 to the parent and keeps slot 0 as the
 * root. A rebind only clears mDirtyFlags, so hasPendingBindings reports true from construction or
 * invalidateAll until executeBindings runs.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class CreditScoreBinding extends ViewShopCreditLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.tv_credit_name lands
     * in bindings[1], which the private constructor casts to TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRoot;

    static {
        sViewsWithIds.put(R.id.tv_credit_name, 1);
        sViewsWithIds.put(R.id.cv_credit_score_view, 2);
        sViewsWithIds.put(R.id.iv_rounded_corners, 3);
        sViewsWithIds.put(R.id.view_cover_up, 4);
        sViewsWithIds.put(R.id.tv_credit_sale, 5);
        sViewsWithIds.put(R.id.tv_not_enough_data, 6);
    }

    public CreditScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers root slot 0 plus mapped slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private CreditScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order, so bindings[2],
        // the CardView, comes first. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[4]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

}
