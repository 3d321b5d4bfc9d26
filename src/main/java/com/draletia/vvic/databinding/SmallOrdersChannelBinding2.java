/*
 * Binds the small-orders channel screen. Views found by id are passed to the parent binding, the
 * Activity is the only variable, and the ImageView in slot 1 gets a click listener that finishes
 * that Activity. Dirty bit 0x2 comes from invalidateAll and drives wiring of the listener in
 * executeBindings; bit 0x1 comes from setActivity. The listener reads the Activity at click time,
 * so setting or replacing the Activity after binding needs no rewiring.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SmallOrdersChannelActivity;
import com.draletia.vvic.generated.callback.IndexedClickListener;

public class SmallOrdersChannelBinding2 extends SmallOrdersChannelBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 is absent from this table because it holds the ImageView with a bound click
        // expression, found through its layout tag rather than by id. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.appbar_Layout,2);
        sViewsWithIds.put(R.id.toolbar_layout,3);
        sViewsWithIds.put(R.id.cl_banner_layout,4);
        sViewsWithIds.put(R.id.iv_banner,5);
        sViewsWithIds.put(R.id.toolbar,6);

        sViewsWithIds.put(R.id.ll_top_tab,7);
        sViewsWithIds.put(R.id.title_bar,8);

        sViewsWithIds.put(R.id.tv_default,9);
        sViewsWithIds.put(R.id.tv_new,10);
        sViewsWithIds.put(R.id.tv_price,11);
        sViewsWithIds.put(R.id.iv_price,12);
        sViewsWithIds.put(R.id.pfv_category,13);
        sViewsWithIds.put(R.id.prv,14);
        sViewsWithIds.put(R.id.state_view,15);
    }

    private long mDirtyFlags = -1;
    @NonNull private final ConstraintLayout mRootView;
    @Nullable private final View.OnClickListener mCallback;

    public SmallOrdersChannelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, the tagged ImageView at 1, and ids 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SmallOrdersChannelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ConstraintLayout) bindings[4], (ImageView) bindings[1], (ImageView) bindings[5],
                (ImageView) bindings[12], (RelativeLayout) bindings[7],(PopupFilterView) bindings[13], (PullToRefreshStaggeredGridView) bindings[14], (VVICStateView) bindings[15],
                (TitleBar) bindings[8], (Toolbar) bindings[6], (CollapsingToolbarLayout) bindings[3], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11]);
        // Clears the tag that was used to locate this view, as is done for the root.
        this.imageView1.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Created once, with this binding as its callback, and reused on every rebind.
        mCallback = new IndexedClickListener(this, 1);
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
            // Sets only bit 0x2, the listener bit. Bit 0x1 is left to setActivity, and
            // executeBindings does not test it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity variable, the same id that setActivity passes to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setActivity((SmallOrdersChannelActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void setActivity(@Nullable SmallOrdersChannelActivity activity) {
        this.mActivity = activity;
        // 该对象的属性变化,值已发生变化
        synchronized(this) {
            // The flag is ORed in so that a pending 0x2 from invalidateAll survives; for example,
            // flags of 2 become 3.
            mDirtyFlags |= 0x1L;
        }
        // 通知界面数据变化了
        notifyPropertyChanged(1);
        // Schedules a rebind even though executeBindings reads nothing from the activity.
        super.requestRebind();
    }

    // 真正的绑定视图点击事件 实现IndexedClickListener.ClickCallback接口即可
    @Override
    public final void onIndexedClick(int clickType, View view) {
        // The field is read once into a local so the null check and finish() use the same object.
        // It stays null until setActivity is called, and until then a click does nothing.
        BaseActivity currentActivity = mActivity;
        // activity对象绑定成功后该判断为true，否则为false
        final boolean activityJavaLangObjectNull = (currentActivity != null);
        if (activityJavaLangObjectNull) {
            currentActivity.finish();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so flags set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only when bit 0x2 is present, that is after invalidateAll. A pass
        // triggered by setActivity alone (flags of 1) skips this, since the listener already reads
        // mActivity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView1.setOnClickListener(mCallback);
        }
    }

}
