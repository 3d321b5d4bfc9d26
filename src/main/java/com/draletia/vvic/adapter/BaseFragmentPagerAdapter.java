/*
 * Base for ViewPager fragment adapters built from a FragmentManager alone; subclasses supply the
 * pages and their count.
 */
package com.draletia.vvic.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * ViewPager 的 Fragment 适配器：只有当前页的 Fragment 进入 RESUMED。
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
