/*
 * Shows a shop's shipping orders under a row of tabs, each backed by a fragment in the fragments
 * list and swapped into one container. The isWithVVICExpress extra chooses between three
 * order-list fragments and a layout of four fragments, where one order list is followed by three
 * goods fragments; the second layout also relabels the tabs and reveals the fourth. currentTab and
 * previousTab are 1-based, and they index fragments by value minus one. A tab click restyles the
 * tabs and then hides the previous fragment and shows the new one. EventBus events and the filter
 * menu reach the current fragment through Refreshable and setFilterHighlight.
 */
package com.draletia.vvic.activity.shopsend;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.BillDeliveryFilterBusiness;
import com.draletia.vvic.entity.DeliveryLevelEntity;
import com.draletia.vvic.mvp.presenter.DeliveryLevelPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import logging.LogUtils;

/**
 * Opened through ARouter at this path; the caller supplies the mShopId and isWithVVICExpress
 * extras that inject copies in.
 */
@Route(path = "/app/ShopShopSendActivity", extras = 10086)
public class ShopSendActivity extends AppModuleActivity {
    /**
     * Tab numbers start at 1 and double as fragment list position plus one and as the type passed
     * to each fragment.
     */
    public static final int TAB_ALL = 1, TAB_PREPARE = 2, TAB_SEND = 3, TAB_SENT = 4;
    public static final int DEFAULT_TAB = TAB_ALL;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_order_prepare)
    TextView mOrderPrepareTv;
    @Bind(R.id.tv_order_send)
    TextView mOrderSendTv;
    @Bind(R.id.rl_sent)
    RelativeLayout mSentLayout;
    @Bind(R.id.tv_sent)
    TextView mSentTv;
    @Bind(R.id.rl_bottom)
    RelativeLayout mBottomLayout;
    @Bind(R.id.layout_filter_menu)
    FilterMenuLayout mFilterMenuLayout;
    @Bind(R.id.tv_delivery_level)
    TextView mDeliveryLevelTv;
    @Bind({R.id.view_order_all, R.id.view_order_prepare, R.id.view_order_send, R.id.view_sent})
    List<View> mTabViewList;
    @Bind({R.id.tv_order_all, R.id.tv_order_prepare, R.id.tv_order_send, R.id.tv_sent})
    List<TextView> mTabTextViewList;
    @Autowired(name = "mShopId")
    String shopId;
    /**
     * False when the extra is absent; it selects the fragment set and controls when the bottom bar
     * shows.
     */
    @Autowired(name = "isWithVVICExpress")
    boolean withVVICExpress;

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private int currentTab = DEFAULT_TAB;
    /**
     * Holds the tab whose fragment is on screen, so the next switch knows which fragment to hide;
     * each switch sets it equal to currentTab.
     */
    private int previousTab = DEFAULT_TAB;

    /**
     * Stays null when the filter menu has no content view; getFilterKeyword and resetFilter check
     * for that.
     */
    private BillDeliveryFilterBusiness filterBusiness;

    /**
     * Loops over all four indicators regardless of how many fragments exist. The current tab gets
     * a visible indicator and a blue label, and the others get hidden indicators and dark labels.
     * Example: currentTab 2 without express makes index 1 visible and shows the bottom bar.
     */
    private void updateTabs() {
        // tab view
        for (int i = 1; i <= mTabViewList.size(); i++) {
            if (currentTab != i) {
                mTabViewList.get(i - 1).setVisibility(View.GONE);
                mTabTextViewList.get(i - 1).setTextColor(Color.parseColor("#1E1E1E"));
            } else {
                mTabViewList.get(i - 1).setVisibility(View.VISIBLE);
                mTabTextViewList.get(i - 1).setTextColor(ContextCompat.getColor(this, R.color.m_shop_blue));
            }
        }
        // bottom view
        mBottomLayout.setVisibility(currentTab == TAB_PREPARE && !withVVICExpress ? View.VISIBLE : View.GONE);

        // Reports every tab display, including the initial one from setup.
        MinerixTracking.trackClick(this, "pv", String.valueOf(currentTab));
    }

    @OnClick({R.id.rl_order_all, R.id.rl_order_prepare, R.id.rl_order_send, R.id.rl_sent})
    public void orderTabClick(View view) {
        switch (view.getId()) {
            case R.id.rl_order_all:
                if (isCurrentTab(TAB_ALL)) {
                    currentTab = TAB_ALL;
                    updateTabs();

                    // previousTab is read here for the fragment to hide, so it must only be
                    // updated after the switch.
                    switchFragment(R.id.fl_container, fragments.get(0), fragments.get(previousTab - 1));
                    previousTab = 1;
                }
                break;
            case R.id.rl_order_prepare:
                if (isCurrentTab(TAB_PREPARE)) {
                    currentTab = TAB_PREPARE;
                    updateTabs();

                    switchFragment(R.id.fl_container, fragments.get(1), fragments.get(previousTab - 1));
                    previousTab = 2;
                }
                break;
            case R.id.rl_order_send:
                if (isCurrentTab(TAB_SEND)) {
                    currentTab = TAB_SEND;
                    updateTabs();

                    switchFragment(R.id.fl_container, fragments.get(2), fragments.get(previousTab - 1));
                    previousTab = 3;
                }
                break;
            case R.id.rl_sent:
                if (isCurrentTab(TAB_SENT)) {
                    currentTab = TAB_SENT;
                    updateTabs();

                    switchFragment(R.id.fl_container, fragments.get(3), fragments.get(previousTab - 1));
                    previousTab = 4;
                }
                break;
        }
    }

    // true when the given tab is not the one currently shown
    private boolean isCurrentTab(int type) {
        return type != currentTab;
    }

    @SensorsDataInstrumented
    private static void openDistributeList(View view) {
        ARouter.getInstance().build("/app/ShopSendDistributeListActivity")
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a presenter with a callback and starts the request. On success, the level label is
     * shown only when the entity and its deliveryLevel are non-null and show equals 1; otherwise
     * the label keeps its layout state. Errors are only logged.
     */
    private void loadDeliveryLevel() {
        DeliveryLevelPresenter presenter = new DeliveryLevelPresenter(this, new ResultCallback<DeliveryLevelEntity>() {
            @SensorsDataInstrumented
            private void openLevelPage(DeliveryLevelEntity entity, View view) {
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", entity.deliveryLevel.h5Url)
                        .withBoolean("mCanShare", false)
                        .withString("mTitle", getString(R.string.shop_center_delivery_level))
                        .withBoolean("isBackToFinishActivity", false)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void onSuccess(DeliveryLevelEntity entity) {
                if (entity != null && entity.deliveryLevel != null && entity.deliveryLevel.show == 1) {
                    mDeliveryLevelTv.setVisibility(View.VISIBLE);
                    mDeliveryLevelTv.setText(entity.deliveryLevel.levelName);
                    // The lambda captures this response's entity, so a tap opens the h5Url from
                    // the latest successful load.
                    mDeliveryLevelTv.setOnClickListener(v -> openLevelPage(entity, v));
                }
            }

            @Override
            public void onError(ApiError2 error) {
                LogUtils.e("getDeliveryLevelInfo loadFailure");
            }
        }, null);
        presenter.loadDeliveryLevel();
    }

    @SensorsDataInstrumented
    private static void openExpressSet(View v) {
        ARouter.getInstance().build("/app/ShopSendExpressSetActivity").navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only three fragments are created here, for all, prepare and send; there is none for the sent
     * tab.
     */
    private void initDefaultFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(ShopSendOrderFragment.newInstance(TAB_ALL));
        fragments.add(ShopSendOrderFragment.newInstance(TAB_PREPARE));
        fragments.add(ShopSendOrderFragment.newInstance(TAB_SEND));
    }

    /**
     * Four fragments are created, one per tab; the first receives withVVICExpress, which is true
     * whenever this method is reached through setupPage.
     */
    private void initVvicExpressFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(ShopSendOrderFragment.newInstanceWithExpress(TAB_ALL, withVVICExpress));
        fragments.add(ShopSendGoodsPrepareFragment.newInstance(TAB_PREPARE));
        fragments.add(ShopSendGoodsPrepareFragment.newInstance(TAB_SEND));
        fragments.add(ShopSendGoodsPrepareFragment.newInstance(TAB_SENT));
    }

    private void showDefaultPage() {
        initDefaultFragments();
        updateTabs();

        // Nothing is on screen yet, so there is no fragment to hide; currentTab is still
        // DEFAULT_TAB here.
        switchFragment(R.id.fl_container, fragments.get(currentTab - 1), null);
    }

    private void showVvicExpressPage() {
        initVvicExpressFragments();
        // Express mode relabels the prepare, send and sent tabs and reveals the fourth tab.
        mOrderPrepareTv.setText("待备货");
        mOrderSendTv.setText("待开单");
        mSentTv.setText("已开单");
        mSentLayout.setVisibility(View.VISIBLE);
        updateTabs();

        switchFragment(R.id.fl_container, fragments.get(currentTab - 1), null);
    }

    private void setupPage() {
        if (withVVICExpress) {
            showVvicExpressPage();
        } else {
            showDefaultPage();
        }
    }

    /**
     * A fragment is added the first time it is shown and only shown after that. Hidden fragments
     * stay in the manager, so they keep their views and state between switches.
     * commitAllowingStateLoss lets the transaction go through even after the activity state has
     * been saved.
     */
    private void switchFragment(int container, Fragment show, Fragment hide) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // hide the previous fragment, then add or show the new one
        if (!show.isAdded()) {
            if (hide != null) {
                ft.hide(hide).add(container, show).commitAllowingStateLoss();
            } else {
                ft.add(container, show).commitAllowingStateLoss();
            }
        } else {
            if (hide != null) {
                ft.hide(hide).show(show).commitAllowingStateLoss();
            } else {
                ft.show(show).commitAllowingStateLoss();
            }
        }
        DensityUtils.updateDensity(this);
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        setupPage();
        // The bottom bar opens the distribute list; updateTabs shows it only on the prepare tab
        // outside express mode.
        mBottomLayout.setOnClickListener(v -> openDistributeList(v));

        // Without a content view, the filter is never set up, and getFilterKeyword returns an
        // empty string.
        if (mFilterMenuLayout.getContentView() != null) {
            filterBusiness = new BillDeliveryFilterBusiness(this, mFilterMenuLayout.getContentView());
            filterBusiness.setListener(new FilterMenuCallback());
            if (currentTab == TAB_SEND) {
                ShopSendGoodsPrepareFragment fragment = (ShopSendGoodsPrepareFragment) fragments.get(currentTab - 1);
                fragment.setFilterHighlight(filterBusiness.hasFilter());
            }
        }

        loadDeliveryLevel();
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.shop_center_tools_shop_send));
        mTitleBar.setRightItemsDefault(getString(R.string.shop_center_tools_shop_send_express_set));
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.shop_center_delivery_deploy));
        mTitleBar.setRightLayoutListener(v -> openExpressSet(v));
        return 1;
    }

    public String getFilterKeyword() {
        if (filterBusiness == null) return "";
        return filterBusiness.filterValue;
    }

    /**
     * The menu opens even when no filter business exists; then nothing is restored first.
     */
    public void resetFilter() {
        if (filterBusiness != null)
            filterBusiness.restoreSelection();
        mFilterMenuLayout.open();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_send);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ShopSendRefreshEvent event) {
        if (event != null) {
            ((Refreshable) fragments.get(currentTab - 1)).refresh();
        }
    }

    @Subscribe
    public void onEventMainThread(DeliverySentEvent event) {
        ((Refreshable) fragments.get(currentTab - 1)).refresh();
    }

    /**
     * On confirm the menu closes. Only on TAB_SEND of the express list does it update the
     * highlight and reload that fragment.
     */
    private class FilterMenuCallback implements BillDeliveryFilterBusiness.BillDeliveryFilterListener {

        @Override
        public void onConfirm() {
            mFilterMenuLayout.close();

            if (currentTab == TAB_SEND && fragments.get(currentTab - 1) instanceof ShopSendGoodsPrepareFragment) {
                ShopSendGoodsPrepareFragment fragment = (ShopSendGoodsPrepareFragment) fragments.get(currentTab - 1);
                fragment.setFilterHighlight(filterBusiness.hasFilter());
                fragment.refresh();
            }
        }
    }

    /**
     * Lets events and callbacks reload the visible fragment without knowing its concrete class.
     */
    public interface Refreshable {
        void refresh();
    }
}
