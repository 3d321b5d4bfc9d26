/*
 * Lists a shop's stall membership orders under three tabs, each backed by a fragment built for the
 * routed shopId. currentTab and lastTab hold 1-based tab numbers that index the two bound view
 * lists and the fragment list at tab minus one. initView binds the views, injects the routed
 * extras and subscribes to the close event. initData then builds the fragments, shows the first
 * tab and, if toPrepareOrder is set, switches to the second tab by simulating a tap. Fragments are
 * added on first use and afterwards only hidden and shown.
 */
package com.draletia.vvic.activity;

import android.graphics.Color;
import android.view.View;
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
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.base.eventbus.StallVipRecordCloseEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.StallVipAllOrderFragment;
import com.draletia.vvic.fragment.StallVipSuccessFragment;
import com.draletia.vvic.fragment.StallVipWatitPayFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 档口会员记录页面
 */
@Route(path = "/app/StallVipRecordActivity")
public class StallVipRecordActivity extends AppModuleActivity {
    public static final int TAB_ALL = 1;
    public static final int TAB_PREPARE = 2;
    public static final int TAB_SEND = 3;

    //title
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind({R.id.tv_order_all, R.id.tv_order_prepare, R.id.tv_order_send})
    List<TextView> mTabTextViewList;
    @Bind({R.id.view_order_all, R.id.view_order_prepare, R.id.view_order_send})
    List<View> mTabViewList;

    @Autowired
    String shopId;
    @Autowired
    boolean toPrepareOrder = false;

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Both start at 1, and lastTab is set to the new tab after each switch, so the two are equal
     * between clicks.
     */
    private int currentTab = 1;
    private int lastTab = 1;

    private void updateTabViews() {
        // Example with currentTab 2: indexes 0 and 2 hide their underline and get dark text, while
        // index 1 shows its underline in the shop blue.
        for (int tab = 1; tab <= mTabViewList.size(); tab++) {
            if (currentTab != tab) {
                mTabViewList.get(tab - 1).setVisibility(View.GONE);
                mTabTextViewList.get(tab - 1).setTextColor(Color.parseColor("#1E1E1E"));
            } else {
                mTabViewList.get(tab - 1).setVisibility(View.VISIBLE);
                mTabTextViewList.get(tab - 1).setTextColor(
                        ContextCompat.getColor(this, R.color.m_shop_blue));
            }
        }
    }

    private boolean isTabChanged(int tab) {
        return tab != currentTab;
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction restoredTrans = fragmentManager.beginTransaction();
        // Fragments of these three types that the manager restored, for example after the activity
        // is recreated, are removed so they are not left beneath the new instances built below.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof StallVipAllOrderFragment
                    || restored instanceof StallVipWatitPayFragment
                    || restored instanceof StallVipSuccessFragment) {
                restoredTrans.remove(restored);
            }
        }
        restoredTrans.commitAllowingStateLoss();
        // Added in tab order, so fragments.get(tab - 1) returns the fragment for that tab.
        fragments = new ArrayList<>();
        fragments.add(StallVipAllOrderFragment.newInstance(shopId));
        fragments.add(StallVipWatitPayFragment.newInstance(shopId));
        fragments.add(StallVipSuccessFragment.newInstance(shopId));
    }

    private void switchFragment(int rid, Fragment nextFragment, Fragment lastFragment) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        // A fragment is added to the container only the first time it is needed. Later it is shown
        // again, and the previous one is hidden rather than removed.
        if (!nextFragment.isAdded()) {
            if (lastFragment != null) {
                trans.hide(lastFragment).add(rid, nextFragment).commitAllowingStateLoss();
            } else {
                trans.add(rid, nextFragment).commitAllowingStateLoss();
            }
        } else {
            if (lastFragment != null) {
                trans.hide(lastFragment).show(nextFragment).commitAllowingStateLoss();
            } else {
                trans.show(nextFragment).commitAllowingStateLoss();
            }
        }
        DensityUtils.adapt(this);
    }

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.stall_vip_record_title));
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_stall_vip_record);
        ButterKnife.bind(this);
        // Injection has to happen before initData, because initFragments passes shopId and
        // toPrepareOrder decides the starting tab.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(StallVipRecordCloseEvent event) {
        // Posted by the pay result page just before it opens the shop detail page, so this page
        // closes instead of staying beneath it.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        initFragments();
        updateTabViews();
        // No previous fragment exists yet, so null is passed and only the first tab's fragment is
        // added.
        switchFragment(R.id.fl_container, fragments.get(currentTab - 1), null);
        if (toPrepareOrder) {
            // performClick runs the listener bound to the prepare row, so the switch goes through
            // orderTabClick like a user tap and hides the first fragment.
            findViewById(R.id.rl_order_prepare).performClick();
        }
    }

    @OnClick({R.id.rl_order_all, R.id.rl_order_prepare, R.id.rl_order_send})
    public void orderTabClick(View view) {
        switch (view.getId()) {
            case R.id.rl_order_all:
                // Tapping the tab already shown does nothing. Example from tab 1, tapping prepare:
                // currentTab becomes 2, fragment 1 is hidden, fragment 2 is added or shown, and
                // lastTab becomes 2.
                if (isTabChanged(1)) {
                    currentTab = 1;
                    updateTabViews();
                    switchFragment(R.id.fl_container,
                            fragments.get(TAB_ALL - 1), fragments.get(lastTab - 1));
                    lastTab = 1;
                }
                break;
            case R.id.rl_order_prepare:
                if (isTabChanged(2)) {
                    currentTab = 2;
                    updateTabViews();
                    switchFragment(R.id.fl_container,
                            fragments.get(TAB_PREPARE - 1), fragments.get(lastTab - 1));
                    lastTab = 2;
                }
                break;
            case R.id.rl_order_send:
                if (isTabChanged(3)) {
                    currentTab = 3;
                    updateTabViews();
                    switchFragment(R.id.fl_container,
                            fragments.get(TAB_SEND - 1), fragments.get(lastTab - 1));
                    lastTab = 3;
                }
                break;
            default:
                break;
        }
    }
}
