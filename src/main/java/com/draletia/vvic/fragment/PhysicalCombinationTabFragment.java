/*
 * Hosts one swipeable page per subject category in a ViewPager2, each page a SubjectFlowFragment
 * built from its category. Categories given to setCategories are copied into pendingCategories and
 * turned into pages right away if the fragment is already loaded, or later in initData, so callers
 * may set them before the view exists. currentIndex tracks the page on screen, and
 * refreshSelectedChild uses it to pass scroll state to that page.
 */
package com.draletia.vvic.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.module.base.base.BaseLazyFragment;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.NewPhysicalHomeHeaderInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体组合 TAB 页
 *
 */

public class PhysicalCombinationTabFragment extends BaseLazyFragment {
    private ViewPager2 viewPager;
    private View tabBackground;
    /**
     * Index of the page on screen; -1 means none is known yet, which makes refreshSelectedChild do
     * nothing.
     */
    private int currentIndex = -1;

    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * This fragment's own copy of the last categories passed in, kept so initData can build pages
     * that arrived before the view was ready.
     */
    private List<NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean> pendingCategories;
    private OnCategorySelectedListener selectedTabListener;

    public static PhysicalCombinationTabFragment newInstance() {
        return new PhysicalCombinationTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_physical_fragment_physical_combination_tab;
    }

    @Override
    public void initView() {
        viewPager = rootView.findViewById(R.id.vp_combination_category);
        tabBackground = rootView.findViewById(R.id.tab_bg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context the base class already holds, and only takes the attach argument when
        // none is set.
        if (this.context == null) {
            this.context = context;
        }
    }

    public void setSelectedTabListener(OnCategorySelectedListener listener) {
        selectedTabListener = listener;
    }

    @Override
    public void initData() {
        // The adapter created below is given this list, so populateTabs can change the pages by
        // editing the list in place.
        fragments = new ArrayList<>();

        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListAdapter(this, fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (selectedTabListener != null) {
                    selectedTabListener.onTabSelected(position);
                }
                currentIndex = position;
            }
        });

        // Categories set before the fragment was loaded are built into pages here.
        if (EmptyCheckUtils.isListNotEmpty(pendingCategories)) {
            populateTabs(pendingCategories);
        }
    }

    public void setCategories(List<NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean> categories) {
        // Reset so an old page index is never used against the new page list; populateTabs later
        // reads the pager's current item.
        currentIndex = -1;

        if (pendingCategories == null) {
            pendingCategories = new ArrayList<>();
        } else {
            pendingCategories.clear();
        }

        if (EmptyCheckUtils.isListNotEmpty(categories)) {
            pendingCategories.addAll(categories);
        }

        // Before loading, the view pager and the fragment list do not exist yet, so building waits
        // for initData.
        if (isLoaded) {
            populateTabs(pendingCategories);
        }
    }

    public void refreshSelectedChild(int pos, int itemPos, boolean isRefresh, boolean byScrollBottom) {
        // Skips when there are no pages or the stored index is out of range, for example -1 right
        // after setCategories.
        if (!EmptyCheckUtils.isListNotEmpty(fragments) || currentIndex < 0 ||
                currentIndex >= fragments.size()){
            return;
        }

        // populateTabs fills the list only with SubjectFlowFragment.newInstance results, and this
        // cast relies on that.
        SubjectFlowFragment fragment = (SubjectFlowFragment) fragments.get(currentIndex);
        if (fragment != null){
            fragment.updateScrollState(pos,itemPos,isRefresh,byScrollBottom);
        }
    }

    private void populateTabs(List<NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean> categories) {
        fragments.clear();

        // The tab background shows only when there is exactly one category.
        tabBackground.setVisibility(categories.size() == 1 ? View.VISIBLE : View.GONE);

        for (NewPhysicalHomeHeaderInfoEntity.SubjectNameListBean category : categories) {
            fragments.add(SubjectFlowFragment.newInstance(category));
        }

        // The adapter is set again so the pager rebinds to the refilled list.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Keeps every page alive, so 4 categories give a limit of 4. ViewPager2 rejects 0, so an
        // empty list uses the default instead.
        viewPager.setOffscreenPageLimit(categories.isEmpty()
                ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : categories.size());
        currentIndex = viewPager.getCurrentItem();
    }

    public void selectTab(int position) {
        // Ignores positions past the last page and the page already shown, so repeated calls do
        // not animate again.
        if (viewPager != null && viewPager.getAdapter() != null
                && position < viewPager.getAdapter().getItemCount() && position != currentIndex) {
            viewPager.setCurrentItem(position, true);
            currentIndex = position;
        }
    }

    public interface OnCategorySelectedListener {
        void onTabSelected(int position);
    }
}
