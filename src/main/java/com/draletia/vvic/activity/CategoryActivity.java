/*
 * Shows a category page: top-level categories are requested from the server, each becomes a tab in
 * a horizontal strip, and each tab gets its own fragment in the fl_container area. A successful
 * response builds the tabs, then the fragments, then shows the first fragment, in that order,
 * because tab clicks index into both lists by position. The categories list and the fragments list
 * therefore share indices, and currentTabIndex and previousTabIndex track which fragment is
 * visible and which one to hide on the next switch. Error, empty and retry states are shown
 * through the state view.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.fragment.CategoryTabFragment;
import com.draletia.vvic.mvp.presenter.CategoryPresenter2;
import com.draletia.vvic.ui.view.CategoryTabLayout;
import bi.BiPage;
import app.constants.ScreenMetrics;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:分类页面
 */
@BiPage(biPageName = "item_category")
public class CategoryActivity extends AppModuleActivity implements View.OnClickListener {

    public static final String TRACE_ID_EXTRA = "get_trace_id_key";
    public static final String CURRENT_TAB_ID_KEY = "mCategoryCurrentTabId";

    /**
     * One fragment per category, at the same index as its entry in categories; stays null until
     * the first successful load.
     */
    private List<Fragment> fragments;
    private List<CategoryEntity> categories;

    /**
     * Both start at 0 because the first fragment is shown on load; previousTabIndex always names
     * the fragment currently shown, so it can be hidden on the next switch.
     */
    private int currentTabIndex = 0, previousTabIndex = 0;

    /**
     * 起场ID(BI专用)
     */
    private String traceId;

    /**
     * 标题
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * tab滚动容器
     */
    @Bind(R.id.hsv_tab)
    HorizontalScrollView mTabHorizontalScrollView;

    /**
     * tab容器
     */
    @Bind(R.id.ll_tab_container)
    LinearLayout mTabContainerLayout;

    /**
     * 缺省页
     */
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;

    /**
     * Fragment管理器
     */
    private FragmentManager fragmentManager;

    /**
     * 构建一级类目
     */
    private void buildTabs() {
        mTabContainerLayout.removeAllViews();
        // Each tab's tag is its index as a string, which onClick parses back to pick the category
        // and fragment; only the first tab starts selected.
        for (int i = 0; i < categories.size(); i++) {
            CategoryTabLayout tab = new CategoryTabLayout(this);
            tab.setTabText(categories.get(i).pname);
            tab.setTabState(i == 0);
            tab.setTag(String.valueOf(i));
            tab.setOnClickListener(this);
            mTabContainerLayout.addView(tab);
        }

        // Only reached with a non-empty list, so get(0) is safe here; the first category is
        // tracked as if its tab had been clicked.
        MinerixTracking.trackClick(this, "c_filter_tab", String.valueOf(categories.get(0).pid));
    }

    /**
     * 更新Tab状态
     */
    private void updateTabStates() {
        // Selects only the child whose position equals currentTabIndex and deselects all others;
        // the cast assumes every child was added by buildTabs.
        int count = mTabContainerLayout.getChildCount();
        for (int index = 0; index < count; index++) {
            CategoryTabLayout tab = (CategoryTabLayout) mTabContainerLayout.getChildAt(index);
            tab.setTabState(index == currentTabIndex);
        }
    }

    /**
     * 从服务器加载Category数据
     */
    private void loadCategories() {
        CategoryPresenter2 tabPresenter = new CategoryPresenter2(this, new ResultCallback<List<CategoryEntity>>() {
            @Override
            public void onError(ApiError2 error) {
                // Error code -50005 selects the network-error view; any other code selects the
                // generic load-failure view, and both offer the same retry listener.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new NetworkRetryListener());
                } else {
                    mVVICStateView.showLoadFailureDefault(new NetworkRetryListener());
                }
            }

            @Override
            public void onSuccess(List<CategoryEntity> result) {
                // A null or empty list is treated as an empty result and shows the empty view with
                // the category_empty text instead of building tabs.
                if (result != null && result.size() > 0) {
                    categories = result;
                    buildTabs();
                    initFragments();
                    switchFragment(R.id.fl_container, fragments.get(0), null);
                } else {
                    mVVICStateView.showEmptyView(new VVICStateView.EmptyViewListener() {
                        @Override
                        public void onEmptyViewShown(View emptyView) {
                            TextView emptyTipsTv = emptyView.findViewById(R.id.tv_empty);
                            emptyTipsTv.setText(getString(R.string.category_empty));
                        }
                    });
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                mVVICStateView.hideLoading();
            }

            @Override
            public void hideLoading() {
                mVVICStateView.showLoading();
                mVVICStateView.hideNetworkError();
                mVVICStateView.hideLoadFailureView();
                mVVICStateView.hideEmptyView();
            }
        });

        // A new presenter is created on each call, so a retry from NetworkRetryListener issues a
        // fresh request with new callbacks.
        tabPresenter.requestCategories();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Fragments are created only after data arrives, and each gets its category's pid plus the
        // traceId read in initView.
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            fragments.add(CategoryTabFragment.newInstance(categories.get(i).pid, traceId));
        }
    }


    /**
     * 滚动到指定位置居中显示
     */
    private void scrollToTab(int current) {
        CategoryTabLayout tab = (CategoryTabLayout) mTabContainerLayout.getChildAt(current);
        int tabWidth = tab.getWidth();
        // Example: with a screen width of 1080 and a tab 200 wide, centerX is 440; a tab whose
        // left edge is at 900 gives a scroll of 460, which puts the tab at 440 to 640 on screen,
        // centred. Tabs near the start give a negative distance.
        int centerX = (ScreenMetrics.screenWidth - tabWidth) / 2;

        int scrollDistance = tab.getLeft();
        scrollDistance -= centerX;

        mTabHorizontalScrollView.smoothScrollTo(scrollDistance, 0);

        // Clicked tabs are tracked here under the same event name buildTabs uses for the first
        // tab.
        MinerixTracking.trackClick(this, "c_filter_tab", String.valueOf(categories.get(current).pid));
    }

    /**
     * 切换分类的Fragment
     */
    private void switchFragment(int containerId, Fragment show, Fragment hide) {
        // A fragment is added to the container only the first time it is shown; after that it is
        // only shown or hidden, so each category's fragment keeps its state across tab switches.
        // hide is null only for the first display after loading.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!show.isAdded()) {
            if (hide != null) {
                // commitAllowingStateLoss lets the transaction run even if the activity state has
                // already been saved, for example when the network callback arrives late, at the
                // risk of the change not being restored.
                transaction.hide(hide).add(containerId, show).commitAllowingStateLoss();
            } else {
                transaction.add(containerId, show).commitAllowingStateLoss();
            }
        } else {
            if (hide != null) {
                transaction.hide(hide).show(show).commitAllowingStateLoss();
            } else {
                transaction.show(show).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void initData() {
        loadCategories();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_category);
        // Binding must happen right after setContentView so the annotated fields are set before
        // the title bar and the load callbacks use them.
        ButterKnife.bind(this);
        traceId = getIntent().getStringExtra(TRACE_ID_EXTRA);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.category_title));
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_market));
        mTitleBar.setRightLayoutListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SearchActivity.startWithTab(CategoryActivity.this, 1);
                AnalyticsUtils.onEvent(CategoryActivity.this, "category", "click", "search");
                MinerixTracking.trackClick(CategoryActivity.this, "c_focus_search", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return 1;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        // Clicking the already selected tab does nothing except the analytics call below.
        if (index != currentTabIndex) {
            currentTabIndex = index;
            updateTabStates();
            // The switch hides the fragment at previousTabIndex, which is then updated so the next
            // click hides the one just shown.
            switchFragment(R.id.fl_container, fragments.get(currentTabIndex), fragments.get(previousTabIndex));
            previousTabIndex = currentTabIndex;
            scrollToTab(currentTabIndex);

            MinerixTracking.trackClick(this, "transTab", categories.get(currentTabIndex).pname);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the second-level list of the category whose pid matches, or null when nothing has
     * loaded yet or no category has that pid.
     */
    public List<CategoryEntity.Second> getSecondCategories(int pid) {
        if (categories != null && categories.size() > 0) {
            for (CategoryEntity current : categories) {
                if (current.pid == pid) {
                    return current.list;
                }
            }
        }

        return null;
    }

    private class NetworkRetryListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            // Retries only when the network is available; otherwise it shows a toast and leaves
            // the error view in place.
            if (NetworkUtils.isNetworkAvailable(CategoryActivity.this)) {
                loadCategories();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        }
    }
}
