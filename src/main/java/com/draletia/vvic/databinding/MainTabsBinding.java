/*
 * Wires three tab text views to tab selection on a GlobalMainActivity. The constructor maps the
 * views and builds three click listeners, each with a fixed index. executeBindings attaches them
 * only on an invalidate pass. onIndexedClick switches on the index and calls selectTab on whatever
 * activity is stored at click time. setActivity only stores the activity and marks a bit; it never
 * reattaches listeners.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.draletia.vvic.R;
import com.draletia.vvic.generated.callback.IndexedClickListener;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;

public class MainTabsBinding extends ActivityGlobalMainBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the pager has an ID. Slots 1 to 3 hold the tab views, which are found by their
        // binding tags.
        sViewsWithIds.put(R.id.view_page, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTabClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mTabClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mTabClickListener3;

    public MainTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the tabs, and 4 is the ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tabOne.setTag(null);
        this.tabTwo.setTag(null);
        this.tabThree.setTag(null);
        setRootTag(root);
        // listeners
        mTabClickListener1 = new IndexedClickListener(this, 3);
        mTabClickListener2 = new IndexedClickListener(this, 1);
        mTabClickListener3 = new IndexedClickListener(this, 2);
        // This must run after the listeners exist, because the first pass attaches them.
        invalidateAll();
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
            // Bit 1 is the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public void setActivity(@Nullable GlobalMainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the variable id that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll's bit triggers the attach; setActivity's bit 0 is cleared with no
        // effect. That works because clicks read this.activity fresh each time. Trace: tabOne gets
        // the index-2 listener and selects tab 1; tabTwo gets index 1 and selects tab 0; tabThree
        // gets index 3 and selects tab 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tabOne.setOnClickListener(mTabClickListener3);
            this.tabTwo.setOnClickListener(mTabClickListener2);
            this.tabThree.setOnClickListener(mTabClickListener1);
        }
    }
    // callback impls
    @Override
    public final void onIndexedClick(int index, android.view.View callbackArg_0) {
        // activity
        GlobalMainActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // A null activity turns the click into a no-op. An index outside 1 to 3 matches no case
        // and also does nothing.
        switch(index) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectTab(0);
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectTab(1);
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectTab(2);
                }
                break;
            }
        }

    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false. A value that is not a GlobalMainActivity
        // throws ClassCastException.
        if (1 == variableId) {
            setActivity((GlobalMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
