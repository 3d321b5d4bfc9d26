/*
 * Hosts two swipeable pages, new products and followed new products, under a tab bar. A selected
 * title grows to bold 24sp and the other shrinks to normal 17sp. initData registers for EventBus
 * events, creates the message handler, offsets the tab bar below the status bar, marks the first
 * tab and then builds the pager. Page changes flow back through selectTab, which animates the
 * titles, hides the follow badge, records exposure and tells MainActivity which bottom visibility
 * the shown child wants. Without a login token the pager is pinned to the first page, and the
 * second tab starts login instead.
 */
package com.draletia.vvic.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.FragmentListAdapter;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.minerix.Minerix;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.eventbus.CategorySelectEvent;
import com.lorlavik.module.base.eventbus.IndexEvent;
import com.lorlavik.module.base.eventbus.LoginStatusEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.utils.NewCountFlags;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.ScreenMetrics;
import bi.BiPage;

/**
 * 新品fragment
 */
@BiPage(biPageName = "new")
public class NewProductFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tab indexes are one higher than pager positions: tab 1 is position 0 and tab 2 is position
     * 1.
     */
    private static final int TAB_NEW_INDEX = 1;
    private static final int TAB_FOCUS_INDEX = 2;
    /**
     * Message codes for TabHandler: a delayed tab switch and a delayed logged-out event.
     */
    private static final int MSG_SWITCH_TAB = 17;
    private static final int MSG_POST_EVENT = 18;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private View mTabBar;
    private TextView mNewTab;
    private TextView mFocusTab;
    private TextView mFocusNewCount;
    private ViewPager2 mViewPager;
    /**
     * Index of the selected tab. It stays 0, meaning no tab is selected, until the first selectTab
     * call.
     */
    private int mCurrentPage;
    private TabHandler mHandler;
    /**
     * Last tip passed to setFocusNewTip, kept so onResume can apply it again.
     */
    private String mFocusNewTip;


    /**
     * Needs mHandler to exist, because updatePagerInputState may queue a message through it. The
     * list is rebuilt so the adapter order is fixed: position 0 is the new-products page and
     * position 1 the followed page.
     */
    private void setupViewPager() {
        updatePagerInputState();
        mFragments.clear();
        mFragments.add(new NewProductTabFragment());
        mFragments.add(new FocusNewFragment());
        FragmentListAdapter adapter = new FragmentListAdapter(this, mFragments);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to tab 1 and position 1 to tab 2. A position that matches
                // mCurrentPage is ignored inside selectTab.
                selectTab(position + 1, true);
                //曝光埋点
                String pageNameForTrack = getPageNameForTrack();
                // The page change is recorded under getPageNameForTrack, which returns focus_new
                // for position 0 and new for position 1.
                Map<String, String> map = new HashMap<>();
                map.put("id", pageNameForTrack);
                Minerix.getInstance().trackPageChange(getActivity(), "new", map, true);
                Minerix.getInstance().onResume();
            }
        });
    }

    /**
     * Returns at once when the tab is already selected, so a repeat neither animates nor tracks
     * again. The old title shrinks only if some tab was selected before; the first call, with
     * mCurrentPage at 0, just enlarges the new tab. Exposure is recorded only when fromUser is
     * true.
     */
    private void selectTab(int tabIndex, boolean fromUser) {
        if (tabIndex == mCurrentPage) {
            return;
        }
        if (tabIndex == TAB_NEW_INDEX) {
            animateTabSelect(mNewTab);
            if (mCurrentPage > 0) {
                animateTabDeselect(mFocusTab);
            }
            if (fromUser) {
                MinerixTracking.trackExposureWithIndexAndSegment(context,
                    "c_navigation",
                    "new",
                    null,
                    "page_name=focus_new");
            }
        } else if (tabIndex == TAB_FOCUS_INDEX) {
            animateTabSelect(mFocusTab);
            if (mCurrentPage > 0) {
                animateTabDeselect(mNewTab);
            }
            // Opening the followed tab counts as seeing the badge: the seen flag is stored and the
            // badge is hidden.
            if (mFocusNewCount.getVisibility() == View.VISIBLE) {
                NewCountFlags.markFocusNewCountFlag();
                mFocusNewCount.setVisibility(View.GONE);
            }
            if (fromUser) {
                MinerixTracking.trackExposureWithIndexAndSegment(context,
                    "c_navigation",
                    "focus_new",
                    null,
                    "page_name=new");
            }
        }
        mCurrentPage = tabIndex;
        final FragmentActivity activity = getActivity();
        // Only a MainActivity host is told the bottom visibility. The tab index is turned back
        // into a pager position and checked against mFragments. In initData the first call runs
        // before setupViewPager fills the list, so with size 0 nothing is passed on. Otherwise the
        // child's own visibility field is forwarded.
        if (activity instanceof MainActivity) {
            int position = tabIndex - 1;
            int show = View.GONE;
            if (position >= 0 && position < mFragments.size()) {
                Fragment fragment = mFragments.get(position);
                if (fragment instanceof NewProductTabFragment) {
                    show = ((NewProductTabFragment) fragment).newVisibility;
                } else if (fragment instanceof FocusNewFragment) {
                    show = ((FocusNewFragment) fragment).bottomBarVisibility;
                }
                ((MainActivity) activity).setNewVisibility(show);
            }
        }
    }

    /**
     * Applies the animated float as the text size in sp. A null view is skipped, but the animator
     * keeps running.
     */
    private static void applySelectSize(TextView view, ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        }
    }

    /**
     * Same steps as applySelectSize, used by the shrinking animation.
     */
    private static void applyDeselectSize(TextView view, ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        }
    }

    /**
     * Grows the title from 17sp to 24sp over 200 ms. It turns bold only when the animation ends,
     * so the text keeps its old style while growing.
     */
    private void animateTabSelect(TextView tab) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(17f, 24f);
        valueAnimator.addUpdateListener(animation -> applySelectSize(tab, animation));
        valueAnimator.setDuration(200L);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tab != null) {
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
        valueAnimator.start();
    }


    /**
     * Reverse of animateTabSelect: shrinks from 24sp to 17sp over 200 ms, then sets a normal
     * typeface.
     */
    private void animateTabDeselect(TextView tab) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(24f, 17f);
        valueAnimator.addUpdateListener(animation -> applyDeselectSize(tab, animation));
        valueAnimator.setDuration(200L);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tab != null) {
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Does nothing before initView has found the badge. The badge shows only for a non-empty tip
     * other than not_show, and only while NewCountFlags.isFocusNewCountFlagToday() returns false.
     * For example, tip "5" shows "5" until the followed tab is opened; after that the same tip
     * hides the badge.
     */
    private void updateFocusNewTip(String tip) {
        if (mFocusNewCount != null) {
            if (!TextUtils.isEmpty(tip)) {
                if (!NewCountFlags.isFocusNewCountFlagToday() && !"not_show".equals(tip)) {
                    mFocusNewCount.setText(tip);
                    mFocusNewCount.setVisibility(View.VISIBLE);
                } else {
                    mFocusNewCount.setVisibility(View.GONE);
                }
            } else {
                mFocusNewCount.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 未登录时 viewpager 回到第一页并禁止滑动，延时发送事件；
     * 登录后恢复 viewpager 的可滑动 {@link #onEventMainThread(LoginStatusEvent)}
     */
    private void updatePagerInputState() {
        // Runs from setupViewPager and on each LoginStatusEvent, so the swipe state follows the
        // current token.
        if (AccountManager.getInstance().hasToken()) {
            mViewPager.setUserInputEnabled(true);
        } else {
            // The logged-out event is not posted here; the handler posts the CategorySelectEvent
            // with -1 100 ms later.
            mViewPager.setCurrentItem(0);
            mViewPager.setUserInputEnabled(false);
            mHandler.sendEmptyMessageDelayed(MSG_POST_EVENT, 100);
        }
    }

    @Override
    protected void onResumeStateChanged(boolean currentState, boolean lastState) {
        // Acts only when both states are true. It then reads MainActivity's static pendingNewTab:
        // new_goods opens position 0 and fav_goods opens position 1, and the field is reset to an
        // empty string so each request runs once. Any other value is left untouched.
        if (currentState && lastState) {
            //按 MainActivity 指定的目标切换 tab
            if ("new_goods".equals(MainActivity.pendingNewTab)) {
                mViewPager.setCurrentItem(0);
                MainActivity.pendingNewTab = "";
            } else if ("fav_goods".equals(MainActivity.pendingNewTab)) {
                mViewPager.setCurrentItem(1);
                MainActivity.pendingNewTab = "";
            }
        }
    }

    /**
     * Falls back to new when the pager is not created yet or its position is outside mFragments.
     */
    public String getCurrentPageName() {
        if (mViewPager == null) {
            return "new";
        }

        int currentItem = mViewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < mFragments.size()) {
            Fragment fragment = mFragments.get(currentItem);
            if (fragment instanceof NewProductTabFragment) {
                return "new";
            } else if (fragment instanceof FocusNewFragment) {
                return "focus_new";
            }
        }

        return "new";
    }

    /**
     * Uses the same lookup as getCurrentPageName but swaps the names: focus_new for the
     * new-products page and new for the followed page, with new as the fallback.
     */
    public String getPageNameForTrack() {
        if (mViewPager == null) {
            return "new";
        }

        int currentItem = mViewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < mFragments.size()) {
            Fragment fragment = mFragments.get(currentItem);
            if (fragment instanceof NewProductTabFragment) {
                return "focus_new";
            } else if (fragment instanceof FocusNewFragment) {
                return "new";
            }
        }

        return "new";
    }

    /**
     * Acts only while position 1 is shown, and stores the seen flag even if the badge is already
     * hidden. mFocusNewCount is assigned in initView together with mViewPager.
     */
    public void clearFocusNewTip() {
        if (mViewPager != null && mViewPager.getCurrentItem() == 1) {
            NewCountFlags.markFocusNewCountFlag();
            if (mFocusNewCount.getVisibility() != View.GONE) {
                mFocusNewCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the tip so onResume can apply it again after the seen flag may have changed.
     */
    public void setFocusNewTip(String tipStr) {
        mFocusNewTip = tipStr;
        updateFocusNewTip(tipStr);
    }

    /**
     * Scrolls the shown child's list to the first item and ends any refresh through
     * completeRefresh. It reaches into the child's binding, so the child's view must already
     * exist.
     */
    public void scrollCurrentToTop() {
        if (mViewPager == null) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < mFragments.size()) {
            Fragment fragment = mFragments.get(currentItem);
            if (fragment instanceof NewProductTabFragment) {
                NewProductTabFragment newFragment = (NewProductTabFragment) fragment;
                newFragment.binding.productGrid.getRefreshableView().scrollToPosition(0);
                newFragment.binding.productGrid.completeRefresh(true, 0L);
            } else if (fragment instanceof FocusNewFragment) {
                FocusNewFragment focusFragment = (FocusNewFragment) fragment;
                focusFragment.binding.refreshRecycler.getRefreshableView().scrollToPosition(0);
                focusFragment.binding.refreshRecycler.completeRefresh(true, 0L);
            }
        }
    }

    @Override
    public void initView() {
        mTabBar = rootView.findViewById(R.id.rl_tab);
        mNewTab = rootView.findViewById(R.id.tv_new_tab);
        mFocusTab = rootView.findViewById(R.id.tv_focus_tab);
        mFocusNewCount = rootView.findViewById(R.id.tv_focus_new_count);
        mViewPager = rootView.findViewById(R.id.vp_new_product);
        // Turns off the pager's own state saving, so after recreation its position comes from this
        // code and not from a restored value.
        mViewPager.setSaveEnabled(false);
        mNewTab.setOnClickListener(this);
        mFocusTab.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap only moves the pager; the page-change callback then runs selectTab.
        switch (v.getId()) {
            case R.id.tv_new_tab:
                mViewPager.setCurrentItem(0);
                break;
            // Without a token the pager stays where it is and one-key login starts. A later
            // LoginStatusEvent sets the swipe state again.
            case R.id.tv_focus_tab:
                //未登录时先登录
                if (AccountManager.getInstance().hasToken()) {
                    mViewPager.setCurrentItem(1);
                }else OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                break;
        }
        // The click is tracked whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and drops queued handler messages, so a pending tab switch or
        // logged-out event does not run after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the cached tip again on each resume, so a seen flag set in the meantime hides
        // the badge.
        updateFocusNewTip(mFocusNewTip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_product;
    }

    @Override
    public void initData() {
        // The isRegistered check prevents a second EventBus registration if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Created before setupViewPager, which may queue a message through it.
        mHandler = new TabHandler(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTabBar.getLayoutParams();
        // Pushes the tab bar below the status bar. When the recorded height is 0 or less, a 22dp
        // margin is used instead.
        int topMargin = ScreenMetrics.statusBarHeight;
        if (topMargin > 0) {
            layoutParams.topMargin = topMargin;
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(context, 22.0F);
        }

        mTabBar.setLayoutParams(layoutParams);

        // Selects the first tab before the pager exists. mCurrentPage is then already 1, so a
        // later selection of position 0 returns early in selectTab.
        selectTab(TAB_NEW_INDEX, false);
        setupViewPager();
    }

    //切换到指定的tab
    @Subscribe
    public void onEventMainThread(IndexEvent indexEvent) {
        if (indexEvent != null) {
            Message msg;
            switch (indexEvent.index) {
                // Index 1 or 2 becomes a tab switch that runs 300 ms later; any other index is
                // ignored.
                case TAB_NEW_INDEX:
                    msg = Message.obtain();
                    msg.what = MSG_SWITCH_TAB;
                    msg.arg1 = TAB_NEW_INDEX;
                    mHandler.sendMessageDelayed(msg, 300);
                    break;
                case TAB_FOCUS_INDEX:
                    msg = Message.obtain();
                    msg.what = MSG_SWITCH_TAB;
                    msg.arg1 = TAB_FOCUS_INDEX;
                    mHandler.sendMessageDelayed(msg, 300);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onEventMainThread(LoginStatusEvent accountEvent) {
        if (accountEvent != null) {
            updatePagerInputState();
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the fragment alive.
     * The no-argument Handler constructor binds it to the looper of the thread that runs initData.
     */
    private static class TabHandler extends Handler {
        private WeakReference<NewProductFragment> mFragmentRef;

        TabHandler(NewProductFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            NewProductFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    // The switch goes through performClick, so it runs onClick, including the
                    // login check and click tracking.
                    case MSG_SWITCH_TAB:
                        if (msg.arg1 == TAB_NEW_INDEX) {
                            fragment.mNewTab.performClick();
                        } else if (msg.arg1 == TAB_FOCUS_INDEX) {
                            fragment.mFocusTab.performClick();
                        }
                        break;
                    case MSG_POST_EVENT:
                        //未登录时发送事件
                        EventBus.getDefault().post(new CategorySelectEvent(-1));
                        break;
                    default:
                        break;
                }
            } else {
                // Once the fragment has been collected, messages fall through to the default
                // handling.
                super.handleMessage(msg);
            }
        }
    }
}
