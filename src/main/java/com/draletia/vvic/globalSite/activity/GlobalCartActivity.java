/*
 * Hosts a single fragment in the layout's container. initView inflates the binding layout, and
 * initData fetches the support fragment manager and adds a freshly created blank fragment, with no
 * previous fragment to hide.
 */
package com.draletia.vvic.globalSite.activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleLocaleActivity;
import com.draletia.vvic.databinding.ActivityGlobalCartBinding;
import com.draletia.vvic.globalSite.fragment.GlobalSiteFragmentKt;

@Route(path = "/app/GlobalCartActivity")
public class GlobalCartActivity extends AppModuleLocaleActivity {
    private ActivityGlobalCartBinding binding;
    private FragmentManager fragmentManager;

    /**
     * Adds newFragment to the container the first time and only shows it on later calls, hiding
     * oldFragment first when one is given; commitAllowingStateLoss lets the commit go through even
     * after the activity state has been saved.
     */
    private void switchFragment(int containerId, Fragment newFragment, Fragment oldFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!newFragment.isAdded()) {
            if (oldFragment != null) {
                transaction.hide(oldFragment).add(containerId, newFragment).commitAllowingStateLoss();
            } else {
                transaction.add(containerId, newFragment).commitAllowingStateLoss();
            }
        } else {
            if (oldFragment != null) {
                transaction.hide(oldFragment).show(newFragment).commitAllowingStateLoss();
            } else {
                transaction.show(newFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void initData() {
        // Must be set before switchFragment, which dereferences it.
        fragmentManager = getSupportFragmentManager();
        switchFragment(R.id.fl_container, GlobalSiteFragmentKt.createBlankFragment(), null);
    }

    @Override
    protected int initTitleBar() {
        return 1;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_global_cart);
    }

}
