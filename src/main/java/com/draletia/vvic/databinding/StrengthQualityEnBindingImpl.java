/*
 * Binds a collapsing-toolbar layout, including an included header binding, to
 * ActivityStrengthQualityEnBinding, and fills two views from a Context variable: the image in slot
 * 3 gets a drawable and the text in slot 2 gets a string resource. setContext and setActivity
 * store their value, set a dirty bit and request a rebind. executeBindings then reads and clears
 * the bits under the lock and applies only the parts whose inputs changed. The activity is
 * forwarded to the included binding, which also shares this binding's lifecycle owner, pending
 * state and invalidation.
 */
package com.draletia.vvic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletia.vvic.R;

public class StrengthQualityEnBindingImpl extends ActivityStrengthQualityEnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // setIncludes records that the view in slot 1 contains the head_strength_quality_en
        // layout, whose binding goes in slot 4. Slots 1 to 3 are absent from VIEW_IDS, and the
        // constructor clears their tags after mapping.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[] {"head_strength_quality_en"}, new int[] {4}, new int[] {R.layout.head_strength_quality_en});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar_layout, 5);
        VIEW_IDS.put(R.id.iv_banner, 6);
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.ll_title_tab, 8);
        VIEW_IDS.put(R.id.iv_left, 9);
        VIEW_IDS.put(R.id.prv, 10);
        VIEW_IDS.put(R.id.vvic_state_view, 11);
        VIEW_IDS.put(R.id.layout_filter_menu, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;

    public StrengthQualityEnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }
    private StrengthQualityEnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the included binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.draletia.vvic.databinding.HeadStrengthQualityEnBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.lorlavik.lib.ui.widget.FilterMenuLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (com.lorlavik.lib.ui.layout.VVICStateView) bindings[11]
            );
        this.appBarLayout.setTag(null);
        // Registers the included binding as contained in this one. hasPendingBindings,
        // invalidateAll and setLifecycleOwner below also pass through to it.
        setContainedBinding(this.toolbarContent);
        this.moreImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit no setter uses, and both masks 0xa and 0xc include it. A full
            // invalidation therefore re-runs every branch of executeBindings, even before context
            // or activity is set.
            dirtyFlags = 0x8L;
        }
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 routes to setContext and id 2 to setActivity, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false and the value is ignored. A value of
        // the wrong type throws ClassCastException at the cast.
        if (18 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (2 == variableId) {
            setActivity((com.draletia.vvic.activity.StrengthQualityEnActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.draletia.vvic.activity.StrengthQualityEnActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x4 selects only the branch that forwards the activity to the header (mask 0xc).
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.context = Context;
        synchronized(this) {
            // 0x2 selects the branches that reload the drawable and the string (mask 0xa); the
            // header is left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadBinding((com.draletia.vvic.databinding.HeadStrengthQualityEnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadBinding(com.draletia.vvic.databinding.HeadStrengthQualityEnBinding HeadBinding, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true. Other field ids of the header return false
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter running during this pass sets
        // fresh bits and triggers a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable languageDrawableRight = null;
        java.lang.String sLBestSallerQualit = null;
        com.draletia.vvic.activity.StrengthQualityEnActivity activity = this.activity;
        android.content.Context context = this.context;

        // With context null the locals stay null, so both views are set to null. For example,
        // setContext(null) sets 0x2; 0x2 & 0xa is nonzero, so the image and the text are both
        // cleared.
        if ((dirtyFlags & 0xaL) != 0) {
                if (context != null) {
                languageDrawableRight = context.getDrawable(R.drawable.ic_slzz_language_switch_white);
                    // read context.getString(R.string.str_sl_best_saller_qualit)
                sLBestSallerQualit = context.getString(R.string.str_sl_best_saller_qualit);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarContent.setActivity(activity);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.moreImage, languageDrawableRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sLBestSallerQualit);
        }
        // Runs the header's own pending bindings on every pass, after this binding's views are
        // set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarContent);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarContent
        flag 1 (0x2L): context
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
