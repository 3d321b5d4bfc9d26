/*
 * Binds a 14-slot layout to a MineFragment and turns taps on six views into calls on that
 * fragment. Each view gets an IndexedClickListener built with this binding and a numeric id, and
 * onIndexedClick switches on that id to choose the fragment method. setFragment only stores the
 * fragment and marks bit 0x1. Listeners are attached only on a pass where the full-rebind bit 0x2
 * is set, and since they read the current fragment at click time, a later fragment change needs no
 * reattachment.
 */
package com.draletia.vvic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public class UserCenterBinding extends FragmentGlobalMineBinding implements com.draletia.vvic.generated.callback.IndexedClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 7 to 13. Slots 0 to 6 are taken by position: 0 is the root, 4
        // and 5 are the two menu layouts held in this class, and 1, 2, 3 and 6 go to the parent
        // constructor.
        sViewsWithIds.put(R.id.ll_title_bar, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.iv_global_banner, 9);
        sViewsWithIds.put(R.id.ll_menu_1, 10);
        sViewsWithIds.put(R.id.tv_lang_data, 11);
        sViewsWithIds.put(R.id.tv_currency_data, 12);
        sViewsWithIds.put(R.id.ll_menu_2, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout mBoundLayoutMenu1;
    @NonNull
    private final LinearLayout mBoundLayoutMenu2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackLogout;
    @Nullable
    private final android.view.View.OnClickListener mCallbackMenu2;
    @Nullable
    private final android.view.View.OnClickListener mCallbackMenu3;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTop;
    @Nullable
    private final android.view.View.OnClickListener mCallbackMenu5;
    @Nullable
    private final android.view.View.OnClickListener mCallbackMenu1;
    private long mDirtyFlags = -1L;

    public UserCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.orderLayout.setTag(null);
        this.payLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mBoundLayoutMenu1 = (android.widget.LinearLayout) bindings[4];
        this.mBoundLayoutMenu1.setTag(null);
        this.mBoundLayoutMenu2 = (android.widget.LinearLayout) bindings[5];
        this.mBoundLayoutMenu2.setTag(null);
        this.receivedText.setTag(null);
        this.doneText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackLogout = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 6);
        // Each listener carries the id that onIndexedClick switches on: 6 is logout (the listener
        // just above), 4 is openCurrency, 5 openLanguage, 2 openOrderList, 3 onAccountClick and 1
        // openLogin.
        mCallbackMenu2 = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 4);
        mCallbackMenu3 = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 5);
        mCallbackTop = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 2);
        mCallbackMenu5 = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 3);
        mCallbackMenu1 = new com.draletia.vvic.generated.callback.IndexedClickListener(this, 1);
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
                // Bit 0x2 is the full-rebind bit. executeBindings only attaches listeners when it
                // is set, so this call from the constructor is what wires the clicks on the first
                // pass.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(@Nullable com.draletia.vvic.globalSite.fragment.MineFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings does not act on it, because the
            // listeners fetch the fragment when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only variable accepted, and its value must be a MineFragment or null, or
        // the cast throws ClassCastException. Other ids return false.
        if (14 == variableId) {
            setFragment((com.draletia.vvic.globalSite.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock, so a setFragment during the pass keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // the click listeners only need to be attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
                // Taps route as follows: orderLayout to id 3 (onAccountClick), payLayout to 2
                // (openOrderList), the first menu layout to 4 (openCurrency), the second to 5
                // (openLanguage), receivedText to 1 (openLogin) and doneText to 6 (logout).
                this.orderLayout.setOnClickListener(mCallbackMenu5);
                this.payLayout.setOnClickListener(mCallbackTop);
                this.mBoundLayoutMenu1.setOnClickListener(mCallbackMenu2);
                this.mBoundLayoutMenu2.setOnClickListener(mCallbackMenu3);
                this.receivedText.setOnClickListener(mCallbackMenu1);
                this.doneText.setOnClickListener(mCallbackLogout);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.draletia.vvic.globalSite.fragment.MineFragment Fragment = mFragment;
        boolean fragmentNotNull = false;
        switch(sourceId) {
            case 6: {
                // Every case tests the local copy for null, so a tap before setFragment, or after
                // the fragment was set to null, does nothing. An id outside 1 to 6 matches no case
                // and is ignored.
                fragmentNotNull = (Fragment) != (null);
                if (fragmentNotNull) {
                    Fragment.logout();
                }
                break;
            }
            case 4: {
                fragmentNotNull = (Fragment) != (null);
                if (fragmentNotNull) {
                    Fragment.openCurrency();
                }
                break;
            }
            case 5: {
                fragmentNotNull = (Fragment) != (null);
                if (fragmentNotNull) {
                    Fragment.openLanguage();
                }
                break;
            }
            case 2: {
                fragmentNotNull = (Fragment) != (null);
                if (fragmentNotNull) {
                    Fragment.openOrderList();
                }
                break;
            }
            case 3: {
                fragmentNotNull = (Fragment) != (null);
                if (fragmentNotNull) {
                    Fragment.onAccountClick();
                }
                break;
            }
            case 1: {
                fragmentNotNull = (Fragment) != (null);
                if (fragmentNotNull) {
                    Fragment.openLogin();
                }
                break;
            }
        }
    }
}
