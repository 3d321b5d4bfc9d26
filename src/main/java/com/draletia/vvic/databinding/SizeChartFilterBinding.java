/*
 * Fills a filter panel with localized strings read from the bound Context. setContext, also
 * reached through setVariable with id 18, stores the context, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock. If either bit is set, it loads seven strings and writes them into two edit-text hints, two
 * filter layouts' spam texts and three text views. If the context is null, those views are written
 * with null.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

public class SizeChartFilterBinding extends StallHomeFilterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        // Only the size-chart view is found by id, in slot 8. Slots 1 to 7 come from views that
        // mapBindings finds through their binding tags.
        indexByIdMap.put(R.id.layout_size_chart, 8);
    }

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final TextView priceRangeText;

    /**
     * -1 sets every bit until the constructor's invalidateAll overwrites it with 2.
     */
    private long dirtyFlags = -1;

    public SizeChartFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root container, 1 to 7 for tagged views and 8 for the size-chart
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, indexByIdMap));
    }

    private SizeChartFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (NewStyleFilterSpamLayout) bindings[8]
                , (NewStyleFilterSpamLayout) bindings[4]
                , (NewStyleFilterSpamLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);

        // Removes the binding tags left on the tagged views once they have been located.
        this.minPriceEdit.setTag(null);
        this.maxPriceEdit.setTag(null);
        this.styleFilter.setTag(null);
        this.sizeFilter.setTag(null);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        // Slot 1 is kept here rather than in the superclass, so executeBindings writes the
        // price-range title through this field.
        this.priceRangeText = (TextView) bindings[1];
        this.priceRangeText.setTag(null);

        this.resetView.setTag(null);
        this.confirmView.setTag(null);

        setRootTag(root);
        // Sets the flags to 2, so the first executeBindings passes the mask-3 test and writes
        // every string.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        // Copying and clearing under the lock means a setContext arriving during this method sets
        // a fresh bit for the next pass. Without the lock that change could be wiped out.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The context read here is the one stored by setContext.
        Context cx = this.mContext;

        String strSlPriceReangeText = null;
        String strSlClearText = null;
        String strSlHighest = null;
        String strSlConfirm = null;
        String strSlVideo = null;
        String strSlMinimum = null;
        String strSlMergeText = null;

        // Mask 3 covers bit 1 (context set) and bit 2 (full invalidation). For example, after
        // construction the flags are 2 and 3 & 2 = 2, so the strings load if a context is present.
        if ((3 & dirtyFlags) != 0 && cx != null) {

            strSlPriceReangeText = cx.getString(R.string.str_sl_price_range);
            strSlClearText = cx.getString(R.string.str_sl_clear);
            strSlHighest = cx.getString(R.string.str_sl_highest);
            strSlVideo = cx.getString(R.string.str_sl_video_goods);
            strSlMinimum = cx.getString(R.string.str_sl_minimum);
            strSlMergeText = cx.getString(R.string.str_sl_merge_similar_products);
            strSlConfirm = cx.getString(R.string.str_sl_confirm);
        }

        // Unlike the check above, this one does not test cx, so the views are updated even without
        // a context and receive null hints and texts.
        if ((3 & dirtyFlags) != 0) {

            this.minPriceEdit.setHint(strSlHighest);
            this.maxPriceEdit.setHint(strSlMinimum);
            this.styleFilter.setSpam_text(strSlMergeText);
            this.sizeFilter.setSpam_text(strSlVideo);

            TextViewBindingAdapter.setText(this.priceRangeText, strSlPriceReangeText);
            TextViewBindingAdapter.setText(this.resetView, strSlClearText);
            TextViewBindingAdapter.setText(this.confirmView, strSlConfirm);
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing it in, which drops a pending bit 1. The mask-3 test still
            // passes on bit 2 alone.
            dirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for any other id tells the caller this binding has no such variable.
        boolean retValue;

        // 18 is the variable id of the context
        if (18 == variableId) {
            setContext((Context) variable);
            retValue = true;
        } else {
            retValue = false;
        }
        return retValue;
    }

    @Override
    public void setContext(@Nullable Context context) {
        // The context is stored before the dirty bit is set, so a rebind that sees bit 1 also sees
        // the new context.
        this.mContext = context;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers of this binding's property 18, the same id that setVariable accepts.
        notifyPropertyChanged(18);
        // Schedules executeBindings, which reloads the strings from the new context.
        super.requestRebind();
    }
}
