/*
 * Supplies ViewPager2 with pages from a caller-supplied fragment list, hosted by an activity or a
 * parent fragment. The list is kept by reference, so later changes to it affect both methods.
 */
package com.lorlavik.lib.base.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public FragmentListAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public FragmentListAdapter(Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position must be below fragments.size(); otherwise List.get throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
