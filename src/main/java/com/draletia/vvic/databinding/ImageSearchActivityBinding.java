/*
 * Attaches an image search result screen of 18 view slots to GlobalImageSearchResultBinding and
 * carries one variable, the activity. mapBindings fills slots 1 to 17 from sViewsWithIds and puts
 * the root RelativeLayout at slot 0. This class keeps slot 0 itself as mboundView0 because the
 * superclass takes only slots 1 to 17. The activity passed through setVariable is only stored.
 * executeBindings reads no data and just clears mDirtyFlags, which invalidateAll sets under the
 * instance lock.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class ImageSearchActivityBinding extends GlobalImageSearchResultBinding  {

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
        // Slot numbers index the array that the private constructor unpacks; the highest, 17, plus
        // the root slot gives the array size of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1); 
        sViewsWithIds.put(R.id.fl_container, 2); 
        sViewsWithIds.put(R.id.rl_crop_wapper, 3); 
        sViewsWithIds.put(R.id.crop_img, 4); 
        sViewsWithIds.put(R.id.iv_reset, 5); 
        sViewsWithIds.put(R.id.tv_search_btn, 6); 
        sViewsWithIds.put(R.id.dragView, 7); 
        sViewsWithIds.put(R.id.appbar_Layout, 8); 
        sViewsWithIds.put(R.id.toolbar_layout, 9); 
        sViewsWithIds.put(R.id.toolbar, 10); 
        sViewsWithIds.put(R.id.rl_top_layout, 11); 
        sViewsWithIds.put(R.id.view_transparent, 12); 
        sViewsWithIds.put(R.id.iv_close, 13); 
        sViewsWithIds.put(R.id.rv_extend_img, 14); 
        sViewsWithIds.put(R.id.title_bar, 15); 
        sViewsWithIds.put(R.id.no_scroll_view_pager, 16); 
        sViewsWithIds.put(R.id.vvic_state_view, 17); 
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 so every bit is dirty before the first pass; invalidateAll sets bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses. No view is updated,
        // because none takes a value from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public ImageSearchActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ImageSearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 8, the AppBarLayout, comes
        // first and slot 1 appears eleventh. A view of a different type at a slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.lorlavik.lib.ui.imgcrop.CropImageView3) bindings[4]
            , (com.lorlavik.lib.ui.view.SlideCoordinatorLayout) bindings[7]
            , (com.lorlavik.lib.ui.imgcrop.CropFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[17]
            );
        // Slot 0 is kept here because no superclass field receives it; its tag is reset right
        // after.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root for later lookup, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.globalSite.activity.GlobalImageSearchResultActivity activity) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, since
        // executeBindings does not read the activity.
        this.mActivity = activity;
    }

    @Override
    public boolean setVariable(int p0, @Nullable Object arg) {

        // Variable id 1 is the activity, and an argument of another type throws
        // ClassCastException. Any other id returns false so the caller sees it was not handled.
        if (1 == p0) {
            setActivity((com.draletia.vvic.globalSite.activity.GlobalImageSearchResultActivity) arg);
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
            // Replaces all bits with 0x2 and schedules executeBindings, which clears them again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
