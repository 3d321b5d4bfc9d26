/*
 * Loads a list of content types and builds one tab and one SubjectCategoryFragment per type in a
 * ViewPager2. initData asks the presenter for the tabs. On success populateTabs rebuilds the strip
 * and the pager, and on failure the state view offers a retry. A tab click and a page swipe both
 * go through selectTab, which tracks the click, moves the highlight and scrolls the chosen tab
 * toward the center. selectedTabIndex is state shared by all of these and keeps them in step.
 */
package com.draletia.vvic.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.SubjectCategoryTabListEntity;
import com.draletia.vvic.fragment.SubjectCategoryFragment;
import com.draletia.vvic.mvp.presenter.SubjectCategoryTabPresenter;
import com.draletia.vvic.ui.view.SubjectCategoryTabLayout;

import bi.BiPage;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多专题分类页面，按内容类型分标签展示
 */
@Route(path = "/app/SubjectCategoryMoreActivity")
@BiPage(biPageName = "subject_list")
public class SubjectCategoryMoreActivity extends AppModuleActivity {

    /**
     * Content type to open first. populateTabs matches it against each tab's contentType.
     */
    @Autowired
    String selectContentType;

    @Bind(R.id.ll_tab_container)
    LinearLayout mTabContainerLayout;
    @Bind(R.id.hsv_tab)
    HorizontalScrollView mTabHorizontalScrollView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.vp_container)
    ViewPager2 mContainerVp;

    /**
     * Index of the highlighted tab. selectTab uses it to skip repeat selections.
     */
    private int selectedTabIndex;
    /**
     * Held only after a successful non-empty load. selectTab reads the tracked contentType from
     * it.
     */
    private SubjectCategoryTabListEntity tabListEntity;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.more_subject_category_title));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_subject_category_more);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initData() {
        loadTabList();
    }

    /**
     * Retries only when a network is connected. Otherwise it shows a toast and leaves the error
     * view as it is.
     */
    private class StateRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isConnected(SubjectCategoryMoreActivity.this)) {
                loadTabList();
            } else {
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }

    /**
     * Each call builds a new presenter with fresh callbacks, so a retry runs the same path as the
     * first load.
     */
    private void loadTabList() {
        SubjectCategoryTabPresenter presenter = new SubjectCategoryTabPresenter(this, new ResultCallback<SubjectCategoryTabListEntity>() {
            @Override
            public void onError(ApiError2 error) {
                // This one error code shows the network-error view; any other error shows the
                // generic failure view. Both use a retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new StateRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new StateRetryListener());
                }
            }

            @Override
            public void onSuccess(SubjectCategoryTabListEntity entity) {
                // A null or empty result returns without building tabs. This also keeps
                // populateTabs from dividing by a zero count.
                if (entity == null || !EmptyCheckUtils.isListNotEmpty(entity.contentTypeList)) {
                    return;
                }
                tabListEntity = entity;
                populateTabs(entity.contentTypeList);
            }
        }, new LoadingListener() {
            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
            }

            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideEmptyView();
            }
        });
        presenter.requestSubjectCategoryTabs();
    }

    /**
     * Rebuilds the tab strip and the fragment list from scratch, and resets the selection to the
     * first tab.
     */
    private void populateTabs(List<SubjectCategoryTabListEntity.ContentTypeBean> tabs) {
        mTabContainerLayout.removeAllViews();
        int count = tabs.size();
        // 超过4个标签时每个占屏宽的2/9，否则平分屏宽
        int tabWidth = count > 4 ? (int) (ScreenMetrics.screenWidth / 9f * 2f) : ScreenMetrics.screenWidth / count;
        // A single tab hides the strip, since there is nothing to switch to.
        mTabHorizontalScrollView.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
        fragments.clear();
        int defaultIndex = 0;
        selectedTabIndex = 0;

        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            SubjectCategoryTabLayout tabLayout = new SubjectCategoryTabLayout(this);
            tabLayout.setTabText(tabs.get(i).contentTypeName);
            // Only tab 0 starts highlighted, to match selectedTabIndex = 0.
            tabLayout.setTabState(i == 0);
            // The tag carries the index, which onTabClicked reads back as the page position.
            tabLayout.setTag(i);
            tabLayout.setOnClickListener(this::onTabClicked);
            mTabContainerLayout.addView(tabLayout, tabLayoutParams);
            fragments.add(SubjectCategoryFragment.newInstance(tabs.get(i).contentType, i));

            // If several tabs have the same contentType, the last matching index wins.
            if (!TextUtils.isEmpty(selectContentType) && selectContentType.equals(tabs.get(i).contentType)) {
                defaultIndex = i;
            }
        }

        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        mContainerVp.setAdapter(adapter);
        mContainerVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        // Index 0 is already the current page. Any other default goes through setCurrentItem,
        // whose onPageSelected runs selectTab, so the highlight and the tracking follow.
        if (defaultIndex > 0 && defaultIndex < fragments.size()) {
            mContainerVp.setCurrentItem(defaultIndex);
        }
    }

    @SensorsDataInstrumented
    private void onTabClicked(View view) {
        int position = (Integer) view.getTag();
        // selectTab runs first and sets selectedTabIndex. When onPageSelected later fires for the
        // same position, selectTab returns early, so the click is tracked once.
        selectTab(position);
        mContainerVp.setCurrentItem(position, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void scrollTabIntoView(int position) {
        SubjectCategoryTabLayout tabLayout = (SubjectCategoryTabLayout) mTabContainerLayout.getChildAt(position);
        // tabCenterX is the left offset that would center the tab on screen. With a 1080 screen, a
        // 240-wide tab at left 960 gives 960 - 420 = 540. A negative result, for tabs near the
        // start, gets clamped by the scroll view.
        int tabCenterX = (ScreenMetrics.screenWidth - tabLayout.getWidth()) / 2;
        int scrollX = tabLayout.getLeft() - tabCenterX;
        mTabHorizontalScrollView.smoothScrollTo(scrollX, 0);
    }

    /**
     * Both tab clicks and page swipes end up here. A position that is already selected does
     * nothing.
     */
    private void selectTab(int position) {
        // 判断如果已经选中则不做切换
        if (position == selectedTabIndex) {
            return;
        }

        // Tracking uses the contentType at the new position and is skipped until a tab list has
        // loaded.
        if (tabListEntity != null && EmptyCheckUtils.isListNotEmpty(tabListEntity.contentTypeList)) {
            MinerixTracking.trackClickInSection(
                    this,
                    "subject_list",
                    "c_filter_tab",
                    tabListEntity.contentTypeList.get(position).contentType
            );
        }

        updateTabState(selectedTabIndex, position);
    }

    /**
     * Out-of-range indexes skip the state change, but the scroll and the stored index still take
     * the new position.
     */
    private void updateTabState(int previousTab, int currentTab) {
        int tabCount = mTabContainerLayout.getChildCount();
        if (previousTab >= 0 && previousTab < tabCount) {
            ((SubjectCategoryTabLayout)mTabContainerLayout.getChildAt(previousTab)).setTabState(false);
        }
        if (currentTab >= 0 && currentTab < tabCount) {
            ((SubjectCategoryTabLayout)mTabContainerLayout.getChildAt(currentTab)).setTabState(true);
        }
        scrollTabIntoView(currentTab);
        selectedTabIndex = currentTab;
    }
}
