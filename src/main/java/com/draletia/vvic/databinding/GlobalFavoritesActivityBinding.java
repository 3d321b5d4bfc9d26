/*
 * Binds the global favorites layout to a GlobalFavoritesActivity. It shows or hides the header
 * controls according to the activity's selected-index LiveData and fills label text from string
 * resources. The constructor maps the inflated view tree into an 18-slot array, hands the views
 * and three nested filter-tab bindings to the superclass, and calls invalidateAll so the first
 * pass writes everything. setActivity, LiveData callbacks routed through onFieldChange, and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the object lock, updates only the views whose inputs changed, and runs
 * the nested bindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity;

public class GlobalFavoritesActivityBinding extends ActivityGlobalFavoritesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit set: 1, 2 and 4 mark the first, second and third filter tab as changed, 8 the
     * selected-index LiveData, 16 a new activity and 32 a full invalidate. Starting at -1 marks
     * every bit dirty until the constructor's invalidateAll sets it to 32.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to match the 18 slots passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view in slot 4 hosts three copies of the filter-tab layout, which mapBindings places
        // into slots 7, 8 and 9.
        sIncludes.setIncludes(4, new String[]{"global_favorites_filter_tab", "global_favorites_filter_tab", "global_favorites_filter_tab"}, new int[]{7, 8, 9}, new int[]{R.layout.global_favorites_filter_tab, R.layout.global_favorites_filter_tab, R.layout.global_favorites_filter_tab});
        // Views found by resource id get slots 10 to 17. Slots 1 to 6 are found through their
        // binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.hsv, 11);
        sViewsWithIds.put(R.id.pfv_xy, 12);
        sViewsWithIds.put(R.id.prv, 13);
        sViewsWithIds.put(R.id.cb_select_all, 14);
        sViewsWithIds.put(R.id.tv_select_count, 15);
        sViewsWithIds.put(R.id.tv_cancel_collection, 16);
        sViewsWithIds.put(R.id.state_view, 17);
    }

    public GlobalFavoritesActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array whose slot order the private
        // constructor relies on. If the layout's tags or ids change without these indices, a field
        // gets the wrong view or a cast throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private GlobalFavoritesActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange.
        // The casts follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 4, (CheckBox) bindings[14], (HorizontalScrollView) bindings[11], (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[4], (PopupFilterView) bindings[12], (PopupFilterView) bindings[5], (PullToRefreshRecyclerView) bindings[13], (RelativeLayout) bindings[6], (GlobalFavoritesFilterTabBinding) bindings[9], (VVICStateView) bindings[17], (GlobalFavoritesFilterTabBinding) bindings[7], (TitleBar) bindings[10], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[15], (GlobalFavoritesFilterTabBinding) bindings[8]);
        // The binding tags served only to locate these views during mapBindings, so they are
        // cleared once the fields hold the views.
        this.filterIcon.setTag(null);
        this.sortIcon.setTag(null);
        this.bottomBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortFilter.setTag(null);
        this.emptyLayout.setTag(null);
        // Registering each nested tab binding as contained routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.headerInclude);
        this.setContainedBinding(this.footerInclude);
        this.countText.setTag(null);
        this.setContainedBinding(this.bottomInclude);
        this.setRootTag(root);
        // Sets the full-invalidate bit so the first pass applies the string texts and the page
        // visibilities.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each nested tab binding so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.bottomInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under the same lock that setters and callbacks use to write
        // them. The nested bindings are only asked when this binding is clean.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        
        return this.footerInclude.hasPendingBindings() || this.bottomInclude.hasPendingBindings() || this.headerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            
            // Plain assignment is enough here because bit 32 falls inside mask 56, so the next
            // pass recomputes everything this binding writes.
            this.mDirtyFlags = 32;
        }

        // Nested tab bindings are invalidated too, so their own bindings rerun on the next pass.
        this.footerInclude.invalidateAll();
        this.bottomInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.requestRebind();
    }

    /**
     * Field id 0 signals that the whole nested binding changed. Other ids are ignored, and false
     * tells the framework nothing was marked dirty. Bit 1 is outside mask 56, so the resulting
     * pass only runs the nested bindings.
     */
    private boolean onChangeFirstFilterTab(GlobalFavoritesFilterTabBinding GlobalFavoritesFilterTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as the first tab, recorded as bit 2.
     */
    private boolean onChangeSecondFilterTab(GlobalFavoritesFilterTabBinding GlobalFavoritesFilterTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as the first tab, recorded as bit 4.
     */
    private boolean onChangeThirdFilterTab(GlobalFavoritesFilterTabBinding GlobalFavoritesFilterTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs when the LiveData registered in slot 3 emits. Bit 8 falls inside mask 56, so the next
     * pass recomputes the page visibilities.
     */
    private boolean onChangeSelectedIndex(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the handler for the observed slot. Unknown slots report no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeFirstFilterTab((GlobalFavoritesFilterTabBinding)object, fieldId);
            case 1:
                return this.onChangeSecondFilterTab((GlobalFavoritesFilterTabBinding)object, fieldId);
            case 2:
                return this.onChangeThirdFilterTab((GlobalFavoritesFilterTabBinding)object, fieldId);
            case 3:
                return this.onChangeSelectedIndex((androidx.lifecycle.MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setActivity(@Nullable GlobalFavoritesActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 16 is inside mask 56, so the next pass re-reads the selected-index LiveData from
            // this activity and moves the observer to it.
            this.mDirtyFlags |= 16L;
        }

        // Property id 1 is the same variable id that setVariable maps to setActivity.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Variable id 1 is the only one accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            this.setActivity((GlobalFavoritesActivity)object);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        long selectedIndex;
        // Flags are copied and cleared in one locked step. A change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GlobalFavoritesActivity activity = this.activity;
        // Visibility values are View constants: 0 is VISIBLE and 8 is GONE.
        int bottomVisibility = 0;
        int actionTextVisibility = bottomVisibility;
        int actionIconVisibility = bottomVisibility;
        long pageFlags;
        boolean isFirstPage;
        // 56 = activity changed, selected index changed or full invalidate
        if ((dirtyFlags & 56L) != 0L) {
            // A null activity leaves this null, which removes the slot-3 registration and makes
            // the index unbox to 0.
            androidx.lifecycle.LiveData selectedIndexLiveData = null;
            if (activity != null) {
                selectedIndexLiveData = activity.getSelectedIndex();
            }

            // Replaces any observer left on an earlier activity's LiveData, so later emissions
            // arrive at onFieldChange as slot 3.
            this.updateLiveDataRegistration(3, selectedIndexLiveData);
            Integer selectedIndexValue = (Integer)null;
            if (selectedIndexLiveData != null) {
                selectedIndexValue = (Integer)selectedIndexLiveData.getValue();
            }

            // safeUnbox turns a null value into 0, so an unset index is treated as the first page.
            selectedIndex = ViewDataBinding.safeUnbox(selectedIndexValue);
            isFirstPage = selectedIndex == 0L;
            boolean isSecondPage = selectedIndex == 1L;
            if ((dirtyFlags & 56L) != 0L) {
                if (isFirstPage) {
                    dirtyFlags |= 128L;
                    pageFlags = 2048L;
                } else {
                    dirtyFlags |= 64L;
                    pageFlags = 1024L;
                }

                dirtyFlags |= pageFlags;
            }

            if ((dirtyFlags & 56L) != 0L) {
                dirtyFlags |= isSecondPage ? 512L : 256L;
            }

            // Example: index 0 shows the filter and sort icons and hides the count text and empty
            // layout. Index 1 hides the icons and shows the count text and empty layout. Index 2
            // hides the icons and empty layout but shows the count text.
            actionTextVisibility = isFirstPage ? 8 : 0;
            actionIconVisibility = isFirstPage ? 0 : 8;
            bottomVisibility = isSecondPage ? 0 : 8;
        }
        if ((dirtyFlags & 56L) != 0L) {
            this.filterIcon.setVisibility(actionIconVisibility);
            this.sortIcon.setVisibility(actionIconVisibility);
            this.emptyLayout.setVisibility(bottomVisibility);
            this.countText.setVisibility(actionTextVisibility);
        }

        // Bit 32 is only set by invalidateAll, so these resource strings are written on the first
        // pass and after a full invalidate, not on index or activity changes.
        if ((dirtyFlags & 32L) != 0L) {
            PopupFilterView stateFilter = this.sortFilter;
            stateFilter.setFilterName(stateFilter.getResources().getString(R.string.str_g_product_state));
            this.headerInclude.setText(this.getRoot().getResources().getString(R.string.str_g_product_state));
            this.footerInclude.setText(this.getRoot().getResources().getString(R.string.str_g_favorite_time));
            this.bottomInclude.setText(this.getRoot().getResources().getString(R.string.str_g_product_type));
        }

        // Nested bindings run last, so the texts handed to them above are applied within this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
        ViewDataBinding.executeBindingsOn(this.bottomInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }
}
