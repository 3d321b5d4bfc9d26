/*
 * Binds the sign-info screen's views and routes taps on two text views to tab selection on the
 * activity variable. mapBindings fills six slots: the root at 0, two text views at 1 and 2, and
 * the three views with ids at 3 to 5. Each text view gets its own IndexedClickListener, created
 * with id 1 or 2, and onIndexedClick turns that id into selectTab(0) or selectTab(1). The activity
 * is read at tap time, so setting it marks bit 0x1 without rewiring views; only the invalidate bit
 * 0x2 attaches the listeners in executeBindings.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.generated.callback.IndexedClickListener;
import com.draletia.vvic.globalSite.activity.GlobalSignInfoActivity;

public class GlobalSignInfoBinding2 extends GlobalSignInfoBinding implements IndexedClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.view_page, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public GlobalSignInfoBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GlobalSignInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TitleBar) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager2) bindings[5]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the plain tags of the two click targets, as with the root.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // Sets flag 0x2 so the first executeBindings attaches both listeners.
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
                // Bit 0x2 is the one that attaches listeners; overwriting bit 0x1 here loses
                // nothing because executeBindings never reads it.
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
        // Id 1 is the activity variable; any other id is rejected with false.
        if (1 == variableId) {
            setActivity((GlobalSignInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable GlobalSignInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 only records the change, since clicks read mActivity at the moment they
            // happen.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that variable 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll; for example setActivity alone leaves
        // dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstText.setOnClickListener(mCallback1);
            this.secondText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 belongs to firstText's listener and selects tab 0; 2 belongs to secondText's
        // and selects tab 1.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                GlobalSignInfoActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                // With no activity set, a tap does nothing.
                if (activityJavaLangObjectNull) {


                    mActivity.selectTab(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                GlobalSignInfoActivity mActivity = this.mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {


                    mActivity.selectTab(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
