/*
 * Binds a favorites search screen to its GlobalFavoritesSearchActivity. One image view is shown
 * only while the activity's searchText LiveData holds non-empty text, and clicking it clears the
 * edit text; another image view finishes the activity when clicked. setActivity and the LiveData
 * observer set bits in mDirtyFlags (0x2 for a new activity, 0x1 for a text change), and
 * invalidateAll sets 0x4. executeBindings snapshots and clears those bits, updates the visibility
 * when any of the three is set, and attaches the two listeners only on 0x4.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavik.lib.base.base.BaseActivity;
import com.draletia.vvic.R;
import com.draletia.vvic.generated.callback.IndexedClickListener;

/**
 * Implements ClickCallback so the two IndexedClickListeners created in the constructor, with
 * indices 1 and 2, route their clicks to onIndexedClick.
 */
public class SearchBarBinding extends ActivityGlobalFavoritesSearchBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 3 to 7 of the 8-entry bindings array by id; the root in slot 0 and the two
        // clickable image views in slots 1 and 2 are not listed and are filled from their tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_search_icon, 5);
        sViewsWithIds.put(R.id.prv, 6);
        sViewsWithIds.put(R.id.state_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so a pass is pending even before invalidateAll narrows the value
     * to 4L.
     */
    private long mDirtyFlags = -1L;
    public SearchBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which is used for the searchText LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) bindings[6]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[7]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[3]
            );
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new IndexedClickListener(this, 1);
        mClearClickListener = new IndexedClickListener(this, 2);
        // Called after both listeners are assigned, because the full pass it schedules attaches
        // them to the views.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is part of the 0x7 mask, so a full pass also recomputes the clear
                // button's visibility.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the searchText LiveData registered in executeBindings; no other
                // field is observed.
                return onSearchTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onSearchTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a new LiveData value, marks bit 0x1; any other id returns false and
            // causes no rebind.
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
        boolean variableSet = true;
        // Only id 1 is known; any other id returns false with nothing stored, and a value that is
        // not this activity type throws ClassCastException at the cast.
        if (1 == variableId) {
            setActivity((com.draletia.vvic.globalSite.activity.GlobalFavoritesSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.globalSite.activity.GlobalFavoritesSearchActivity Activity) {
        // Stores the reference before setting bit 0x2, so the next pass reads the new activity's
        // searchText and re-registers it.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // schedules a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draletia.vvic.globalSite.activity.GlobalFavoritesSearchActivity activity = this.activity;
        java.lang.String searchTextGetValue = null;
        boolean searchTextIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> searchTextLiveData = null;
        int ivClearSearchVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (activity != null) {
                    // read activity.searchText
                    searchTextLiveData = activity.getSearchText();
                }
                // Registers the LiveData in slot 0, or drops the registration when the activity is
                // null.
                updateLiveDataRegistration(0, searchTextLiveData);


                // A null LiveData leaves the value null, and TextUtils.isEmpty treats null like
                // zero-length text, so with no activity the clear button is hidden; one typed
                // character makes it VISIBLE.
                if (searchTextLiveData != null) {
                    // read activity.searchText.getValue()
                    searchTextGetValue = searchTextLiveData.getValue();
                }
                // read TextUtils.isEmpty(activity.searchText.getValue())
                searchTextIsEmpty = android.text.TextUtils.isEmpty(searchTextGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(searchTextIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the clear button is hidden while the search text is empty
                ivClearSearchVisibility = searchTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The visibility is written whenever any of the three bits is set, using the value
        // computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imageView1.setVisibility(ivClearSearchVisibility);
        }
        // The listeners never change, so they are attached only on the full pass: imageView1 takes
        // the clear listener and imageView2 the back listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView1.setOnClickListener(mClearClickListener);
            this.imageView2.setOnClickListener(mBackClickListener);
        }
    }
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // The activity is read once into a local, and a click with no activity set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.draletia.vvic.globalSite.activity.GlobalFavoritesSearchActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.binding
                    ActivityGlobalFavoritesSearchBinding activityBinding = activity.getBinding();
                    // Each step of the chain is checked, so a missing binding or edit text makes
                    // the clear click do nothing; the empty text is written to the edit text, not
                    // to searchText directly.
                    if (activityBinding != null) {
                        TextView searchText = activityBinding.editText;
                        if (searchText != null) {
                            searchText.setText("");
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BaseActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener mClearClickListener;
}
