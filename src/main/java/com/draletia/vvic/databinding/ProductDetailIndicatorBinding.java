/*
 * Binds a detail indicator layout and fills two of its text views with strings taken from a
 * Context variable. mapBindings fills eight slots: the root at 0, the two bound text views at 1
 * and 2, and five views with ids at 3 to 7. The context setter marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings loads and applies both strings when either bit is set; with no
 * context, both views get null text.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public class ProductDetailIndicatorBinding extends StandardDetailIndicatorBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_detail_indicator_tab, 3);
        sViewsWithIds.put(R.id.rv_detail_indicator_data, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.rv_detail_grouped_data, 6);
        sViewsWithIds.put(R.id.tv_detail_indicator_tips, 7);
    }

    public ProductDetailIndicatorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: the root, two bound text views and five ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductDetailIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Tags are cleared on the root and on both bound text views.
        this.firstTextView.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // 0x2 makes the first pass load the strings even if no context is set yet, in
                // which case both texts are set to null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the context variable id, matching notifyPropertyChanged(18) in setContext.
        if (18 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@androidx.annotation.Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x1 marks a context change and is enough to pass the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset together under the lock so no flag set in between is lost.
            mDirtyFlags = 0;
        }
        java.lang.String contextFirstDataPriceUseRichText = null;
        java.lang.String contextThirdDataPriceUseRichText = null;
        // A local copy keeps the null check and both string reads on the same context.
        Context mContext = this.mContext;
        // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 0x2, which is nonzero, so the
        // strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mContext != null) {
                    // read context.getString(R.string.str_sl_indicator_explain)
                    contextFirstDataPriceUseRichText = mContext.getString(R.string.str_sl_indicator_explain);
                    // read context.getString(R.string.str_sl_product_info)
                    contextThirdDataPriceUseRichText = mContext.getString(R.string.str_sl_product_info);
                }
        }
        // Runs under the same condition as the read above, so null values from a missing context
        // still overwrite the old text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstTextView, contextFirstDataPriceUseRichText);
            TextViewBindingAdapter.setText(this.thirdTextView, contextThirdDataPriceUseRichText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
