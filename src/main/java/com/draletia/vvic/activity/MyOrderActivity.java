/*
 * Shows the user's orders under eight tabs, each backed by a fragment that is placed in a single
 * container when its tab is chosen. initData reads the starting tab from the intent, builds the
 * map from tab to fragment, highlights the tabs, shows the fragment and, when possible, wires up a
 * filter panel. It relies on the views that initView binds. Tab clicks go through orderTabClick to
 * selectTab, which updates currentTab, the highlight and the container. Filter confirmation and
 * EventBus events act on the fragment of currentTab, and initData registers with EventBus while
 * onDestroy unregisters.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.lorlavik.module.base.eventbus.OrderChangeEvent;
import com.lorlavik.module.base.eventbus.OrderChangedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.comment.MyCommentFragment;
import com.draletia.vvic.activity.myorder.MyOrderWrapper;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.MyOrderFilterBusiness;
import com.draletia.vvic.databinding.MyOrderBinding;
import com.draletia.vvic.fragment.OrderListFragment;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bi.BiPage;

/**
 * The tab constants double as positions: tab n is key n in fragments and index n - 1 in
 * mTabTextViewList.
 */
@BiPage(biPageName = "user_orders") public class MyOrderActivity extends AppModuleActivity {

    /**
     * 全部
     */
    public static final int TAB_ALL = 1;
    /**
     * 待付款
     */
    public static final int TAB_PAYMENT = 2;
    /**
     * 待收货
     */
    public static final int TAB_GET = 3;
    /**
     * 待发货
     */
    public static final int TAB_DELIVERY = 4;
    /**
     * 待评价
     */
    public static final int TAB_TO_EVALUATE = 5;
    /**
     * 全部退货
     */
    public static final int TAB_RETURN = 6;
    /**
     * 退货中
     */
    public static final int TAB_RETURNING = 7;
    /**
     * 部分发货
     */
    public static final int TAB_PART_SEND = 8;


    /**
     * Intent extra holding one of the TAB_ constants; when it is absent the page opens on TAB_ALL.
     */
    public static final String EXTRA_CURRENT_TAB = "com.draletia.vvic.my.order.current.tab";
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.layout_filter_menu) FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.iv_filter) ImageView mFilterIv;
    @Bind(R.id.tv_filter) TextView mFilterTv;
    /**
     * Stays null unless the filter menu has a content view when initData runs.
     */
    public MyOrderFilterBusiness filterBusiness;
    /**
     * Ordered like the tab constants, because updateTabs maps tab i to index i - 1.
     */
    @Bind({R.id.tv_order_all, R.id.tv_order_payment, R.id.tv_order_get, R.id.tv_order_delivery, R.id.tv_to_evaluate, R.id.tv_order_return, R.id.tv_order_returning, R.id.tv_part_send}) List<TextView> mTabTextViewList;
    private int currentTab = TAB_ALL;
    /**
     * Starts at 0, which matches no tab; after initData and after each switch it equals
     * currentTab.
     */
    private int lastTab;
    private Fragment allFragment;
    private Fragment paymentFragment;
    private Fragment getFragment;
    private Fragment deliveryFragment;
    private Fragment evaluateFragment;
    private Fragment returnFragment;
    private Fragment returningFragment;
    private Fragment partSendFragment;
    /**
     * Keyed by tab constant; filter confirmation and the event handlers always read it with
     * currentTab.
     */
    private Map<Integer, Fragment> fragments;
    private FragmentManager fragmentManager;
    public MyOrderBinding binding;

    /**
     * Only OrderListFragment tabs reload on confirm, so the evaluate tab, backed by
     * MyCommentFragment, just closes the panel and updates the filter indicator.
     */
    private class FilterListener implements MyOrderFilterBusiness.OrderFilterListener {

        @Override public void onConfirm() {
            mFilterMenuLayout.close();
            updateFilterState(filterBusiness.hasFilterApplied());
            Fragment fragment = fragments.get(currentTab);
            if (fragment instanceof OrderListFragment) {
                ((OrderListFragment) fragment).reloadFirstPage();
            }
        }
    }

    /**
     * true switches the icon and text to the highlighted drawable and colour, and false restores
     * the defaults.
     */
    private void updateFilterState(boolean hasState) {
        if (hasState) {
            mFilterIv.setImageResource(R.drawable.search_result_filter_red);
            mFilterTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            mFilterIv.setImageResource(R.drawable.search_result_filter);
            mFilterTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * 更新tab 显示
     */
    private void updateTabs() {
        // Counting from 1 makes i equal the tab constant; with currentTab 3, only index 2
        // (tv_order_get) is selected.
        for (int i = 1; i <= mTabTextViewList.size(); i++) {
            mTabTextViewList.get(i - 1).setSelected(currentTab == i);
        }
        // Sends the tracking call the tab number as text, for example "3".
        MinerixTracking.minerixFragment(this, "", String.valueOf(currentTab));
    }

    private boolean isTabChanged(int tabIndex) {
        return tabIndex != currentTab;
    }

    /**
     * Clicking the tab already shown does nothing, so it starts no transaction and sends no
     * tracking call.
     */
    private void selectTab(int tabIndex) {
        if (isTabChanged(tabIndex)) {
            currentTab = tabIndex;
            updateTabs();
            showFragment(currentTab, lastTab);
            lastTab = tabIndex;
        }
    }

    /**
     * 初始化页面
     */
    private void initFragments() {
        // All eight fragments are created up front; the evaluate tab uses MyCommentFragment with
        // argument 0, and the rest get their own tab constant.
        fragments = new HashMap<>();
        fragmentManager = getSupportFragmentManager();
        allFragment = OrderListFragment.newInstance(TAB_ALL);
        paymentFragment = OrderListFragment.newInstance(TAB_PAYMENT);
        getFragment = OrderListFragment.newInstance(TAB_GET);
        deliveryFragment = OrderListFragment.newInstance(TAB_DELIVERY);
        evaluateFragment = MyCommentFragment.newInstance(0);
        returnFragment = OrderListFragment.newInstance(TAB_RETURN);
        returningFragment = OrderListFragment.newInstance(TAB_RETURNING);
        partSendFragment = OrderListFragment.newInstance(TAB_PART_SEND);
        fragments.put(TAB_ALL, allFragment);
        fragments.put(TAB_PAYMENT, paymentFragment);
        fragments.put(TAB_GET, getFragment);
        fragments.put(TAB_DELIVERY, deliveryFragment);
        fragments.put(TAB_TO_EVALUATE, evaluateFragment);
        fragments.put(TAB_RETURN, returnFragment);
        fragments.put(TAB_RETURNING, returningFragment);
        fragments.put(TAB_PART_SEND, partSendFragment);
    }

    /**
     * Reached only through the permission callback in onScanClick.
     */
    private void openCamera() {
        MyOrderScanLabelLauncherKt.startMyOrderScanLabelActivity(this);
    }

    @Override protected void initData() {
        EventBus.getDefault().register(this);
        // Must run before updateTabs and showFragment, which both read currentTab.
        currentTab = getIntent().getIntExtra(EXTRA_CURRENT_TAB, TAB_ALL);
        initFragments();
        updateTabs();
        showFragment(currentTab, lastTab);
        lastTab = currentTab;
        // Without a content view no filter business is created, and orderTabClick's null check
        // keeps the filter text usable anyway.
        if (mFilterMenuLayout.getContentView() != null) {
            filterBusiness = new MyOrderFilterBusiness(this, mFilterMenuLayout.getContentView());
            filterBusiness.setConfirmListener(new FilterListener());
            updateFilterState(filterBusiness.hasFilterApplied());
        }
    }

    private void onScanClick(View view) {
        // Builds the permission message by putting the camera label into the format string.
        String format = String.format(getString(R.string.format_permission_camera_allow_msg), getString(R.string.camera));
        // PermissionHelper receives openCamera as the callback for the camera permission request.
        PermissionHelper.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, format, () -> MyOrderActivity.this.openCamera());
    }

    private void onOrderSearchClick(View view) {
        MyOrderSearchActivity.start(this, null);
    }

    @Override protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent("");
        // The drawables are passed as their resource ids written as strings, and the two listeners
        // follow the same order: scan first, order search second.
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.ic_search_scan), String.valueOf(R.drawable.ic_search_order));
        mTitleBar.setRightLayoutListener(view -> MyOrderActivity.this.onScanClick(view), view -> MyOrderActivity.this.onOrderSearchClick(view));

        return 1;
    }

    @Override protected void initView() {
        // The content view must be set before ButterKnife.bind, or the required views cannot be
        // found.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
        ButterKnife.bind(this);
    }

    /**
     * 展示fragment
     */
    private void showFragment(int showTabIndex, int hideTabIndex) {
        // Replaces whatever the container holds with the fragment for showTabIndex.
        Fragment showFragment = fragments.get(showTabIndex);
        FragmentTransaction FragmentTransaction = fragmentManager.beginTransaction();
        FragmentTransaction.replace(R.id.fl_container, showFragment).commit();
        FragmentTransaction.show(showFragment);
    }

    @Override public void onBackPressed() {
        // While the filter menu reports state 1, back closes it instead of leaving the page.
        if (mFilterMenuLayout != null && mFilterMenuLayout.getCurrentState() == 1) {
            mFilterMenuLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onDestroy() {
        // Pairs with the register call in initData, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the current tab reloads; fragments for the other tabs are left as they are.
     */
    @Subscribe public void onEventMainThread(OrderChangedEvent event) {
        if (event != null) {
            Fragment fragment = fragments.get(currentTab);
            if (fragment instanceof OrderListFragment) {
                ((OrderListFragment) fragment).reloadFirstPage();
            }
        }
    }

    @OnClick({R.id.tv_filter, R.id.tv_order_all, R.id.tv_order_payment, R.id.tv_order_get, R.id.tv_order_delivery, R.id.tv_to_evaluate, R.id.tv_order_return, R.id.tv_order_returning, R.id.tv_part_send}) public void orderTabClick(
        View view) {
        // The filter text opens the panel instead of switching tabs; restoreState runs only when
        // filterBusiness exists, but the panel opens either way.
        switch (view.getId()) {
            case R.id.tv_filter: {
                if (filterBusiness != null) {
                    filterBusiness.restoreState();
                }
                mFilterMenuLayout.open();
                break;
            }
            case R.id.tv_order_all: {
                selectTab(TAB_ALL);
                break;
            }
            case R.id.tv_order_payment: {
                selectTab(TAB_PAYMENT);
                break;
            }
            case R.id.tv_order_get: {
                selectTab(TAB_GET);
                break;
            }
            case R.id.tv_order_delivery: {
                selectTab(TAB_DELIVERY);
                break;
            }
            case R.id.tv_order_return: {
                selectTab(TAB_RETURN);
                break;
            }
            case R.id.tv_to_evaluate: {
                selectTab(TAB_TO_EVALUATE);
                break;
            }
            case R.id.tv_order_returning: {
                selectTab(TAB_RETURNING);
                break;
            }

            case R.id.tv_part_send: {
                selectTab(TAB_PART_SEND);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Hands the wrapper to the current tab's fragment as its operation listener, but only when
     * that fragment is an order list.
     */
    @Subscribe public void onEventMainThread(MyOrderWrapper wrapper) {
        if (wrapper != null) {
            Fragment fragment = fragments.get(currentTab);
            if (fragment instanceof OrderListFragment) {
                ((OrderListFragment) fragment).setOperationListener(wrapper);
            }
        }
    }

    @Subscribe public void onEventMainThread(OrderChangeEvent event) {
        // Only events whose type equals "vvic_trade_order" cause a reload; putting the constant
        // first means a null type just fails the match.
        if (null != event && "vvic_trade_order".equals(event.type)) {
            Fragment fragment = fragments.get(currentTab);
            if (fragment instanceof OrderListFragment) {
                ((OrderListFragment) fragment).reloadFirstPage();
            }
        }
    }
}
