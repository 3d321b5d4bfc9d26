/*
 * Attaches a price filter panel of 10 view slots to SqEnFilterBinding and fills six of its views
 * with strings read from a bound Context. setContext stores the context, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the instance lock. If either bit is set, it reads six strings and applies them as two
 * EditText hints, one setSpam_text call and three TextView texts. Slots 1 to 6 hold those views
 * and are absent from sViewsWithIds, while the root RelativeLayout at slot 0 is kept here as
 * mboundView0.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class PriceFilterBinding2 extends SqEnFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Only the three views without bound values are mapped by id, at slots 7 to 9; the
        // highest, 9, gives the array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_price, 7); 
        sViewsWithIds.put(R.id.view_divider, 8); 
        sViewsWithIds.put(R.id.ll_bottom, 9); 
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1 keeps every bit dirty until the first pass; bit 0x1 means a new context and 0x2 means
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then clears the flags under the lock, so a setContext during the pass sets a new
        // bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contextGetStringJavaLangStringStrSlMinimum = null;
        java.lang.String contextGetStringJavaLangStringStrSlMergeSimilarProducts = null;
        java.lang.String contextGetStringJavaLangStringStrSlClear = null;
        java.lang.String contextGetStringJavaLangStringStrSlConfirm = null;
        java.lang.String contextGetStringJavaLangStringStrSlPriceRange = null;
        java.lang.String contextGetStringJavaLangStringStrSlHighest = null;
        // Read once into a local so all six strings come from the same context.
        android.content.Context context = this.context;

        // Either dirty bit under mask 0x3 reloads all six strings; there is no per-string bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null context all six locals stay null, and the block below still runs,
                // passing null hints and texts to the views.
                if (context != null) {
                    // read context.getString(R.string.str_sl_price_range)
                    contextGetStringJavaLangStringStrSlPriceRange = context.getString(R.string.str_sl_price_range);
                    // read context.getString(R.string.str_sl_clear)
                    contextGetStringJavaLangStringStrSlClear = context.getString(R.string.str_sl_clear);
                    // read context.getString(R.string.str_sl_highest)
                    contextGetStringJavaLangStringStrSlHighest = context.getString(R.string.str_sl_highest);
                    // read context.getString(R.string.str_sl_minimum)
                    contextGetStringJavaLangStringStrSlMinimum = context.getString(R.string.str_sl_minimum);
                    // read context.getString(R.string.str_sl_merge_similar_products)
                    contextGetStringJavaLangStringStrSlMergeSimilarProducts = context.getString(R.string.str_sl_merge_similar_products);
                    // read context.getString(R.string.str_sl_confirm)
                    contextGetStringJavaLangStringStrSlConfirm = context.getString(R.string.str_sl_confirm);
                }
        }
        // TextViewBindingAdapter.setText skips the call when the view already shows equal text, so
        // repeated passes with the same context leave those three TextViews untouched. setHint and
        // setSpam_text are called on every pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstEditText.setHint(contextGetStringJavaLangStringStrSlHighest);
            this.secondEditText.setHint(contextGetStringJavaLangStringStrSlMinimum);
            this.filterLayout.setSpam_text(contextGetStringJavaLangStringStrSlMergeSimilarProducts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contextGetStringJavaLangStringStrSlClear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, contextGetStringJavaLangStringStrSlConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetText, contextGetStringJavaLangStringStrSlPriceRange);
        }
    }
    public PriceFilterBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PriceFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 7 comes first and slot 3
        // precedes slot 2. A view of a different type throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.draletia.vvic.ui.view.NewStyleFilterSpamLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Resets the tags on the six bound views and on the root-slot view once fields hold them.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.filterLayout.setTag(null);
        // Slot 0 is held here because the superclass takes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.confirmText.setTag(null);
        this.resetText.setTag(null);
        setRootTag(root);
        // The first scheduled pass sees a null context unless setContext runs before it, and in
        // that case it applies null hints and texts.
        invalidateAll();
    }

    @Override
    public void setContext(@Nullable android.content.Context context) {
        this.context = context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 18 matches the id setVariable accepts for the context, and property listeners hear of
        // the change before the rebind request.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int p0, @Nullable Object arg) {

        // A non-Context argument throws ClassCastException; any other id returns false.
        if (18 == p0) {
            setContext((android.content.Context) arg);
            return true;
        }
        else {
            return false;
        }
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
            // Overwrites any pending 0x1 with 0x2. Both lie in mask 0x3, so the strings are still
            // reloaded from the current context.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
