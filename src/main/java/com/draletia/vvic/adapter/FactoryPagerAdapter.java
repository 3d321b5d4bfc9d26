/*
 * Serves a caller-supplied list of fragments and a parallel title array to a fragment pager.
 * setFragments and setTitles store the references as given, and getCount, getItem and getPageTitle
 * read them, so titles must line up with fragments by index.
 */
package com.draletia.vvic.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FactoryPagerAdapter extends BaseFragmentPagerAdapter {
    private List<Fragment> mFragments;

    private String[] mTitles;

    public FactoryPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns null when no fragments have been set, instead of throwing.
        if(null==mFragments || mFragments.isEmpty() || mFragments.size()<position) {
            return null;
        }
        return mFragments.get(position);
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    public String[] getTitles() {
        return mTitles;
    }

    public void setFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
    }

    public void setTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages before setFragments is called.
        return null==mFragments?0:mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(null==mTitles) {
            return null;
        }
        return mTitles[position];
    }
}
