/*
 * Binds a list screen with a row of sort tabs, a popup filter and a pull-to-refresh grid, and
 * turns taps on five tabs into sort requests on a GlobalSiteViewModel. The constructor maps twelve
 * slots and builds five IndexedClickListener objects, each carrying a fixed number and calling
 * back into this class. The first binding pass sets the filter title from a string resource and
 * attaches the listeners. A tap then reaches onIndexedClick, which maps the number to a sort key
 * and calls sortBy on whatever view model is held at that moment.
 */
package com.draletia.vvic.databinding;

import com.draletia.vvic.R;

public class SortFilterBinding2 extends FragmentGlobalLookingSameBinding implements com.draletia.vvic.generated.callback.IndexedClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by resource id at slots 7 to 11. Slots 1 to 6 are the tabs
        // and the filter view, and slot 0 is the root.
        sViewsWithIds.put(R.id.hsv_tab, 7);
        sViewsWithIds.put(R.id.hsv_fil, 8);
        sViewsWithIds.put(R.id.tv_sp_filter, 9);
        sViewsWithIds.put(R.id.prv, 10);
        sViewsWithIds.put(R.id.state_view, 11);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The five listener fields are filled once in the constructor and never replaced;
     * executeBindings attaches them to the tabs.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener hotDescListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener upTimeListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener priceAscListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener defaultListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener relativityListener;

    public SortFilterBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SortFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Superclass parameter order differs from slot order; for example, slot 8 (hsv_fil) is
        // passed before slot 7 (hsv_tab).
        super(bindingComponent, root, 0
                , (android.widget.HorizontalScrollView) bindings[8]
                , (android.widget.HorizontalScrollView) bindings[7]
                , (com.lorlavik.lib.ui.popupFilter.PopupFilterView) bindings[6]
                , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) bindings[10]
                , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the seven views absent from the id table: the root, the filter view
        // and the five tabs.
        this.filterView.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.setRootTag(root);
        // listeners
        hotDescListener = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 5);
        // Each listener is created once with a fixed id. These ids must match the switch cases in
        // onIndexedClick.
        upTimeListener = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 3);
        priceAscListener = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 4);
        defaultListener = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 1);
        relativityListener = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 2);
        // Construction ends with only bit 0x2 set, the bit executeBindings tests before wiring the
        // tabs.
        invalidateAll();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.draletia.vvic.globalSite.fragment.GlobalSiteViewModel SortFragment) {
        this.viewModel = SortFragment;
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings tests 0x2 alone, so a new view model starts
            // a pass that changes no view. The listeners need no rewiring because onIndexedClick
            // reads this.viewModel at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.draletia.vvic.globalSite.fragment.GlobalSiteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock. A setViewModel after this point sets a
            // new bit and requests another pass.
            mDirtyFlags = 0;
        }
        // This bit comes only from invalidateAll, so the title and listeners are applied once per
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            {
                this.filterView.setFilterName(this.filterView.getResources().getString(R.string.str_g_tab_xy));
            }
            {
                // Tab to listener id and key: textTwo 4 price-asc, textThree 3 up_time-desc,
                // textFour 2 relativity-desc, textFive 5 hot-desc, textSix 1 default.
                this.textTwo.setOnClickListener(priceAscListener);
            }
            {
                this.textThree.setOnClickListener(upTimeListener);
            }
            {
                this.textFour.setOnClickListener(relativityListener);
            }
            {
                this.textFive.setOnClickListener(hotDescListener);
            }
            {
                this.textSix.setOnClickListener(defaultListener);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): SortFragment
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.draletia.vvic.globalSite.fragment.GlobalSiteViewModel viewModel = this.viewModel;
        // The flag only holds each case's null check and is not read after the switch.
        boolean viewModelJavaLangObjectNull = false;
        // The five sort keys, one per tab. Each case below passes exactly one of them.
        java.lang.String viewModelSortByDefault = "default";
        java.lang.String viewModelSortByStrGHot = "hot-desc";
        java.lang.String viewModelSortByStrGNewProduct = "up_time-desc";
        java.lang.String viewModelSortByStrGPrice = "price-asc";
        java.lang.String viewModelSortByStrGRelevance = "relativity-desc";

        // Example: a tap on textFive carries id 5, so case 5 calls sortBy("hot-desc"). A null view
        // model, or an id outside 1 to 5, leaves the tap with no effect.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sortBy(viewModelSortByDefault);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sortBy(viewModelSortByStrGRelevance);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sortBy(viewModelSortByStrGNewProduct);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sortBy(viewModelSortByStrGPrice);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sortBy(viewModelSortByStrGHot);
                }
                break;
            }
        }
    }
}
