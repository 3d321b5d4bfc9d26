/*
 * Binds a header holding three PopupFilterView filters and six TextViews. When the Context
 * variable changes, executeBindings loads labels from its string resources into these views. On a
 * full rebind, it attaches click listeners to five of the TextViews. Each listener carries an
 * index; onIndexedClick maps that index to a sort type and passes it to the activity variable if
 * one is set. setContext and setActivity store their value, raise a dirty bit and request a
 * rebind, and executeBindings consumes the bits under the lock.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StrengthQualityEnActivity;
import com.draletia.vvic.generated.callback.IndexedClickListener;

public class StrengthQualityFilterBinding extends HeadStrengthQualityEnBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 is context, 0x2 is activity, and 0x4 is a full rebind from invalidateAll. It
     * starts with all bits set until the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 and 11 are found by id. Slot 0 is the root, and slots 1 to 9 are the views the
        // binding writes to, found through their layout tags.
        sViewsWithIds.put(R.id.hsv_tab, 10);
        sViewsWithIds.put(R.id.ll_filter, 11);
    }

    public StrengthQualityFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StrengthQualityFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[0]
            , (PopupFilterView) bindings[7]
            , (PopupFilterView) bindings[8]
            , (PopupFilterView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Clears the tags used to locate the bound views once the array has been built.
        this.layoutThird.setTag(null);
        this.categoryFilter.setTag(null);
        this.creditFilter.setTag(null);
        this.marketFilter.setTag(null);
        this.hotSortView.setTag(null);
        this.priceSortView.setTag(null);
        this.favItemSortView.setTag(null);
        this.defaultSortView.setTag(null);
        this.chooseFilterText.setTag(null);
        this.upTimeSortView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable StrengthQualityEnActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // The activity bit is in neither mask that executeBindings tests. The activity is read
            // from the field at click time, so a new one applies to the next click without a
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.context = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 joins 0x4 in the mask 0x5, which reloads every label.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                this.mDirtyFlags = 0x0L; // reset
            }
        }
        Context contextValue = context;
        // Labels reload when the context changed or on a full rebind.
        long contextDirty = (dirtyFlags & 0x5L);
        String creditText = null;
        String favoritesText = null;
        String filterText = null;
        String newText = null;
        String topText = null;
        String marketsText = null;
        String priceText = null;
        String bestText = null;
        String categoriesText = null;
        // With a null context the strings stay null, yet the block below still runs and writes
        // null to every filter name and label.
        if (contextDirty != 0 && contextValue != null) {
            creditText = contextValue.getString(R.string.str_sl_credit);
            favoritesText = contextValue.getString(R.string.str_sl_favorites);
            filterText = contextValue.getString(R.string.str_sl_filter);
            newText = contextValue.getString(R.string.str_sl_new);
            topText = contextValue.getString(R.string.str_sl_top);
            marketsText = contextValue.getString(R.string.str_sl_markets);
            priceText = contextValue.getString(R.string.str_sl_price);
            bestText = contextValue.getString(R.string.str_sl_best);
            categoriesText = contextValue.getString(R.string.str_sl_categories);
        }
        if (contextDirty != 0) {
            // These views are written whenever the mask matched, so a context change always
            // overwrites any text set on them elsewhere.
            this.categoryFilter.setFilterName(categoriesText);
            this.creditFilter.setFilterName(creditText);
            this.marketFilter.setFilterName(marketsText);
            TextViewBindingAdapter.setText(this.hotSortView, favoritesText);
            TextViewBindingAdapter.setText(this.priceSortView, priceText);
            TextViewBindingAdapter.setText(this.favItemSortView, newText);
            TextViewBindingAdapter.setText(this.defaultSortView, bestText);
            TextViewBindingAdapter.setText(this.chooseFilterText, topText);
            TextViewBindingAdapter.setText(this.upTimeSortView, filterText);
        }
        // Listeners depend on no variable, so they are attached only on a full rebind;
        // upTimeSortView, layoutThird and the filters get none here.
        if ((dirtyFlags & 0x4L) != 0) {
            // Through callback indices 1, 2, 5, 4 and 3, onIndexedClick gives these sort types:
            // defaultSortView 0, favItemSortView 1, priceSortView 2, chooseFilterText 3,
            // hotSortView 4.
            this.hotSortView.setOnClickListener(mCallback3);
            this.priceSortView.setOnClickListener(mCallback5);
            this.favItemSortView.setOnClickListener(mCallback2);
            this.defaultSortView.setOnClickListener(mCallback1);
            this.chooseFilterText.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 18 and 2 are handled. A value of the wrong type throws ClassCastException, and
        // other ids return false.
        switch (variableId) {
            case 18 : {
                setContext((Context) variable);
                return true;
            }
            case 2 : {
                setActivity((StrengthQualityEnActivity) variable);
                return true;
            }
        }
        return false;
    }

    // Each tab's callback id selects a sort type on the activity
    @Override
    public final void onIndexedClick(int i, View v) {
        // Each case reads the field into a local once, so the null check and the call see the same
        // activity. With no activity, or an index outside 1 to 5, the click does nothing. For
        // example, index 4 calls setSortType(3).
        switch (i) {
            case 1: {
                StrengthQualityEnActivity currentActivity = activity;
                if (currentActivity != null) {
                    currentActivity.setSortType(0x0);
                }
                break;
            }
            case 2: {
                StrengthQualityEnActivity currentActivity = activity;
                if (currentActivity != null) {
                    currentActivity.setSortType(0x1);
                }
                break;
            }
            case 3: {
                StrengthQualityEnActivity currentActivity = activity;
                if (currentActivity != null) {
                    currentActivity.setSortType(0x4);
                }
                break;
            }
            case 4: {
                StrengthQualityEnActivity currentActivity = activity;
                if (currentActivity != null) {
                    currentActivity.setSortType(0x3);
                }
                break;
            }
            case 5: {
                StrengthQualityEnActivity currentActivity = activity;
                if (currentActivity != null) {
                    currentActivity.setSortType(0x2);
                }
                break;
            }
        }
    }
}
