/*
 * Attaches the visitor-rights special section layout to 17 mapped views and its root, with no data
 * variables. The public constructor has mapBindings collect an 18-slot array from the inflated
 * tree. The private constructor casts each slot to the type the superclass expects, including
 * XBanner for banner_visitor and RecyclerView for rv_rights, then sets the root tag and requests
 * the first rebind. This class never fills the banner or the list; executeBindings only clears the
 * flag.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;

/**
 * Binding with no variables for the shop-centre special section with visitor rights. Its views
 * include a banner and a RecyclerView, and the root ConstraintLayout is stored by the superclass
 * as constraintLayout3.
 */
public class VisitorRightsBinding extends ShopCenterBusinessSpecialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots here run 1 to 17 and slot 0 is the root, which is why 18 is passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_sc_special_content, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.tv_sc_special_title, 3);
        sViewsWithIds.put(R.id.tv_sc_special_check, 4);
        sViewsWithIds.put(R.id.tv_sc_special_function, 5);
        sViewsWithIds.put(R.id.tv_expire_data, 6);
        sViewsWithIds.put(R.id.tv_expire_data_content, 7);
        sViewsWithIds.put(R.id.cl_visitor_connect, 8);
        sViewsWithIds.put(R.id.tv_rights_title, 9);
        sViewsWithIds.put(R.id.cl_visitor_connect_data, 10);
        sViewsWithIds.put(R.id.tv_visitor_connect, 11);
        sViewsWithIds.put(R.id.tv_visitor_sub_title, 12);
        sViewsWithIds.put(R.id.tv_visitor_count_content, 13);
        sViewsWithIds.put(R.id.banner_visitor, 14);
        sViewsWithIds.put(R.id.rv_rights, 15);
        sViewsWithIds.put(R.id.ll_expand_collapse, 16);
        sViewsWithIds.put(R.id.tv_expand_collapse, 17);
    }
    /**
     * Nonzero from the start, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public VisitorRightsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VisitorRightsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: banner_visitor from bindings[14] comes first, the
        // root bindings[0] sixth as a ConstraintLayout, and view_sc_special_content in bindings[1]
        // last as a plain View.
        super(bindingComponent, root, 0, (XBanner) bindings[14], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[10], (ImageView) bindings[2], (LinearLayout) bindings[16], (ConstraintLayout) bindings[0], (RecyclerView) bindings[15], (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[12], (View) bindings[1]);
        // constraintLayout3 comes from the superclass and was set by super(). Clearing its tag before
        // setRootTag keeps the stored binding on root.
        this.constraintLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId , @Nullable Object variable)  {
        // Every ID is reported as set, yet the value is dropped and no rebind is requested.
        return true;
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
        // The lock keeps this write from racing with executeBindings and hasPendingBindings, which
        // reset or read the same flag under the same monitor.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
