/*
 * Binds a product detail container with a title bar and fills an icon and three text views from a
 * Context variable. mapBindings fills 19 slots: the root at 0, the image view and three text views
 * bound from the context at 1 to 4, and 14 views with ids at 5 to 18. setContext marks bit 0x1 and
 * invalidateAll marks 0x2. executeBindings reacts to either bit by loading one drawable and three
 * strings from the context and pushing them into the views through the binding adapters. When the
 * context is null, null is passed to all four views instead of keeping their old values.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class MainTitleBarBinding extends ProductDetailContainerBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_container, 5);
        sViewsWithIds.put(R.id.ll_title_bar_transparent, 6);
        sViewsWithIds.put(R.id.iv_left_gray_bg, 7);
        sViewsWithIds.put(R.id.iv_more_gray_bg, 8);
        sViewsWithIds.put(R.id.tv_un_read, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.ll_title_bar_search, 12);
        sViewsWithIds.put(R.id.iv_left_search, 13);
        sViewsWithIds.put(R.id.iv_more, 14);
        sViewsWithIds.put(R.id.iv_search, 15);
        sViewsWithIds.put(R.id.tv_search_text, 16);
        sViewsWithIds.put(R.id.tv_tab_evaluate, 17);
        sViewsWithIds.put(R.id.vvic_state_view, 18);
    }

    public MainTitleBarBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 19 slots: the root, four bound views and 14 ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainTitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TitleBar) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (VVICStateView) bindings[18]
            );
        this.imageView1.setTag(null);
        // Clears the plain tags of the five views named here.
        this.secondConstraintLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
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
                // Overwrites the flags with 0x2 so the first pass loads every resource, even
                // before setContext is called.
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
        // Variable id 18 is the context, the same id passed to notifyPropertyChanged in
        // setContext; other ids return false.
        if (18 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@androidx.annotation.Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // A context change sets bit 0x1; executeBindings tests the mask 0x3, so either this
            // bit or invalidateAll's bit triggers a reload.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These locals start null, so a missing context leads to null being applied.
        android.graphics.drawable.Drawable contextImageView1DrawableIcSlzzLanguageSwitchGray = null;
        java.lang.String contextTextView1UseRichText = null;
        java.lang.String contextTextView3UseRichText = null;
        java.lang.String contextTextView5UseRichText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; flags set while the pass runs survive for the
            // next one.
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one context even if setContext runs concurrently.
        Context mContext = this.mContext;
        // Example: after only setContext, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so resources
        // load; a pass with flags at 0 skips everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null context leaves all four locals null, and the block below still applies
                // them.
                if (mContext != null) {
                    // read context.getDrawable(R.drawable.ic_slzz_language_switch_gray)
                    contextImageView1DrawableIcSlzzLanguageSwitchGray = mContext.getDrawable(R.drawable.ic_slzz_language_switch_gray);
                    // read context.getString(R.string.str_sl_search)
                    contextTextView1UseRichText = mContext.getString(R.string.str_sl_search);
                    // read context.getString(R.string.str_sl_detail_tab)
                    contextTextView3UseRichText = mContext.getString(R.string.str_sl_detail_tab);
                    // read context.getString(R.string.str_sl_products_tab)
                    contextTextView5UseRichText = mContext.getString(R.string.str_sl_products_tab);
                }
        }
        // Uses the same mask as the read, so values are pushed only in a pass where they were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied through the standard ImageView and TextView binding adapters.
            ImageViewBindingAdapter.setImageDrawable(this.imageView1, contextImageView1DrawableIcSlzzLanguageSwitchGray);
            TextViewBindingAdapter.setText(this.textView1, contextTextView1UseRichText);
            TextViewBindingAdapter.setText(this.textView3, contextTextView3UseRichText);
            TextViewBindingAdapter.setText(this.textView5, contextTextView5UseRichText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
