/*
 * Binds the main tab bar layout to a MainActivity and an Integer position. Seven text views each
 * call the activity's switchTab with a fixed number when clicked, and each shows as selected when
 * the position equals that same number. Four of them also have their visibility driven by the
 * activity's tabLiveData. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits and redoes just the work
 * whose mask they hit. Bit 0x1 marks a tabLiveData change, 0x2 a new activity, 0x4 a new position
 * and 0x8 a full invalidation, which is also the state right after construction.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;
import com.draletia.vvic.generated.callback.IndexedClickListener;

/**
 * Implements ClickCallback so that every IndexedClickListener built in the constructor routes its
 * click back to onIndexedClick with its own index.
 */
public class MainTabBinding extends MainActivityBinding implements IndexedClickListener.ClickCallback {

    /**
     * Null because this layout includes no other layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 8 to 15 of the 16-entry bindings array by view id; slot 0 (the root) and
        // slots 1 to 7 (the seven clickable text views) are not listed here and are filled from
        // the views' tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 8);
        sViewsWithIds.put(R.id.main_tab, 9);
        sViewsWithIds.put(R.id.iv_home_to_top, 10);
        sViewsWithIds.put(R.id.iv_new_product_to_top, 11);
        sViewsWithIds.put(R.id.tv_new_product_count, 12);
        sViewsWithIds.put(R.id.view_new_product, 13);
        sViewsWithIds.put(R.id.tv_find_factory, 14);
        sViewsWithIds.put(R.id.ll_shop_guide, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set so hasPendingBindings is true even before invalidateAll narrows
     * the value to 8L in the constructor.
     */
    private long mDirtyFlags = -1L;
    public MainTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 16 views into an array once, so the private constructor can cast each slot
        // to its view type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to reserve one observable slot, index 0, which
        // executeBindings uses for tabLiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Clears the tags mapBindings used to locate these views; the binding holds direct
        // references from here on.
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mClickListener1 = new IndexedClickListener(this, 1);
        mClickListener4 = new IndexedClickListener(this, 4);
        mClickListener2 = new IndexedClickListener(this, 2);
        mClickListener6 = new IndexedClickListener(this, 6);
        mClickListener5 = new IndexedClickListener(this, 5);
        mClickListener7 = new IndexedClickListener(this, 7);
        mClickListener3 = new IndexedClickListener(this, 3);
        // Runs after all listeners exist, since the full pass it schedules (bit 0x8) attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter, the LiveData or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-invalidation bit; every mask checked in executeBindings (0xb,
                // 0xc, 0x8) includes it, so one pass redoes all bindings.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tabLiveData registered in executeBindings, is observed; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onBadgeChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onBadgeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; any other id
        // returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts ids 1 (activity) and 7 (position) and returns false for any other id, leaving
        // the binding untouched; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.draletia.vvic.activity.MainActivity) variable);
        }
        else if (7 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.activity.MainActivity Activity) {
        // Stores the activity before marking bit 0x2, so the next executeBindings reads the new
        // reference and re-registers its tabLiveData.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x4 falls only in the 0xc mask, so a new position redoes the selection states but
        // not the tab visibility or the listeners.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while binding
            // runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
        java.lang.Integer mPosition = this.mPosition;

        androidx.lifecycle.LiveData<java.lang.Integer> tabLiveData = null;
        java.lang.Integer tabLiveDataGetValue = null;
        int tab = 0;
        boolean tabIs0 = false;
        boolean tabIs1 = false;
        int positionValue = 0;
        boolean positionIs1 = false;
        boolean positionIs2 = false;
        boolean positionIs3 = false;
        boolean positionIs4 = false;
        boolean positionIs5 = false;
        boolean positionIs8 = false;
        boolean positionIs9 = false;

        // 0xb is 0x1, 0x2 and 0x8 combined: the tab value is reread when the LiveData fires, when
        // the activity changes, or when everything is invalidated.
        if ((dirtyFlags & 0xbL) != 0) {


                if (mActivity != null) {
                    // read activity.tabLiveData
                    tabLiveData = mActivity.tabLiveData;
                }
                // Registers tabLiveData in observable slot 0 so that its changes reach
                // onFieldChange; passing null when the activity is null drops any earlier
                // registration.
                updateLiveDataRegistration(0, tabLiveData);


                if (tabLiveData != null) {
                    // read activity.tabLiveData.getValue()
                    tabLiveDataGetValue = tabLiveData.getValue();
                }
                // safeUnbox turns a null value into 0, so a missing activity or an unset LiveData
                // counts as tab 0: tabIs0 is true and tabIs1 is false.
                tab = androidx.databinding.ViewDataBinding.safeUnbox(tabLiveDataGetValue);
                tabIs0 = tab == 0;
                tabIs1 = tab == 1;
        }
        // 0xc is 0x4 and 0x8 combined; a null position unboxes to 0, which matches none of the
        // seven values, so no view is selected.
        if ((dirtyFlags & 0xcL) != 0) {


                positionValue = androidx.databinding.ViewDataBinding.safeUnbox(mPosition);
                positionIs2 = positionValue == 2;
                positionIs5 = positionValue == 5;
                positionIs1 = positionValue == 1;
                positionIs9 = positionValue == 9;
                positionIs4 = positionValue == 4;
                positionIs3 = positionValue == 3;
                positionIs8 = positionValue == 8;
        }
        // The listeners never change after construction, so they are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(mClickListener4);
            this.nameText.setOnClickListener(mClickListener5);
            this.priceText.setOnClickListener(mClickListener3);
            this.stockText.setOnClickListener(mClickListener1);
            this.countText.setOnClickListener(mClickListener7);
            this.statusText.setOnClickListener(mClickListener2);
            this.timeText.setOnClickListener(mClickListener6);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each view is selected for the same number its click passes to switchTab; for
            // example, titleText is selected at position 3, and its listener (index 4) calls
            // switchTab(3).
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.titleText, positionIs3);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.nameText, positionIs9);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.priceText, positionIs2);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.stockText, positionIs1);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.countText, positionIs4);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.statusText, positionIs8);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewSelect(this.timeText, positionIs5);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // titleText and countText get true only when tab is 0, and nameText and timeText get
            // true only when tab is 1; any other tab value passes false to all four.
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.titleText, tabIs0);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.nameText, tabIs1);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.countText, tabIs0);
            com.draletia.vvic.ui.widget.ViewBindingAdapter.setViewVisibility(this.timeText, tabIs1);
        }
    }
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // Maps listener index to switchTab argument as 1 to 1, 2 to 8, 3 to 2, 4 to 3, 5 to 9, 6
        // to 5 and 7 to 4; an index not listed does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                // A click before setActivity, or after the activity is set to null, does nothing.
                if (activityJavaLangObjectNull) {




                    mActivity.switchTab(8);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.switchTab(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.switchTab(3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.switchTab(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.switchTab(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.switchTab(5);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.draletia.vvic.activity.MainActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.switchTab(9);
                }
                break;
            }
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    /**
     * Like the other six listener fields, this is assigned once in the constructor and attached to
     * exactly one text view in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
}
