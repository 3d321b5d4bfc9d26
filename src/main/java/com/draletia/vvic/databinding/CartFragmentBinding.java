/*
 * Binds the shopping-cart screen layout, whose one variable is a ShopCartFragment, and uses it to
 * drive one view: imageView is visible only when the fragment's currentType is 2. setFragment
 * stores the fragment, sets dirty bit 0x1, notifies observers and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock. If
 * either bit was set, it reads currentType and applies the visibility. The many other views are
 * only located and passed to the superclass.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;
import com.draletia.vvic.fragment.ShopCartFragment;
import com.draletia.vvic.ui.view.FirstOrderCouponEntranceView;

public class CartFragmentBinding extends FragmentShopCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x2; bit
     * 0x1 means the fragment changed.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 28 come from these ids. Slot 1, the ImageView, is not listed and is located
        // by its binding tag instead.
        sViewsWithIds.put(R.id.view_status_bar, 2);
        sViewsWithIds.put(R.id.rl_title_bar, 3);
        sViewsWithIds.put(R.id.tv_supply_site, 4);
        sViewsWithIds.put(R.id.sw_online_pick, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.ll_notice, 8);
        sViewsWithIds.put(R.id.tv_logout_notice, 9);
        sViewsWithIds.put(R.id.ll_login_notice, 10);
        sViewsWithIds.put(R.id.tv_notice, 11);
        sViewsWithIds.put(R.id.tv_service, 12);
        sViewsWithIds.put(R.id.rv_pull_refresh, 13);
        sViewsWithIds.put(R.id.ll_user_coupon_entrance, 14);
        sViewsWithIds.put(R.id.foce_coupon_entrance, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.view_bottom_divider, 17);
        sViewsWithIds.put(R.id.tv_check_all, 18);
        sViewsWithIds.put(R.id.ll_normal_bottom, 19);
        sViewsWithIds.put(R.id.ll_price_layout, 20);
        sViewsWithIds.put(R.id.tv_symbol, 21);
        sViewsWithIds.put(R.id.tv_total, 22);
        sViewsWithIds.put(R.id.tv_discount_amount, 23);
        sViewsWithIds.put(R.id.tv_account, 24);
        sViewsWithIds.put(R.id.ll_edit_bottom, 25);
        sViewsWithIds.put(R.id.tv_collection, 26);
        sViewsWithIds.put(R.id.tv_delete, 27);
        sViewsWithIds.put(R.id.vvic_state_view, 28);
    }

    public CartFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root at 0 plus indices 1 to 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, sViewsWithIds));
    }

    private CartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FirstOrderCouponEntranceView) bindings[15]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[19]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (PullToRefreshGridView) bindings[13]
            , (Switch) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (View) bindings[17]
            , (View) bindings[7]
            , (View) bindings[2]
            , (VVICStateView) bindings[28]
            );
        // Clears the tag that mapBindings used to find this view; imageView is the only child the
        // bind pass writes to.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                mDirtyFlags = 0x2L;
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
            if (15 == variableId) {
                setFragment((ShopCartFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ShopCartFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x1 records that the fragment changed, so the next executeBindings recomputes
            // the visibility.
            mDirtyFlags |= 0x1L;
        }
        // 15 is the same id that setVariable accepts for the fragment.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopCartFragment fragment = this.fragment;
        int fragmentCurrentType = 0;
        int ivBottomLeftVisibility = 0;

        // True for a fragment change (0x1) or a full invalidation (0x2); otherwise no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null fragment leaves currentType at 0, which is not 2, so the image ends up
                // GONE.
                if (fragment != null) {
                    // read fragment.currentType
                    fragmentCurrentType = fragment.currentType;
                }


                // read fragment.currentType == 2
                boolean boxCurrentTypeEq2 = (fragmentCurrentType) == (2);
            // Bits 0x8 and 0x4 record which branch was taken; nothing later in this method reads
            // them.
            if((dirtyFlags & 0x3L) != 0) {
                if(boxCurrentTypeEq2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // shown only for type 2, otherwise gone
                if (!boxCurrentTypeEq2) {
                    // Example: currentType 2 keeps the default 0, which is View.VISIBLE, while
                    // currentType 1 or a null fragment gives GONE.
                    ivBottomLeftVisibility = View.GONE;
                }
        }
        // Writes visibility only on a pass that recomputed it, so the value from the last fragment
        // change stays in place otherwise.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(ivBottomLeftVisibility);
        }
    }
}
