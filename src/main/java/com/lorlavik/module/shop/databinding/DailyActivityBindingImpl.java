/*
 * Builds the concrete binding for m_shop_daily_activity. The static table assigns each view id a
 * slot. ViewDataBinding.mapBindings walks the view tree once and fills an array by slot, and the
 * private constructor casts each slot into the matching field of the base class. The model
 * variable is only stored: executeBindings writes nothing to any view, and the dirty flag exists
 * only so hasPendingBindings and the rebind cycle have something to check.
 */
package com.lorlavik.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.viewmodel.ShopViewModel;

import com.lorlavik.module.shop.BR;
import com.lorlavik.module.shop.R;

public class DailyActivityBindingImpl extends DailyActivityBinding  {

    /**
     * Null because no included layouts need their own binding, so mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value is the slot index in the bindings array. For example, R.id.cardView maps to 5,
        // and bindings[5] becomes the base field cardView. Slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.msgNotifyLayout, 2);
        sViewsWithIds.put(R.id.openNotify, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.leftBtn, 6);
        sViewsWithIds.put(R.id.dateText, 7);
        sViewsWithIds.put(R.id.rightBtn, 8);
        sViewsWithIds.put(R.id.coreDataRecyclerView, 9);
        sViewsWithIds.put(R.id.moreData, 10);
        sViewsWithIds.put(R.id.emptyLayout, 11);
        sViewsWithIds.put(R.id.ll_vip_auth, 12);
        sViewsWithIds.put(R.id.tvVipEnter, 13);
        sViewsWithIds.put(R.id.cv_suggest, 14);
        sViewsWithIds.put(R.id.timeText, 15);
        sViewsWithIds.put(R.id.proposalRecyclerView, 16);
        sViewsWithIds.put(R.id.tv_vip_auth, 17);
    }
    /**
     * The root LinearLayout from slot 0. The base class exposes no field for it.
     */
    @NonNull
    private final LinearLayout rootView;

    public DailyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one root slot plus the 17 ids in sViewsWithIds; a new id with a higher slot would
        // need this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DailyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 5 (cardView) comes first, and slot 1 (the TitleBar) comes near the end.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[2]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (com.lorlavik.lib.ui.view.TitleBar) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            );
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag that inflation left on the root, so the view no longer reads as an
        // unbound layout root.
        this.rootView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2 and schedules the first pass of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Requests the pending-binding pass after the flag is set, so that pass sees a non-zero
        // value.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a zero value counts as clean. executeBindings is the only method here that
            // writes zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.model. A value that is not a ShopViewModel throws
        // ClassCastException at this cast, and other ids leave the model unchanged.
        if (BR.model == variableId) {
            setModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShopViewModel Model) {
        // Only assigns the field; it neither marks anything dirty nor requests a rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed field ever triggers a rebind; the
        // constructor registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses, and applies nothing to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
