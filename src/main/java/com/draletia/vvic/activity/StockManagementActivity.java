/*
 * Builds one of two sets of stock fragments in a ViewPager2 once an ABTest flag arrives, with a
 * row of plain TextViews acting as the tab bar. The flag decides newVersion, and a failed flag
 * request falls back to the three old tabs. addTab keeps fragments, tabNames and tabViews
 * index-aligned, and showTab drives both the pager and the tab colours from selectedTab. In the
 * new version unread counts are fetched after setup and again on each stock-refresh, order-request
 * or refresh-start event from EventBus. The page registers for these in initView and unregisters
 * in onDestroy.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.ModeResetEvent;
import com.lorlavik.module.base.eventbus.RefreshStartEvent;
import com.lorlavik.module.base.eventbus.RequestOrdersEvent;
import com.lorlavik.module.base.eventbus.ScrollToTopEvent;
import com.lorlavik.module.base.eventbus.StockListRefreshEvent;
import com.lorlavik.module.base.eventbus.StockScrollTopEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.StockManageABTestFlagEntity;
import com.draletia.vvic.entity.StockUnReadNumEntity;
import com.draletia.vvic.fragment.StockCustomerCancelFragment;
import com.draletia.vvic.fragment.StockPreWarehousingFragment;
import com.draletia.vvic.fragment.StockToBeLabeledFragment;
import com.draletia.vvic.fragment.StockToBeScannedFragment;
import com.draletia.vvic.fragment.StockTodayFragment;
import com.draletia.vvic.fragment.StockWaitingFragment;
import com.draletia.vvic.fragment.StockWarehousedFragment;
import com.draletia.vvic.mvp.presenter.StockManageABTestPresenter;
import com.draletia.vvic.mvp.presenter.StockUnReadNumPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存管理：按 ABTest 标志显示新版（待打标、待扫描、预入库、已入库）或老版（待备货、今日备货、客户取消）标签页，
 * extra "page" 为打开时选中的标签序号
 */
@Route(path = "/app/StockManagementActivity")
public class StockManagementActivity extends AppModuleActivity {

    private TitleBar titleBar;
    private LinearLayout tabLayout;
    private ViewPager2 viewPage;

    /**
     * fragments, tabViews and tabNames grow together in addTab, so one index addresses the same
     * tab in each list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<String> tabNames = new ArrayList<>();
    /**
     * True when the ABTest flag chose the four new tabs. Unread counts are loaded only in that
     * case.
     */
    private boolean newVersion;
    /**
     * Index of the shown tab. It starts from the "page" extra and is clamped once the tabs exist.
     */
    private int selectedTab;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stock_management);
        titleBar = findViewById(R.id.title_bar);
        tabLayout = findViewById(R.id.ll_stock_tabs);
        viewPage = findViewById(R.id.view_page);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent(getString(R.string.stock_management_title));
        return 1;
    }

    @Override
    protected void initData() {
        // The requested tab is stored now but can be applied only after the flag response builds
        // the tabs.
        selectedTab = getIntent().getIntExtra("page", 0);
        new StockManageABTestPresenter(this, new ResultCallback<StockManageABTestFlagEntity>() {
            @Override
            public void onSuccess(StockManageABTestFlagEntity entity) {
                // A null body is treated the same as the flag being off.
                initTabs(entity != null && entity.stockManageFlag);
            }

            @Override
            public void onError(ApiError2 error) {
                initTabs(false);
            }
        }, null).loadStockManageABTest();
    }

    private void initTabs(boolean isNewVersion) {
        newVersion = isNewVersion;
        if (newVersion) {
            addTab(new StockToBeLabeledFragment(), R.string.stock_management_tab_to_be_labeled);
            addTab(new StockToBeScannedFragment(), R.string.stock_management_tab_to_be_scanned);
            addTab(new StockPreWarehousingFragment(), R.string.stock_management_tab_pre_warehousing);
            addTab(new StockWarehousedFragment(), R.string.stock_management_tab_warehoused);
        } else {
            addTab(new StockWaitingFragment(), R.string.stock_management_tab_waiting);
            addTab(new StockTodayFragment(), R.string.stock_management_tab_today);
            addTab(new StockCustomerCancelFragment(), R.string.stock_management_tab_customer_cancel);
        }
        // An out-of-range request falls back to the first tab. For example, page 3 with the three
        // old tabs becomes 0.
        if (selectedTab < 0 || selectedTab >= fragments.size()) {
            selectedTab = 0;
        }
        // Swiping is disabled, so the pager changes page only through the tab row.
        viewPage.setUserInputEnabled(false);
        viewPage.setAdapter(new FragmentListAdapter(this, fragments));
        // Keeps every tab page alive, so switching tabs does not recreate a fragment.
        viewPage.setOffscreenPageLimit(fragments.size());
        showTab(selectedTab);
        loadUnreadCounts();
    }

    private void addTab(Fragment fragment, int nameRes) {
        // index is read before the fragment is added, so it equals the new tab's position, and the
        // click lambda keeps that value.
        final int index = fragments.size();
        fragments.add(fragment);
        tabNames.add(getString(nameRes));
        TextView tab = new TextView(this);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(14);
        tab.setText(tabNames.get(index));
        tab.setOnClickListener(v -> onTabClick(index));
        // Zero width with weight 1 gives every tab an equal share of the row.
        tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabViews.add(tab);
    }

    /**
     * 再次点击当前标签回到列表顶部；切换标签时退出预入库的选择模式
     */
    private void onTabClick(int index) {
        if (index == selectedTab) {
            EventBus.getDefault().post(new ScrollToTopEvent());
            EventBus.getDefault().post(new StockScrollTopEvent());
        } else {
            EventBus.getDefault().post(new ModeResetEvent());
            showTab(index);
        }
    }

    private void showTab(int index) {
        selectedTab = index;
        // Switches pages without animation and colours only the selected tab blue, the rest a
        // fixed dark colour.
        viewPage.setCurrentItem(index, false);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == index
                    ? ContextCompat.getColor(this, R.color.m_shop_blue) : Color.parseColor("#1E1E1E"));
        }
    }

    /**
     * 新版标签显示待处理数量：待打标、待扫描、预入库
     */
    private void loadUnreadCounts() {
        if (!newVersion) {
            return;
        }
        new StockUnReadNumPresenter(this, new ResultCallback<StockUnReadNumEntity>() {
            @Override
            public void onSuccess(StockUnReadNumEntity entity) {
                if (entity != null) {
                    // Indexes 0 to 2 follow the new-version tab order, and the warehoused tab gets
                    // no count. An error keeps the current labels.
                    setTabCount(0, entity.waitStockCount);
                    setTabCount(1, entity.preScaningCount);
                    setTabCount(2, entity.preWarehousingCount);
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadStockUnReadNum();
    }

    private void setTabCount(int index, String count) {
        String name = tabNames.get(index);
        // An empty or "0" count shows the bare name. Any other value, such as "3", is formatted
        // together with the name.
        tabViews.get(index).setText(TextUtils.isEmpty(count) || "0".equals(count)
                ? name : getString(R.string.stock_management_tab_with_count, name, count));
    }

    /**
     * Each of these events only re-fetches the counts. loadUnreadCounts returns at once in the old
     * version.
     */
    @Subscribe
    public void onEventMainThread(StockListRefreshEvent event) {
        loadUnreadCounts();
    }

    @Subscribe
    public void onEventMainThread(RequestOrdersEvent event) {
        loadUnreadCounts();
    }

    @Subscribe
    public void onEventMainThread(RefreshStartEvent event) {
        loadUnreadCounts();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
