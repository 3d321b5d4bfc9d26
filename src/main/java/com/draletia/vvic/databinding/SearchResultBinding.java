/*
 * Binding for the global search result screen: it maps twenty views, holds the activity variable,
 * and routes eight click listeners through onIndexedClick to that activity. Each listener is an
 * IndexedClickListener with its own source id, and onIndexedClick switches on that id either to
 * finish the activity or to call sortBy with a field name and order. The full-rebind bit set by
 * invalidateAll makes executeBindings attach the listeners and set both filter names. Handlers
 * read the activity field at click time, so a click before setActivity, or after it is set to
 * null, does nothing.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.generated.callback.IndexedClickListener;
import com.draletia.vvic.globalSite.activity.GlobalSearchPResultActivity;

public class SearchResultBinding extends ActivityGlobalSearchPResultBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Only slots 11 to 19 are listed here; slot 0 is the root, and slots 1 to 10 are the views
        // that the constructor untags and that get listeners or filter names.
        VIEW_INDEXES.put(R.id.title_bar, 11);
        VIEW_INDEXES.put(R.id.iv_image_search, 12);
        VIEW_INDEXES.put(R.id.hsv_tab, 13);
        VIEW_INDEXES.put(R.id.iv_filter, 14);
        VIEW_INDEXES.put(R.id.hsv_fil, 15);
        VIEW_INDEXES.put(R.id.tv_sp_filter, 16);
        VIEW_INDEXES.put(R.id.prv, 17);
        VIEW_INDEXES.put(R.id.filter_menu, 18);
        VIEW_INDEXES.put(R.id.state_view, 19);
    }

    // Bit 0: activity variable changed; bit 1: full rebind requested.
    private long dirtyFlags = -1L;

    private final View.OnClickListener hotSortListener;
    private final View.OnClickListener priceSortListener;
    private final View.OnClickListener defaultSortListener;
    private final View.OnClickListener backListener;
    private final View.OnClickListener favSortListener;
    private final View.OnClickListener upTimeSortListener;
    private final View.OnClickListener closeListener;
    private final View.OnClickListener imageSearchListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 is the array length, slots 0 through 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDES, VIEW_INDEXES));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View view, Object[]
            bindings) {
        // Casts follow the superclass parameter order, not slot order; the first view is slot 2
        // and the second is slot 18, so reordering either side breaks the binding.
        super(bindingComponent, view, 0, (TextView) bindings[2], (FilterMenuLayout) bindings[18], (HorizontalScrollView) bindings[15], (HorizontalScrollView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[1], (ImageView) bindings[3], (PopupFilterView) bindings[9], (PopupFilterView) bindings[10], (PullToRefreshStaggeredGridView) bindings[17], (VVICStateView) bindings[19], (TitleBar) bindings[11], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[4]);
        // Clears the layout tags of the bound views (slots 1 to 10 and, below, the root) once
        // mapping has used them.
        this.textView.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        // The root is kept only here, not passed to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.popupFilterView1.setTag(null);
        this.popupFilterView2.setTag(null);
        this.textView5.setTag(null);
        this.textView3.setTag(null);
        this.textView6.setTag(null);
        this.textView4.setTag(null);
        this.textView2.setTag(null);

        setRootTag(view);
        // Each id is the value onIndexedClick switches on; for example, priceSortListener carries
        // 6, so a tap on textView5 calls sortBy with price. All eight are built before
        // invalidateAll so they exist when executeBindings attaches them.
        this.hotSortListener = new IndexedClickListener(this, 8);
        this.priceSortListener = new IndexedClickListener(this, 6);
        this.defaultSortListener = new IndexedClickListener(this, 4);
        this.backListener = new IndexedClickListener(this, 2);
        this.favSortListener = new IndexedClickListener(this, 7);
        this.upTimeSortListener = new IndexedClickListener(this, 5);
        this.closeListener = new IndexedClickListener(this, 3);
        this.imageSearchListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable GlobalSearchPResultActivity activity) {
        // The field is assigned before the flag is set; id 1 in notifyPropertyChanged is the same
        // id setVariable accepts.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // Only the full-rebind bit causes view work in executeBindings, so this rebind updates no
        // views; handlers read the new field directly at click time.
        super.requestRebind();
    }

    @Override
    public final void onIndexedClick(int sourceId, View callbackView) {
        // Ids 1 to 3 all finish the activity, ids 4 to 8 each call sortBy with a fixed field, and
        // any other id does nothing.
        switch (sourceId) {
            case 1: {
                // The field is copied to a local and read once, so the null check and the call see
                // the same object even if setActivity runs in between.
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 3: {
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 4: {
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The default sort passes an empty order, whereas the other fixed sorts pass
                    // desc.
                    activity.sortBy("default", "");
                }
                break;
            }
            case 5: {
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.sortBy("up_time", "desc");
                }
                break;
            }
            case 6: {
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Unlike the other sort cases, the second argument is read from nextPriceSort at each
                    // click rather than fixed.
                    activity.sortBy("price", activity.nextPriceSort());
                }
                break;
            }
            case 7: {
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.sortBy("cur_fav_item_num", "desc");
                }
                break;
            }
            case 8: {
                GlobalSearchPResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.sortBy("hot", "desc");
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Same lock as the writers in setActivity, invalidateAll and executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and drops any pending activity bit, which
            // executeBindings never acts on.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false so the caller knows it was not
        // stored.
        if (1 == variableId) {
            setActivity((GlobalSearchPResultActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while the views are being
        // updated stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only after invalidateAll; with flags 1 from setActivity alone, 1 & 2 is 0 and
        // nothing here runs. Filter names are read from each view's own resources.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setOnClickListener(this.backListener);
            this.imageView3.setOnClickListener(this.imageSearchListener);
            this.imageView4.setOnClickListener(this.closeListener);
            this.popupFilterView1.setFilterName(this.popupFilterView1.getResources().getString(R.string.str_g_tab_fl));
            this.popupFilterView2.setFilterName(this.popupFilterView2.getResources().getString(R.string.str_g_tab_xy));
            this.textView5.setOnClickListener(this.priceSortListener);
            this.textView3.setOnClickListener(this.favSortListener);
            this.textView6.setOnClickListener(this.upTimeSortListener);
            this.textView4.setOnClickListener(this.hotSortListener);
            this.textView2.setOnClickListener(this.defaultSortListener);
        }
    }
}
