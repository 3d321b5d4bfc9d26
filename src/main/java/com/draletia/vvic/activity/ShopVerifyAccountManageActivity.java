/*
 * Hosts two tabbed bill lists in one container. Tab 1 (TAB_FOCUS) shows a
 * VerifyAccountReturnGoodsFragment and tab 2 (TAB_VIP) a ShopRefundListFragment; both are created
 * once and then hidden or shown rather than replaced. initView sets the layout, injects the route
 * extras and finds the views, then initData applies the starting tab, builds the fragments and
 * shows the first one. Tab clicks go through selectTab, which updates the indicators, reports a
 * page view and swaps fragments, while the info icons open a bottom dialog describing each tab.
 * Tab numbers are 1-based and index both tabViews and fragments as tab - 1.
 */
package com.draletia.vvic.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.fragment.ShopRefundListFragment;
import com.draletia.vvic.fragment.VerifyAccountReturnGoodsFragment;

import bi.BiPage;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ShopVerifyAccountManageActivity")
@BiPage(biPageName = "bill_manage")
public class ShopVerifyAccountManageActivity extends AppModuleActivity implements View.OnClickListener {
    public static final int TAB_FOCUS = 1;
    public static final int TAB_VIP = 2;

    private RelativeLayout focusTab;
    private RelativeLayout vipTab;
    private ImageView focusTipsView, vipTipsView;
    private Dialog dialog;

    /**
     * Starting tab from the "mToTabIndex" extra; initData uses it only when it is above 0,
     * otherwise TAB_FOCUS stays. It must be 1 or 2, since it indexes the two-entry fragments list
     * as tabIndex - 1.
     */
    @Autowired
    int tabIndex;
    public int currentTab = TAB_FOCUS;
    /**
     * Tab whose fragment is currently shown; selectTab hides it before recording the new tab here.
     */
    private int lastTab = TAB_FOCUS;

    /**
     * Indicator views in tab order, so tab n's indicator sits at index n - 1.
     */
    private List<View> tabViews = new ArrayList<>();

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    @Autowired
    public String beginDate;
    @Autowired
    public String endDate;

    /**
     * Does nothing when the tab is already current. Otherwise, from tab 1, selectTab(2) shows
     * fragments.get(1), hides fragments.get(0) and leaves lastTab at 2.
     */
    private void selectTab(int tab) {
        if (isTabChanged(tab)) {
            currentTab = tab;
            refreshTabs();
            switchFragment(R.id.ll_client_manager_container, fragments.get(tab - 1), fragments.get(lastTab - 1));
            lastTab = tab;
        }
    }

    private void refreshTabs() {
        // The loop runs 1-based to match tab numbers. Non-current indicators become INVISIBLE
        // rather than GONE, so the tab layout keeps its size.
        for (int i = 1; i <= tabViews.size(); i++) {
            if (currentTab != i) {
                tabViews.get(i - 1).setVisibility(View.INVISIBLE);
            } else {
                tabViews.get(i - 1).setVisibility(View.VISIBLE);
            }
        }
        // Any tab other than TAB_FOCUS is reported as the return page.
        MinerixTracking.track(this, "pv",
                currentTab == TAB_FOCUS ?
                        "bill_manage_receive" :
                        "bill_manage_return",
                null,
                "");
    }

    private boolean isTabChanged(int tab) {
        return tab != currentTab;
    }

    private TitleBar titleBar;

    /**
     * Must run after setContentView. It also assigns titleBar, which initTitleBar reads.
     */
    private void initTabViews() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        focusTab = (RelativeLayout) findView(R.id.rl_tab_focus);
        vipTab = (RelativeLayout) findView(R.id.rl_tab_vip);
        tabViews.add(findView(R.id.view_tab_focus));
        tabViews.add(findView(R.id.view_tab_vip));
        focusTipsView = (ImageView) findView(R.id.iv_tab_focus_tips);
        vipTipsView = (ImageView) findView(R.id.iv_tab_vip_tips);
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();

        fragments = new ArrayList<>();
        fragments.add(new VerifyAccountReturnGoodsFragment());
        fragments.add(new ShopRefundListFragment());

    }

    @Override
    protected void initData() {
        focusTab.setOnClickListener(this);
        vipTab.setOnClickListener(this);

        focusTipsView.setOnClickListener(this);
        vipTipsView.setOnClickListener(this);

        // Sets lastTab too, so the first later selectTab hides the fragment that is actually
        // shown.
        if (tabIndex > 0) {
            currentTab = tabIndex;
            lastTab = tabIndex;
        }

        // Fragments must exist before refreshTabs and the first switch. That switch passes no
        // previous fragment because nothing has been added yet.
        initFragments();
        refreshTabs();
        switchFragment(R.id.ll_client_manager_container, fragments.get(currentTab - 1), null);
    }

    @Override
    protected int initTitleBar() {
        titleBar.setCenterTextViewContent("对账管理");
        return 1;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_verify_account_manage);
        // Injection runs here so tabIndex is set before initData reads it.
        ARouter.getInstance().inject(this);
        initTabViews();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_focus:
                selectTab(TAB_FOCUS);
                break;
            case R.id.rl_tab_vip:
                selectTab(TAB_VIP);
                break;
            case R.id.iv_tab_focus_tips:
                showTipDialog(TAB_FOCUS);
                break;
            case R.id.iv_tab_vip_tips:
                showTipDialog(TAB_VIP);
                break;
            default:
                break;
        }
        // Every click is reported, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showTipDialog(int tab) {
        // A dialog that is still showing is reused; otherwise a new 160dp bottom dialog is built
        // and stored.
        if (getDialog(this) == null || !getDialog(this).isShowing()) {
            setDialog(this, new BottomDialogBuilder()
                    .createBottomDialogWithHeight(this, R.layout.common_bottom_dialog_simple_text, DensityUtils.dp2px(this, 160.0F), true, true));
        }
        TextView tv_title = getDialog(this).findViewById(R.id.tv_title);
        TextView tv_content = getDialog(this).findViewById(R.id.tv_content);
        // Any tab value other than TAB_FOCUS gets the member-customer text.
        if (tab == TAB_FOCUS) {
            tv_title.setText("关注客户");
            tv_content.setText("通过示例商城平台关注您的档口的客户");
        } else {
            tv_title.setText("会员客户");
            tv_content.setText("指线下交易客户，用于开单管理");
        }
        // Confirm dismisses the dialog and clears the field, so the next tip click builds a fresh
        // dialog.
        getDialog(this).findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (getDialog(this) != null && getDialog(this).isShowing()) {
                getDialog(this).dismiss();
                setDialog(this, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Fragment切换
     */
    private void switchFragment(int id, Fragment newFragment, Fragment lastFragment) {
        // Four cases: a fragment not yet added is added, an added one is shown, and the previous
        // one is hidden when given. commitAllowingStateLoss lets the switch commit even after the
        // activity state was saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!newFragment.isAdded()) {
            if (lastFragment != null) {
                transaction.hide(lastFragment).add(id, newFragment).commitAllowingStateLoss();
            } else {
                transaction.add(id, newFragment).commitAllowingStateLoss();
            }
        } else {
            if (lastFragment != null) {
                transaction.hide(lastFragment).show(newFragment).commitAllowingStateLoss();
            } else {
                transaction.show(newFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Static accessors for the dialog field, used by showTipDialog and its confirm listener.
     */
    static Dialog getDialog(ShopVerifyAccountManageActivity activity) {
        return activity.dialog;
    }

    static void setDialog(ShopVerifyAccountManageActivity activity, Dialog dialog) {
        activity.dialog = dialog;
    }
}
