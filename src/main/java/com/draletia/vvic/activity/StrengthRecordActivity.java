/*
 * Shows a record screen with four tabs, each backed by one StrengthRecordFragment that is built
 * for the shop id from the intent. initView inflates the layout, injects shopId and binds views;
 * initData then builds or recovers the fragments and shows the current tab. Tab clicks update
 * currentTab, recolor the indicators, hide the fragment of previousTab and add or show the new
 * one. The position in fragments, the tag suffix and the list index in the binder all come from
 * the 1-based tab constant.
 */
package com.draletia.vvic.activity;

import android.content.Context;
import android.text.TextUtils;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.fragment.StrengthRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录页面，按待支付、待处理、进行中、已结束四个标签切换
 */
@Route(path = "/app/StrengthRecordActivity")
public class StrengthRecordActivity extends AppModuleActivity {

    /**
     * Tab constants are 1-based. Every list lookup subtracts one, so TAB_TODO maps to
     * fragments.get(1) and to mTabViewList.get(1).
     */
    public static final int TAB_TO_PAY = 1;
    public static final int TAB_TODO = 2;
    public static final int TAB_DOING = 3;
    public static final int TAB_END = 4;
    private int currentTab = TAB_TO_PAY;
    /**
     * previousTab names the fragment on screen right now, which is the one to hide on the next
     * switch. It is updated only after switchFragment has run.
     */
    private int previousTab = currentTab;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    @Autowired
    String shopId;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.tv_pay_notice)
    TextView mPayNoticeTv;

    @Bind(R.id.tv_todo_notice)
    TextView mTodoNoticeTv;

    @Bind(R.id.tv_doing_notice)
    TextView mDoingTv;

    @Bind({R.id.view_advertise_to_pay, R.id.view_advertise_todo, R.id.view_advertise_doing, R.id.view_advertise_end})
    List<View> mTabViewList;

    @Bind({R.id.tv_advertise_to_pay, R.id.tv_advertise_todo, R.id.tv_advertise_doing, R.id.tv_advertise_end})
    List<TextView> mTabTextViewList;

    @Override
    protected int initTitleBar() {
        mTitleBar.setCenterTextViewContent(getString(R.string.strength_record_title));
        mTitleBar.setRightItemsDefault(String.valueOf(R.drawable.order_help_customer));
        // The right side of the title bar opens customer chat through onHelpClicked.
        mTitleBar.setRightLayoutListener(this::onHelpClicked);
        return 1;
    }

    @OnClick({
            R.id.rl_advertise_to_pay, R.id.rl_advertise_todo,
            R.id.rl_advertise_doing, R.id.rl_advertise_end
    })
    public void advertiseTabClick(View view) {
        switch (view.getId()) {
            case R.id.rl_advertise_to_pay:
                if (isDifferentTab(TAB_TO_PAY)) {
                    currentTab = TAB_TO_PAY;
                    refreshTabViews();
                    switchFragment(R.id.fl_container, fragments.get(0), fragments.get(previousTab - 1));
                    // previousTab must change only after the hide has used its old value.
                    previousTab = TAB_TO_PAY;
                }
                break;
            case R.id.rl_advertise_todo:
                if (isDifferentTab(TAB_TODO)) {
                    currentTab = TAB_TODO;
                    refreshTabViews();
                    switchFragment(R.id.fl_container, fragments.get(1), fragments.get(previousTab - 1));
                    previousTab = TAB_TODO;
                }
                break;
            case R.id.rl_advertise_doing:
                if (isDifferentTab(TAB_DOING)) {
                    currentTab = TAB_DOING;
                    refreshTabViews();
                    switchFragment(R.id.fl_container, fragments.get(2), fragments.get(previousTab - 1));
                    previousTab = TAB_DOING;
                }
                break;
            case R.id.rl_advertise_end:
                if (isDifferentTab(TAB_END)) {
                    currentTab = TAB_END;
                    refreshTabViews();
                    switchFragment(R.id.fl_container, fragments.get(3), fragments.get(previousTab - 1));
                    previousTab = TAB_END;
                }
                break;
        }
    }

    @Override
    protected void initData() {
        initFragments();
        refreshTabViews();
        switchFragment(R.id.fl_container, fragments.get(currentTab - 1), null);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_strength_record);
        // Injection has to come before initData, because the fragments receive shopId when they
        // are created.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
    }

    /**
     * Walks tabs 1 to 4. Only the tab equal to currentTab gets a visible indicator and the blue
     * text color; for example, currentTab 3 shows only mTabViewList.get(2).
     */
    private void refreshTabViews() {
        for (int i = 1; i <= mTabViewList.size(); i++) {
            if (currentTab != i) {
                mTabViewList.get(i - 1).setVisibility(View.GONE);
                mTabTextViewList.get(i - 1).setTextColor(ContextCompat.getColor(this, R.color.sign_up_sms_code_btn_enable));
            } else {
                mTabViewList.get(i - 1).setVisibility(View.VISIBLE);
                mTabTextViewList.get(i - 1).setTextColor(ContextCompat.getColor(this, R.color.m_shop_blue));
            }
        }
    }

    private boolean isDifferentTab(int tabType) {
        return tabType != currentTab;
    }

    /**
     * The four fragments are created once, or taken back from the fragment manager after
     * recreation, and reused on every switch. Their order must match
     * TAB_TO_PAY..TAB_END, since lookups use tab - 1.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(findOrCreateFragment(TAB_TO_PAY));
        fragments.add(findOrCreateFragment(TAB_TODO));
        fragments.add(findOrCreateFragment(TAB_DOING));
        fragments.add(findOrCreateFragment(TAB_END));
    }

    /**
     * After the activity is recreated, the manager restores the fragments under their tags. Each
     * restored one is hidden, so the following switchFragment call decides alone which fragment is
     * visible. A tag that is not found gives a new, not-yet-added fragment.
     */
    private Fragment findOrCreateFragment(int tab) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag(tab));
        if (fragment == null) {
            return StrengthRecordFragment.newInstance(tab, shopId);
        }
        // commitAllowingStateLoss lets this commit go through even when it comes after the state
        // has been saved.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Tab 3, for example, gives the tag "StrengthRecordFragment3", which switchFragment also uses
     * when it adds the fragment.
     */
    private static String fragmentTag(int tab) {
        return "StrengthRecordFragment" + tab;
    }

    @SensorsDataInstrumented
    private void onHelpClicked(View view) {
        // Opens a customer chat with a fixed id, then reports the click to the analytics SDK.
        UdeskChatHelper.openChat(this, "143831");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static, so a caller holding only a Context can update the badges. It acts only when that
     * context is this activity, and returns at once when all three counts are empty, which leaves
     * the old badges in place. A count hides its badge when empty or zero. For ("3", "", "0"),
     * only the pay badge shows "3". A count that is not numeric makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static void updateNoticeCounts(Context context, String payNoticeCount, String todoNoticeCount, String doingNoticeCount) {
        if (TextUtils.isEmpty(payNoticeCount) && TextUtils.isEmpty(todoNoticeCount) && TextUtils.isEmpty(doingNoticeCount)) {
            return;
        }
        if (context instanceof StrengthRecordActivity) {
            StrengthRecordActivity activity = (StrengthRecordActivity) context;
            activity.mPayNoticeTv.setVisibility(TextUtils.isEmpty(payNoticeCount) || Integer.valueOf(payNoticeCount) == 0 ? View.GONE : View.VISIBLE);
            activity.mTodoNoticeTv.setVisibility(TextUtils.isEmpty(todoNoticeCount) || Integer.valueOf(todoNoticeCount) == 0 ? View.GONE : View.VISIBLE);
            activity.mDoingTv.setVisibility(TextUtils.isEmpty(doingNoticeCount) || Integer.valueOf(doingNoticeCount) == 0 ? View.GONE : View.VISIBLE);
            activity.mPayNoticeTv.setText(payNoticeCount);
            activity.mTodoNoticeTv.setText(todoNoticeCount);
            activity.mDoingTv.setText(doingNoticeCount);
        }
    }

    /**
     * A fragment that is not yet added goes through add(resId, fragment, tag), and an added one goes
     * through show(fragment). This way each fragment enters the container once and is then reused. A
     * null currentFragment skips the hide(...) step, as on first display.
     */
    private void switchFragment(int resId, Fragment fragment, Fragment currentFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            // A fragment that is not yet added gets its tag from its list position, so
            // findOrCreateFragment can recover it after recreation. Index 0 gives tag suffix 1.
            String tag = fragmentTag(fragments.indexOf(fragment) + 1);
            if (currentFragment != null) {
                transaction.hide(currentFragment).add(resId, fragment, tag).commitAllowingStateLoss();
            } else {
                transaction.add(resId, fragment, tag).commitAllowingStateLoss();
            }
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
        }
        // Applies DensityUtils to the activity after each switch.
        DensityUtils.applyDensity(this);
    }
}
