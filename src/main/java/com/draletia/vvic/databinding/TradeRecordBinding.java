/*
 * Binds a LinearLayout activity root with a TitleBar, two inner LinearLayouts and five TextViews,
 * all passed to the superclass, with no data bound. mapBindings fills nine slots. The private
 * constructor casts them, keeps slot 0 as mRootLayout, clears its tag, stores the binding on the
 * root and calls invalidateAll. From then on mDirtyFlags is the one piece of shared state:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it to 0.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TradeRecordBinding extends ActivityCancelOrderResultBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_top_info, 2);
        sViewsWithIds.put(R.id.tv_unnh_count, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.tv_to_trade_record, 5);
        sViewsWithIds.put(R.id.rrs_content, 6);
        sViewsWithIds.put(R.id.rrs_title, 7);
        // Eight ids take slots 1 to 8 after the root, matching the size of 9 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rrs_message, 8);
    }

    public TradeRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Nonzero means pending. The method is synchronized so that a value written by invalidateAll or executeBindings on
     * another thread is seen here.
     */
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
        // The 0 field count given to the superclass leaves nothing observed, so every call reports
        // no change.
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
        return true;
    }

    private TradeRecordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The two LinearLayouts from slots 2 and 6 lead the superclass arguments and the TitleBar
        // from slot 1 sits fifth, so slot positions and argument positions do not line up.
        super(bindingComponent, view, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TitleBar) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
