/*
 * Hosts a ShopCartFragment in fl_container. initView sets the layout, and initData takes the
 * fragment manager and picks a factory. A non-empty "selectorSkuIds" string-list extra goes to
 * newInstanceWithSkus(2, skuIds), while a missing or empty list uses newInstance(2). showFragment
 * then adds or shows the target fragment, hiding the current one when one is given.
 */
package com.draletia.vvic.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.ShopCartFragment;

import java.util.ArrayList;

import bi.BiPage;

@Route(path = "/app/ShopCartActivity")
@BiPage(biPageName = "cart")
public class ShopCartActivity extends AppModuleActivity {
    /**
     * Assigned in initData; showFragment uses it, so showFragment must not run before initData.
     */
    private FragmentManager fragmentManager;

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_cart);
    }

    /**
     * Branches on whether the target is already added and whether a current fragment exists;
     * currentFragment is used only when it is non-null. Every branch ends with commitAllowingStateLoss() on the same
     * transaction. fragmentManager must be set before this is called.
     */
    private void showFragment(int containerViewId, Fragment targetFragment, Fragment currentFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment)
                        .add(containerViewId, targetFragment)
                        .commitAllowingStateLoss();
            } else {
                transaction.add(containerViewId, targetFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment)
                        .show(targetFragment)
                        .commitAllowingStateLoss();
            } else {
                transaction.show(targetFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        ArrayList<String> skuIds = getIntent().getStringArrayListExtra("selectorSkuIds");
        // A null list and an empty list are treated alike and both fall back to newInstance(2).
        if (skuIds != null && skuIds.size() > 0) {
            // No fragment is shown yet, so currentFragment is null and showFragment only adds the
            // newly created fragment.
            showFragment(R.id.fl_container, ShopCartFragment.newInstanceWithSkus(2, skuIds), null);
        } else {
            showFragment(R.id.fl_container, ShopCartFragment.newInstance(2), null);
        }
    }
}
