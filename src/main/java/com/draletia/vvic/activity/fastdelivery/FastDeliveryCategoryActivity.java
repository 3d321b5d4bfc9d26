/*
 * Shows delivery categories as a horizontally scrolling tab row with one fragment per top-level
 * category. initView binds the views that initTitleBar then uses to pad the title bar below the
 * status bar and wire the back and search buttons. initData starts the category load through
 * CategoryPresenter3. A non-empty result is stored in categories, which buildTabs, initFragments
 * and switchFragment then read in that order; an empty result or an error is shown through
 * VVICStateView, and errors come with a retry. A tab click swaps the shown fragment by hiding the
 * old one rather than removing it, then scrolls the tab toward the screen centre.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.CategoryEntity;
import com.draletia.vvic.mvp.presenter.CategoryPresenter3;
import com.draletia.vvic.ui.view.CategoryTabLayout;
import toast.ToastUtils;
import bi.BiPage;
import app.constants.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速发货分类
 */
@Route(path = "/app/FastDeliveryCategoryActivity")
@BiPage(biPageName = "sdfh_category")
public class FastDeliveryCategoryActivity extends AppModuleActivity implements View.OnClickListener {

    public static final String KEY_CURRENT_TAB_ID = "mCategoryCurrentTabId";
    @Bind(R.id.ll_tab_container)
    LinearLayout mTabContainerLayout;
    @Bind(R.id.hsv_tab)
    HorizontalScrollView mTabHorizontalScrollView;
    @Bind(R.id.vvic_state_view)
    VVICStateView mVVICStateView;
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.iv_left)
    ImageView mBackIv;
    @Bind(R.id.iv_search)
    ImageView mSearchIv;
    /**
     * Index of the tab whose fragment is shown; starts at 0 to match the first tab selected in
     * buildTabs and the first fragment shown after loading.
     */
    private int currentTabIndex = 0;
    /**
     * Index of the fragment to hide on the next tab switch; onClick sets it equal to
     * currentTabIndex once the switch is done.
     */
    private int previousTabIndex = 0;
    /**
     * Null until a non-empty load succeeds; buildTabs, initFragments, scrollToTab, onClick and
     * getSecondCategories all read from it.
     */
    private List<CategoryEntity> categories;
    private FragmentManager fragmentManager;
    /**
     * One fragment per category at the same index as its tab, so a tab index selects both the
     * category and its fragment.
     */
    private List<Fragment> fragments;

    /**
     * Rebuilds the tab row from categories, removing old tabs first so a reload does not duplicate
     * them. Each tab's tag is its index as a String, which onClick parses back; only tab 0 starts
     * selected. Needs a non-empty categories list, since it reads element 0 for tracking.
     */
    private void buildTabs() {
        mTabContainerLayout.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            CategoryTabLayout tabLayout = new CategoryTabLayout(this);
            tabLayout.setTabText(categories.get(i).pname);
            tabLayout.setTabState(i == 0);
            tabLayout.setTag(String.valueOf(i));
            tabLayout.setOnClickListener(this);
            mTabContainerLayout.addView(tabLayout);
        }
        MinerixTracking.trackClick(this, "c_filter_tab", String.valueOf(categories.get(0).pid));

    }

    /**
     * Marks only the tab at currentTabIndex as selected and clears the rest; the cast assumes
     * every child of the container is a CategoryTabLayout.
     */
    private void updateTabState() {
        int count = mTabContainerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            CategoryTabLayout tabLayout = (CategoryTabLayout) mTabContainerLayout.getChildAt(i);
            tabLayout.setTabState(i == currentTabIndex);
        }
    }

    /**
     * Starts an asynchronous load whose callback either fills categories and builds the UI, or
     * shows an empty, network-error or failure state. Called from initData and again from the
     * retry listener.
     */
    private void loadCategories() {
        CategoryPresenter3 categoryPresenter3 = new CategoryPresenter3(this, new ResultCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(final List<CategoryEntity> categoryEntities) {
                // A null or empty list shows the empty view and stops here, so categories keeps
                // its old value and no tabs or fragments are built.
                if (categoryEntities == null || (categoryEntities.size() <= 0)) {
                    mVVICStateView.showEmptyView(this::setEmptyText);
                    return;
                }
                categories = categoryEntities;
                buildTabs();
                initFragments();
                // No fragment is passed to hide, so the first tab's fragment is simply added to
                // fl_container.
                switchFragment(R.id.fl_container, fragments.get(0), null);
            }

            private void setEmptyText(View emptyLayout) {
                TextView textView = emptyLayout.findViewById(R.id.tv_empty);
                textView.setText(getString(R.string.category_empty));
            }

            @Override
            public void onError(final ApiError2 error) {
                // The error code the code labels as a network failure gets the network-error view;
                // any other code gets the generic load-failure view. Both offer a retry.
                if (error.getErrorCode() == -50005) {
                    mVVICStateView.showNetworkError(new RetryClickListener()); // 网络连接异常
                } else {
                    mVVICStateView.showLoadFailureDefault(new RetryClickListener()); // 加载出错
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
        categoryPresenter3.loadCategories();
    }

    /**
     * Creates one FastDeliveryCategoryFragment per category from that category's pid, in tab
     * order; a fragment is only added to the manager when switchFragment first shows it.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            FastDeliveryCategoryFragment fragment = FastDeliveryCategoryFragment
                    .newInstance(categories.get(i).pid);
            fragments.add(fragment);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onSearchClick(View view) {
        ARouter.getInstance().build("/app/FastDeliverySearchActivity").navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Scrolls the tab row so the tab at position sits at the screen centre. halfDiff is the gap
     * left of a centred tab: screen width 1080, tab width 200 and tab left 900 give halfDiff 440
     * and a scroll of 460, placing the tab at 440 to 640. smoothScrollTo keeps the target inside
     * the scrollable range, so tabs near either end stop short of the centre.
     */
    private void scrollToTab(int position) {
        CategoryTabLayout tabLayout = (CategoryTabLayout) mTabContainerLayout.getChildAt(position);
        int halfDiff = (ScreenMetrics.screenWidth - tabLayout.getWidth()) / 2;
        int scrollWidth = tabLayout.getLeft() - halfDiff;
        mTabHorizontalScrollView.smoothScrollTo(scrollWidth, 0);
        MinerixTracking.trackClick(this, "c_filter_tab",
                String.valueOf(categories.get(position).pid));
    }

    /**
     * Shows showFragment in container resId, adding it on first use and otherwise just un-hiding
     * it, and hides hideFragment when one is given. Hidden fragments stay added, so each tab keeps
     * its fragment instance between switches. commitAllowingStateLoss lets the transaction commit
     * even after the activity state is saved, at the cost of that change being lost on restore.
     */
    private void switchFragment(int resId, Fragment showFragment, Fragment hideFragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!showFragment.isAdded()) { // 不存在
            if (hideFragment != null) {
                ft.hide(hideFragment).add(resId, showFragment).commitAllowingStateLoss();
            } else {
                ft.add(resId, showFragment).commitAllowingStateLoss();
            }
        } else { // 存在
            if (hideFragment != null) {
                ft.hide(hideFragment).show(showFragment).commitAllowingStateLoss();
            } else {
                ft.show(showFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void initData() {
        loadCategories();
    }

    @Override
    protected int initTitleBar() {
        // Pushes the title bar down by the status bar height; the cast requires the title bar's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
        params.topMargin = ScreenMetrics.statusBarHeight;
        mTitleBarLayout.setLayoutParams(params);
        mBackIv.setOnClickListener(this::onBackClick);
        mSearchIv.setOnClickListener(FastDeliveryCategoryActivity::onSearchClick);
        return 2;
    }

    /**
     * Returns the second-level list of the category whose pid matches, or null when categories is
     * not loaded yet or no pid matches. If pids repeat, the first match wins.
     */
    public List<CategoryEntity.Second> getSecondCategories(int pid) {
        if (categories != null && categories.size() > 0) {
            for (CategoryEntity categoryEntity : categories) {
                if (categoryEntity.pid == pid) {
                    return categoryEntity.list;
                }
            }
        }
        return null;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fast_delivery_category);
        // Has to follow setContentView so the ids exist; initTitleBar and the load callbacks use
        // the fields bound here.
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag is the String index set in buildTabs; any view routed here needs a numeric tag,
        // or parseInt throws.
        int index = Integer.parseInt(v.getTag().toString());
        // Clicking the already selected tab changes nothing, but the click is still reported to
        // Sensors tracking below.
        if (index != currentTabIndex) {
            currentTabIndex = index;
            updateTabState();
            // Hides the fragment at previousTabIndex, the one shown before this click, and shows
            // the new one.
            switchFragment(R.id.fl_container, fragments.get(currentTabIndex), fragments.get(previousTabIndex));
            previousTabIndex = index;
            // 滚动到屏幕中间
            scrollToTab(index);
            MinerixTracking.trackClick(this, "transTab", categories.get(index).pname);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Retries the load only when NetworkUtils reports a network; otherwise shows a toast and
     * leaves the error view in place.
     */
    private class RetryClickListener implements VVICStateView.ReloadClickListener {
        @Override
        public void onReloadClick(View v) {
            if (NetworkUtils.isNetworkAvailable(FastDeliveryCategoryActivity.this)) {
                loadCategories();
            } else {// 网络不通
                ToastUtils.show("网络异常，请稍后重试！");
            }
        }
    }
}
